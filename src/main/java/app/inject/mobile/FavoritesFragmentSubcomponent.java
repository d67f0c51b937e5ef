package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.favorites.FavoritesFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface FavoritesFragmentSubcomponent
    extends AndroidInjector<FavoritesFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<FavoritesFragment> {}
}
