/*
 * Static helpers that assign TVHomeFragment's dependencies directly to its fields: interactor,
 * database, view model factory and cover loader. Each helper writes exactly one field without
 * checks.
 */
package app.inject.tv;

import com.swordfish.lordadex.app.shared.GameInteractor;
import com.swordfish.lordadex.app.shared.covers.CoverLoader;
import com.swordfish.lordadex.app.tv.home.TVHomeFragment;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;

import viewmodel.ViewModelFactory;

public final class TVHomeFragmentMembersInjector {
  public static void injectGameInteractor(TVHomeFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectDatabase(TVHomeFragment instance, RetrogradeDatabase database) {
    instance.database = database;
  }

  public static void injectViewModelFactory(TVHomeFragment instance, ViewModelFactory vmFactory) {
    instance.viewModelFactory = vmFactory;
  }

  /**
   * The assignments are independent of one another, so they can be called in any order, but all
   * must run before the fragment uses these fields.
   */
  public static void injectCoverLoader(TVHomeFragment instance, CoverLoader coverLoader) {
    instance.coverLoader = coverLoader;
  }
}
