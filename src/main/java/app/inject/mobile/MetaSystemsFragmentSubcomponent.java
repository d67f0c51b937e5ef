package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.systems.MetaSystemsFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface MetaSystemsFragmentSubcomponent
    extends AndroidInjector<MetaSystemsFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<MetaSystemsFragment> {}
}
