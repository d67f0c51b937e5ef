/*
 * Static helpers that write dependencies directly into MainActivity's fields. Each helper sets one
 * field and does nothing else, with no null check.
 */
package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.main.MainActivity;
import com.swordfish.lordadex.app.shared.game.GameLauncher;
import com.swordfish.lordadex.app.shared.main.GameLaunchTaskHandler;

import viewmodel.ViewModelFactory;

public final class MainActivityMembersInjector {
  public static void injectGameLaunchTaskHandler(
      MainActivity instance, GameLaunchTaskHandler gameLaunchTaskHandler) {
    instance.gameLaunchTaskHandler = gameLaunchTaskHandler;
  }

  public static void injectGameLauncher(MainActivity instance, GameLauncher gameLauncher) {
    instance.gameLauncher = gameLauncher;
  }

  /**
   * The activity reads this field when it is used, so this helper must run before that.
   */
  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory vmFactory) {
    instance.viewModelFactory = vmFactory;
  }
}
