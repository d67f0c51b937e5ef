/*
 * Declares a Dagger Android injector for GameMenuActivity, together with a nested
 * AndroidInjector.Builder subclass for it.
 */
package di;

import com.swordfish.lordadex.app.mobile.feature.gamemenu.GameMenuActivity;

import dagger.android.AndroidInjector;

public interface GameMenuActivitySubcomponent extends AndroidInjector<GameMenuActivity> {
  public abstract class GameMenuActivitySubcomponentBuilder
      extends AndroidInjector.Builder<GameMenuActivity> {}
}
