/*
 * Builds a StatesPreviewManager from an AppDatabase, following the same single-input path as
 * StatesManagerFactory. get() resolves the stored provider in proxyProvide, and provide hands the
 * database to AppModule.provideStatesPreviewManager and the result to e.b with the null-return
 * message.
 */
package di;

import com.swordfish.lordadex.lib.saves.StatesPreviewManager;

import data.AppDatabase;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class StatesPreviewManagerFactory implements c_2<StatesPreviewManager> {
  public final a_2<AppDatabase> appDatabaseProvider;

  public StatesPreviewManagerFactory(a_2<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StatesPreviewManager get() {
    return proxyProvide(appDatabaseProvider);
  }

  /**
   * Each call returns a new factory bound to the given provider.
   */
  public static StatesPreviewManagerFactory create(a_2<AppDatabase> appDatabaseProvider) {
    return new StatesPreviewManagerFactory(appDatabaseProvider);
  }

  public static StatesPreviewManager proxyProvide(a_2<AppDatabase> appDatabaseProvider) {
    return provide(appDatabaseProvider.get());
  }

  public static StatesPreviewManager provide(AppDatabase appDatabase) {
    return e.b(AppModule.provideStatesPreviewManager(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
