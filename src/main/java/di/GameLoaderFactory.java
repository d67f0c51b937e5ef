/*
 * Builds a GameLoader from a LordadexLibrary, StatesManager, SavesManager, CoreVariablesManager,
 * RetrogradeDatabase, SavesCoherencyEngine, AppDatabase and BiosManager. get() passes the eight
 * stored provider fields to proxyProvide, which hands the resolved values to provide in a fixed
 * order. provide forwards them unchanged to AppModule.provideGameLoader and passes the result
 * through e.b with the null-return message. No result is kept between calls.
 */
package di;

import com.swordfish.lordadex.lib.bios.BiosManager;
import com.swordfish.lordadex.lib.core.CoreVariablesManager;
import com.swordfish.lordadex.lib.game.GameLoader;
import com.swordfish.lordadex.lib.library.LordadexLibrary;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;
import com.swordfish.lordadex.lib.saves.SavesCoherencyEngine;
import com.swordfish.lordadex.lib.saves.SavesManager;
import com.swordfish.lordadex.lib.saves.StatesManager;

import data.AppDatabase;
import f7.c_2;
import f7.e;
import g7.a_2;

/**
 * Needs eight dependencies, all resolved eagerly on every get(). Unlike LordadexLibraryFactory,
 * none is passed in wrapped form, so each get() queries all eight providers.
 */
public final class GameLoaderFactory implements c_2<GameLoader> {
  public final a_2<LordadexLibrary> libraryProvider;

  public final a_2<StatesManager> statesManagerProvider;

  public final a_2<SavesManager> savesManagerProvider;

  public final a_2<CoreVariablesManager> coreVariablesManagerProvider;

  public final a_2<RetrogradeDatabase> retrogradeDatabaseProvider;

  public final a_2<SavesCoherencyEngine> savesCoherencyEngineProvider;

  /**
   * The AppDatabase type is also an input to StatesManagerFactory, StatesPreviewManagerFactory and
   * PlatformProviderFactory in this package.
   */
  public final a_2<AppDatabase> appDatabaseProvider;

  public final a_2<BiosManager> biosManagerProvider;

  /**
   * Parameter order matches the fields and the parameters of provide, and create and get() rely on
   * that same order. Adding or removing a dependency therefore means editing the constructor,
   * create, get(), proxyProvide and provide together.
   */
  public GameLoaderFactory(a_2<LordadexLibrary> libraryProvider,
      a_2<StatesManager> statesManagerProvider, a_2<SavesManager> savesManagerProvider,
      a_2<CoreVariablesManager> coreVariablesManagerProvider,
      a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<SavesCoherencyEngine> savesCoherencyEngineProvider,
      a_2<AppDatabase> appDatabaseProvider, a_2<BiosManager> biosManagerProvider) {
    this.libraryProvider = libraryProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.savesManagerProvider = savesManagerProvider;
    this.coreVariablesManagerProvider = coreVariablesManagerProvider;
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.savesCoherencyEngineProvider = savesCoherencyEngineProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public GameLoader get() {
    return proxyProvide(libraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, appDatabaseProvider, biosManagerProvider);
  }

  public static GameLoaderFactory create(a_2<LordadexLibrary> libraryProvider,
      a_2<StatesManager> statesManagerProvider, a_2<SavesManager> savesManagerProvider,
      a_2<CoreVariablesManager> coreVariablesManagerProvider,
      a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<SavesCoherencyEngine> savesCoherencyEngineProvider,
      a_2<AppDatabase> appDatabaseProvider, a_2<BiosManager> biosManagerProvider) {
    // Returns a new instance on each call, unlike SharedValueFactory, which hands out one shared
    // INSTANCE.
    return new GameLoaderFactory(libraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, appDatabaseProvider, biosManagerProvider);
  }

  public static GameLoader proxyProvide(a_2<LordadexLibrary> libraryProvider,
      a_2<StatesManager> statesManagerProvider, a_2<SavesManager> savesManagerProvider,
      a_2<CoreVariablesManager> coreVariablesManagerProvider,
      a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<SavesCoherencyEngine> savesCoherencyEngineProvider,
      a_2<AppDatabase> appDatabaseProvider, a_2<BiosManager> biosManagerProvider) {
    // Java evaluates these arguments left to right, so the library is resolved first and the BIOS
    // manager last. An exception from any provider stops the providers after it from being
    // queried.
    return provide(libraryProvider.get(), statesManagerProvider.get(), savesManagerProvider.get(), coreVariablesManagerProvider.get(), retrogradeDatabaseProvider.get(), savesCoherencyEngineProvider.get(), appDatabaseProvider.get(), biosManagerProvider.get());
  }

  public static GameLoader provide(LordadexLibrary library, StatesManager statesManager,
      SavesManager savesManager, CoreVariablesManager coreVariablesManager,
      RetrogradeDatabase retrogradeDatabase, SavesCoherencyEngine savesCoherencyEngine,
      AppDatabase appDatabase, BiosManager biosManager) {
    // Because provide is static and takes plain instances, it can be called without any factory or
    // provider.
    return e.b(AppModule.provideGameLoader(library, statesManager, savesManager, coreVariablesManager, retrogradeDatabase, savesCoherencyEngine, appDatabase, biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
