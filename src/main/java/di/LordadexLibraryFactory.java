/*
 * Builds a LordadexLibrary from a RetrogradeDatabase, a CompositeProvider, a MetadataProvider and
 * a BiosManager. get() sends the four stored providers to proxyProvide, which resolves the
 * database and BIOS manager with get() but passes the CompositeProvider and MetadataProvider
 * providers through b_2.a. provide receives that mix, calls AppModule.provideLordadexLibrary, and
 * passes the result through e.b with the null-return message.
 */
package di;

import com.swordfish.lordadex.lib.bios.BiosManager;
import com.swordfish.lordadex.lib.library.LordadexLibrary;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;

import data.CompositeProvider;
import f7.b_2;
import f7.c_2;
import f7.e;
import g7.a_2;
import metadata.MetadataProvider;

public final class LordadexLibraryFactory implements c_2<LordadexLibrary> {
  public final a_2<RetrogradeDatabase> retrogradeDatabaseProvider;

  public final a_2<CompositeProvider> compositeProviderProvider;

  public final a_2<MetadataProvider> metadataProviderProvider;

  public final a_2<BiosManager> biosManagerProvider;

  public LordadexLibraryFactory(a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<CompositeProvider> compositeProviderProvider,
      a_2<MetadataProvider> metadataProviderProvider,
      a_2<BiosManager> biosManagerProvider) {
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.compositeProviderProvider = compositeProviderProvider;
    this.metadataProviderProvider = metadataProviderProvider;
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public LordadexLibrary get() {
    return proxyProvide(retrogradeDatabaseProvider, compositeProviderProvider, metadataProviderProvider, biosManagerProvider);
  }

  public static LordadexLibraryFactory create(
      a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<CompositeProvider> compositeProviderProvider,
      a_2<MetadataProvider> metadataProviderProvider,
      a_2<BiosManager> biosManagerProvider) {
    return new LordadexLibraryFactory(retrogradeDatabaseProvider, compositeProviderProvider, metadataProviderProvider, biosManagerProvider);
  }

  public static LordadexLibrary proxyProvide(
      a_2<RetrogradeDatabase> retrogradeDatabaseProvider,
      a_2<CompositeProvider> compositeProviderProvider,
      a_2<MetadataProvider> metadataProviderProvider,
      a_2<BiosManager> biosManagerProvider) {
    // Evaluation runs left to right: the database is resolved, then b_2.a is applied to the two
    // middle providers, then the BIOS manager is resolved. Replacing the b_2.a calls with get()
    // would also require changing provide's parameter types from c7.a_2 to the plain types.
    return provide(retrogradeDatabaseProvider.get(), b_2.a(compositeProviderProvider), b_2.a(metadataProviderProvider), biosManagerProvider.get());
  }

  public static LordadexLibrary provide(RetrogradeDatabase retrogradeDatabase,
      c7.a_2<CompositeProvider> compositeProvider, c7.a_2<MetadataProvider> metadataProvider,
      BiosManager biosManager) {
    return e.b(AppModule.provideLordadexLibrary(retrogradeDatabase, compositeProvider, metadataProvider, biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
