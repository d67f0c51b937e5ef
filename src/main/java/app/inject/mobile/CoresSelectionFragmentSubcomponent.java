package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.CoresSelectionFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface CoresSelectionFragmentSubcomponent
    extends AndroidInjector<CoresSelectionFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<CoresSelectionFragment> {}
}
