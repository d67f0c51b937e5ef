/*
 * Assigns a RetrogradeDatabase to a MetaSystemsFragment by writing its retrogradeDb field
 * directly, so that field must be accessible from this package.
 */
package app.injectors.systems;

import com.swordfish.lordadex.app.mobile.feature.systems.MetaSystemsFragment;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;

public final class MetaSystemsFragmentInjector
{
  public static void injectRetrogradeDb(MetaSystemsFragment paramMetaSystemsFragment, RetrogradeDatabase paramRetrogradeDatabase)
  {
    paramMetaSystemsFragment.retrogradeDb = paramRetrogradeDatabase;
  }
}
