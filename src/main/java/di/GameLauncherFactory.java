/*
 * Builds a GameLauncher from a CoresSelection and a GameLaunchTaskHandler. get() hands both stored
 * providers to proxyProvide, which resolves each with get() and passes the values to provide.
 * provide then calls AppModule.provideGameLauncher and runs the result through e.b with the
 * null-return message.
 */
package di;

import com.swordfish.lordadex.app.shared.game.GameLauncher;
import com.swordfish.lordadex.app.shared.main.GameLaunchTaskHandler;
import com.swordfish.lordadex.lib.core.CoresSelection;

import f7.c_2;
import f7.e;
import g7.a_2;

public final class GameLauncherFactory implements c_2<GameLauncher> {
  public final a_2<CoresSelection> coresSelectionProvider;

  public final a_2<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  public GameLauncherFactory(a_2<CoresSelection> coresSelectionProvider,
      a_2<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    this.coresSelectionProvider = coresSelectionProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
  }

  @Override
  public GameLauncher get() {
    return proxyProvide(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  public static GameLauncherFactory create(a_2<CoresSelection> coresSelectionProvider,
      a_2<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    return new GameLauncherFactory(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  public static GameLauncher proxyProvide(a_2<CoresSelection> coresSelectionProvider,
      a_2<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    // Arguments are evaluated left to right, so the CoresSelection is obtained before the handler;
    // if resolving the first throws, the second provider is never queried.
    return provide(coresSelectionProvider.get(), gameLaunchTaskHandlerProvider.get());
  }

  public static GameLauncher provide(CoresSelection coresSelection,
      GameLaunchTaskHandler gameLaunchTaskHandler) {
    return e.b(AppModule.provideGameLauncher(coresSelection, gameLaunchTaskHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
