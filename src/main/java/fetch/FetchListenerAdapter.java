package fetch;

import com.tonyodev.fetch2.AbstractFetchListener;

/** A FetchListener that ignores every event; screens override the ones they show. */
public abstract class FetchListenerAdapter extends AbstractFetchListener implements FetchListener {
}
