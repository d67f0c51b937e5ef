package fetch;

/** The app's listener of every download's events. */
public interface FetchListener extends com.tonyodev.fetch2.FetchListener {
}
