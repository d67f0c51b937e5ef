/*
 * Builds a CoreVariablesManager from SharedPreferences. Unlike factories that call get() on their
 * inputs, proxyProvide passes the SharedPreferences provider through b_2.a and hands the resulting
 * c7.a_2 value to provide, so this class itself never calls get() on that provider. provide then
 * calls AppModule.provideCoreVariablesManager and passes the result through e.b with the
 * null-return message.
 */
package di;

import android.content.SharedPreferences;

import com.swordfish.lordadex.lib.core.CoreVariablesManager;

import f7.b_2;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class CoreVariablesManagerFactory implements c_2<CoreVariablesManager> {
  public final a_2<SharedPreferences> sharedPreferencesProvider;

  public CoreVariablesManagerFactory(a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CoreVariablesManager get() {
    return proxyProvide(sharedPreferencesProvider);
  }

  public static CoreVariablesManagerFactory create(a_2<SharedPreferences> sharedPreferencesProvider) {
    return new CoreVariablesManagerFactory(sharedPreferencesProvider);
  }

  public static CoreVariablesManager proxyProvide(a_2<SharedPreferences> sharedPreferencesProvider) {
    return provide(b_2.a(sharedPreferencesProvider));
  }

  public static CoreVariablesManager provide(c7.a_2<SharedPreferences> sharedPreferences) {
    return e.b(AppModule.provideCoreVariablesManager(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
