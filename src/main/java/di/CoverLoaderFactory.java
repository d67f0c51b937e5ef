/*
 * Builds a CoverLoader from a Context: get() resolves the stored Context provider in proxyProvide,
 * and provide passes the Context to AppModule.provideCoverLoader and the result through e.b with
 * the null-return message.
 */
package di;

import android.content.Context;

import com.swordfish.lordadex.app.shared.covers.CoverLoader;

import f7.c_2;
import f7.e;
import g7.a_2;

public final class CoverLoaderFactory implements c_2<CoverLoader> {
  public final a_2<Context> contextProvider;

  public CoverLoaderFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoverLoader get() {
    // Nothing is cached here, so each call reaches AppModule anew.
    return proxyProvide(contextProvider);
  }

  public static CoverLoaderFactory create(a_2<Context> contextProvider) {
    return new CoverLoaderFactory(contextProvider);
  }

  public static CoverLoader proxyProvide(a_2<Context> contextProvider) {
    return provide(contextProvider.get());
  }

  public static CoverLoader provide(Context context) {
    return e.b(AppModule.provideCoverLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
