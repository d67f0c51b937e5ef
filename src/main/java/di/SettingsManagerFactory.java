/*
 * Builds a SettingsManager from a Context and SharedPreferences. proxyProvide resolves the Context
 * with get() and passes the SharedPreferences provider through b_2.a, giving provide a Context and
 * a c7.a_2. provide then calls AppModule.provideSettingsManager and sends the result through e.b
 * with the null-return message.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import com.swordfish.lordadex.app.mobile.feature.settings.SettingsManager;

import f7.b_2;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class SettingsManagerFactory implements c_2<SettingsManager> {
  public final a_2<Context> contextProvider;

  public final a_2<SharedPreferences> sharedPreferencesProvider;

  public SettingsManagerFactory(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsManager get() {
    return proxyProvide(contextProvider, sharedPreferencesProvider);
  }

  public static SettingsManagerFactory create(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsManagerFactory(contextProvider, sharedPreferencesProvider);
  }

  public static SettingsManager proxyProvide(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    // The argument shapes match InputDeviceManagerFactory: the Context is resolved first, and this
    // class never calls get() on the SharedPreferences provider itself.
    return provide(contextProvider.get(), b_2.a(sharedPreferencesProvider));
  }

  public static SettingsManager provide(Context context,
      c7.a_2<SharedPreferences> sharedPreferences) {
    return e.b(AppModule.provideSettingsManager(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
