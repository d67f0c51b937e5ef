/*
 * Writes the cover loader, database and game interactor into a TVSearchFragment's fields, one
 * static method per field; the methods are independent, can run in any order, and each overwrites
 * whatever that field held before.
 */
package app.injectors.tv;

import com.swordfish.lordadex.app.shared.GameInteractor;
import com.swordfish.lordadex.app.shared.covers.CoverLoader;
import com.swordfish.lordadex.app.tv.search.TVSearchFragment;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;

public final class TVSearchFragmentInjector
{
  public static void injectCoverLoader(TVSearchFragment paramTVSearchFragment, CoverLoader paramCoverLoader)
  {
    paramTVSearchFragment.coverLoader = paramCoverLoader;
  }
  
  public static void injectDb(TVSearchFragment paramTVSearchFragment, RetrogradeDatabase paramRetrogradeDatabase)
  {
    paramTVSearchFragment.db = paramRetrogradeDatabase;
  }
  
  public static void injectGameInteractor(TVSearchFragment paramTVSearchFragment, GameInteractor paramGameInteractor)
  {
    paramTVSearchFragment.gameInteractor = paramGameInteractor;
  }
}
