/*
 * Builds a LibretroDBManager: get() goes to proxyProvide, which resolves the application instance
 * from the stored provider. provide passes it to AppModule.provideLibretroDBManager and the result
 * through e.b with the null-return message.
 */
package di;

import com.swordfish.lordadex.app.LordadexApplication;
import com.swordfish.lordadex.metadata.libretrodb.db.LibretroDBManager;

import f7.c_2;
import f7.e;
import g7.a_2;

/**
 * Needs the LordadexApplication itself, not a plain Context, so it can only be built where that
 * application instance is provided.
 */
public final class LibretroDBManagerFactory implements c_2<LibretroDBManager> {
  public final a_2<LordadexApplication> lordadexApplicationProvider;

  public LibretroDBManagerFactory(a_2<LordadexApplication> lordadexApplicationProvider) {
    this.lordadexApplicationProvider = lordadexApplicationProvider;
  }

  @Override
  public LibretroDBManager get() {
    return proxyProvide(lordadexApplicationProvider);
  }

  public static LibretroDBManagerFactory create(
      a_2<LordadexApplication> lordadexApplicationProvider) {
    return new LibretroDBManagerFactory(lordadexApplicationProvider);
  }

  public static LibretroDBManager proxyProvide(
      a_2<LordadexApplication> lordadexApplicationProvider) {
    // MetadataProviderFactory takes a provider of the LibretroDBManager type returned here, and it
    // resolves that provider with get() on each of its own get() calls.
    return provide(lordadexApplicationProvider.get());
  }

  public static LibretroDBManager provide(LordadexApplication lordadexApplication) {
    return e.b(AppModule.provideLibretroDBManager(lordadexApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
