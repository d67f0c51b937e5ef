/*
 * Builds an InputDeviceManager from a Context and SharedPreferences. proxyProvide resolves the
 * Context with get() but hands the SharedPreferences provider to b_2.a, so the two inputs reach
 * provide in different forms: a Context and a c7.a_2. provide then calls
 * AppModule.provideInputDeviceManager and passes the result through e.b with the null-return
 * message.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import com.swordfish.lordadex.app.shared.input.InputDeviceManager;

import f7.b_2;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class InputDeviceManagerFactory implements c_2<InputDeviceManager> {
  public final a_2<Context> contextProvider;

  public final a_2<SharedPreferences> sharedPreferencesProvider;

  public InputDeviceManagerFactory(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InputDeviceManager get() {
    return proxyProvide(contextProvider, sharedPreferencesProvider);
  }

  public static InputDeviceManagerFactory create(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new InputDeviceManagerFactory(contextProvider, sharedPreferencesProvider);
  }

  public static InputDeviceManager proxyProvide(a_2<Context> contextProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    // Swapping b_2.a for get() here would not compile, because provide's second parameter is typed
    // c7.a_2, not SharedPreferences.
    return provide(contextProvider.get(), b_2.a(sharedPreferencesProvider));
  }

  public static InputDeviceManager provide(Context context,
      c7.a_2<SharedPreferences> sharedPreferences) {
    return e.b(AppModule.provideInputDeviceManager(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
