/*
 * Builds a MetadataProvider from a LibretroDBManager: get() hands the stored provider to
 * proxyProvide, which resolves it. provide then passes the manager to
 * AppModule.provideMetadataProvider and the result through e.b with the null-return message.
 */
package di;

import com.swordfish.lordadex.metadata.libretrodb.db.LibretroDBManager;

import f7.c_2;
import f7.e;
import g7.a_2;
import metadata.MetadataProvider;

public final class MetadataProviderFactory implements c_2<MetadataProvider> {
  public final a_2<LibretroDBManager> libretroDBManagerProvider;

  public MetadataProviderFactory(a_2<LibretroDBManager> libretroDBManagerProvider) {
    this.libretroDBManagerProvider = libretroDBManagerProvider;
  }

  @Override
  public MetadataProvider get() {
    return proxyProvide(libretroDBManagerProvider);
  }

  public static MetadataProviderFactory create(
      a_2<LibretroDBManager> libretroDBManagerProvider) {
    return new MetadataProviderFactory(libretroDBManagerProvider);
  }

  public static MetadataProvider proxyProvide(
      a_2<LibretroDBManager> libretroDBManagerProvider) {
    // The manager is fetched eagerly here, while LordadexLibraryFactory receives MetadataProvider
    // only in wrapped form.
    return provide(libretroDBManagerProvider.get());
  }

  /**
   * Static and provider-free, so a caller holding a LibretroDBManager can use it directly; each
   * call reaches AppModule again, with nothing cached here.
   */
  public static MetadataProvider provide(LibretroDBManager libretroDBManager) {
    return e.b(AppModule.provideMetadataProvider(libretroDBManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
