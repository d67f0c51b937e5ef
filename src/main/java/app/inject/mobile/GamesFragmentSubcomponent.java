package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.games.GamesFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface GamesFragmentSubcomponent
    extends AndroidInjector<GamesFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<GamesFragment> {}
}
