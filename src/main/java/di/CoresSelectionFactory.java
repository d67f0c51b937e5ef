/*
 * Builds a CoresSelection from SharedPreferences: get() goes through proxyProvide to provide. The
 * provider field is handed to b_2.a rather than resolved with get(), and the c7.a_2 value it
 * returns reaches AppModule.provideCoresSelection, whose result passes through e.b with the
 * null-return message.
 */
package di;

import android.content.SharedPreferences;

import com.swordfish.lordadex.lib.core.CoresSelection;

import f7.b_2;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class CoresSelectionFactory implements c_2<CoresSelection> {
  /**
   * Stored as given, because the constructor does not check it for null.
   */
  public final a_2<SharedPreferences> sharedPreferencesProvider;

  public CoresSelectionFactory(a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CoresSelection get() {
    return proxyProvide(sharedPreferencesProvider);
  }

  public static CoresSelectionFactory create(a_2<SharedPreferences> sharedPreferencesProvider) {
    return new CoresSelectionFactory(sharedPreferencesProvider);
  }

  public static CoresSelection proxyProvide(a_2<SharedPreferences> sharedPreferencesProvider) {
    return provide(b_2.a(sharedPreferencesProvider));
  }

  public static CoresSelection provide(c7.a_2<SharedPreferences> sharedPreferences) {
    return e.b(AppModule.provideCoresSelection(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
