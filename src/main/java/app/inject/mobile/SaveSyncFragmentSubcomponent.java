package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.SaveSyncFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface SaveSyncFragmentSubcomponent
    extends AndroidInjector<SaveSyncFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<SaveSyncFragment> {}
}
