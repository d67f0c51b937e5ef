/*
 * Builds a CompositeProvider from a Context and a Set of PlatformProvider instances. get()
 * forwards both stored providers to proxyProvide, which resolves each with get() and passes the
 * values to provide. provide then calls AppModule.provideCompositeProvider and runs the result
 * through e.b with the null-return message.
 */
package di;

import android.content.Context;

import data.CompositeProvider;
import data.PlatformProvider;
import f7.c_2;
import f7.e;
import g7.a_2;

import java.util.Set;

public final class CompositeProviderFactory implements c_2<CompositeProvider> {
  public final a_2<Context> contextProvider;

  /**
   * The set is fetched whole on each get(), and this class adds no members to it.
   */
  public final a_2<Set<PlatformProvider>> platformProvidersProvider;

  public CompositeProviderFactory(a_2<Context> contextProvider,
      a_2<Set<PlatformProvider>> platformProvidersProvider) {
    this.contextProvider = contextProvider;
    this.platformProvidersProvider = platformProvidersProvider;
  }

  @Override
  public CompositeProvider get() {
    return proxyProvide(contextProvider, platformProvidersProvider);
  }

  public static CompositeProviderFactory create(a_2<Context> contextProvider,
      a_2<Set<PlatformProvider>> platformProvidersProvider) {
    return new CompositeProviderFactory(contextProvider, platformProvidersProvider);
  }

  public static CompositeProvider proxyProvide(a_2<Context> contextProvider,
      a_2<Set<PlatformProvider>> platformProvidersProvider) {
    return provide(contextProvider.get(), platformProvidersProvider.get());
  }

  public static CompositeProvider provide(Context context,
      Set<PlatformProvider> platformProviders) {
    return e.b(AppModule.provideCompositeProvider(context, platformProviders), "Cannot return null from a non-@Nullable @Provides method");
  }
}
