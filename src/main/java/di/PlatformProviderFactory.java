/*
 * Builds a single PlatformProvider from a Context and an AppDatabase. get() forwards both stored
 * providers to proxyProvide, which resolves each with get(), Context first. provide passes them to
 * AppModule.providePlatformProvider and the result through e.b with the null-return message.
 */
package di;

import android.content.Context;

import data.AppDatabase;
import data.PlatformProvider;
import f7.c_2;
import f7.e;
import g7.a_2;

/**
 * Produces one PlatformProvider per get(), while CompositeProviderFactory takes a whole Set of
 * them, which is assembled outside this class.
 */
public final class PlatformProviderFactory implements c_2<PlatformProvider> {
  public final a_2<Context> contextProvider;

  public final a_2<AppDatabase> appDatabaseProvider;

  public PlatformProviderFactory(a_2<Context> contextProvider,
      a_2<AppDatabase> appDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlatformProvider get() {
    return proxyProvide(contextProvider, appDatabaseProvider);
  }

  public static PlatformProviderFactory create(a_2<Context> contextProvider,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PlatformProviderFactory(contextProvider, appDatabaseProvider);
  }

  public static PlatformProvider proxyProvide(a_2<Context> contextProvider,
      a_2<AppDatabase> appDatabaseProvider) {
    return provide(contextProvider.get(), appDatabaseProvider.get());
  }

  public static PlatformProvider provide(Context context, AppDatabase appDatabase) {
    return e.b(AppModule.providePlatformProvider(context, appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
