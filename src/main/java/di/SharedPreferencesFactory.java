/*
 * Builds SharedPreferences from a Context: get() resolves the stored Context provider through
 * proxyProvide. provide passes the Context to AppModule.provideSharedPreferences and the result
 * through e.b with the null-return message.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import f7.c_2;
import f7.e;
import g7.a_2;

/**
 * The SharedPreferences type built here is the input that several factories in this package pass
 * through b_2.a instead of resolving directly.
 */
public final class SharedPreferencesFactory implements c_2<SharedPreferences> {
  public final a_2<Context> contextProvider;

  public SharedPreferencesFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvide(contextProvider);
  }

  public static SharedPreferencesFactory create(a_2<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences proxyProvide(a_2<Context> contextProvider) {
    return provide(contextProvider.get());
  }

  public static SharedPreferences provide(Context context) {
    return e.b(AppModule.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
