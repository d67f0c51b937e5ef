/*
 * Builds a StatesManager from an AppDatabase: get() resolves the stored provider through
 * proxyProvide. provide passes the database to AppModule.provideStatesManager and the result
 * through e.b with the null-return message.
 */
package di;

import com.swordfish.lordadex.lib.saves.StatesManager;

import data.AppDatabase;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class StatesManagerFactory implements c_2<StatesManager> {
  /**
   * The AppDatabase type is also an input to StatesPreviewManagerFactory, GameLoaderFactory and
   * PlatformProviderFactory.
   */
  public final a_2<AppDatabase> appDatabaseProvider;

  public StatesManagerFactory(a_2<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StatesManager get() {
    return proxyProvide(appDatabaseProvider);
  }

  public static StatesManagerFactory create(a_2<AppDatabase> appDatabaseProvider) {
    return new StatesManagerFactory(appDatabaseProvider);
  }

  public static StatesManager proxyProvide(a_2<AppDatabase> appDatabaseProvider) {
    return provide(appDatabaseProvider.get());
  }

  public static StatesManager provide(AppDatabase appDatabase) {
    return e.b(AppModule.provideStatesManager(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
