package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.home.HomeFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface HomeFragmentSubcomponent
    extends AndroidInjector<HomeFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<HomeFragment> {}
}
