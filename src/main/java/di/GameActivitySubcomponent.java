/*
 * Declares a Dagger Android injector for GameActivity, paired with a nested
 * AndroidInjector.Builder subclass for the same type.
 */
package di;

import com.swordfish.lordadex.app.mobile.feature.game.GameActivity;

import dagger.android.AndroidInjector;

public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
  public abstract class GameActivitySubcomponentBuilder
      extends AndroidInjector.Builder<GameActivity> {}
}
