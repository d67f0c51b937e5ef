/*
 * Declares a Dagger Android injector for GamePadBindingActivity; the nested abstract class extends
 * AndroidInjector.Builder for that same activity.
 */
package di;

import com.swordfish.lordadex.app.mobile.feature.input.GamePadBindingActivity;

import dagger.android.AndroidInjector;

public interface GamePadBindingActivitySubcomponent extends AndroidInjector<GamePadBindingActivity> {
  public abstract class GamePadBindingActivitySubcomponentBuilder
      extends AndroidInjector.Builder<GamePadBindingActivity> {}
}
