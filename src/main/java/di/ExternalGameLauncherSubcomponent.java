/*
 * Declares a Dagger Android injector for ExternalGameLauncherActivity and its nested
 * AndroidInjector.Builder subclass.
 */
package di;

import com.swordfish.lordadex.app.shared.game.ExternalGameLauncherActivity;

import dagger.android.AndroidInjector;

public interface ExternalGameLauncherSubcomponent
    extends AndroidInjector<ExternalGameLauncherActivity> {
  public abstract class ExternalGameLauncherSubcomponentBuilder
      extends AndroidInjector.Builder<ExternalGameLauncherActivity> {}
}
