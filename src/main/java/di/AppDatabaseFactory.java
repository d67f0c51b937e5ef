/*
 * Builds an AppDatabase on demand: get() reads a Context from the stored provider, hands it to
 * AppModule.provideAppDatabase, and passes the result through e.b with a message about null
 * returns from a @Provides method.
 */
package di;

import android.content.Context;

import data.AppDatabase;
import f7.c_2;
import f7.e;
import g7.a_2;

public final class AppDatabaseFactory implements c_2<AppDatabase> {
  public final a_2<Context> contextProvider;

  public AppDatabaseFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here, so every call reaches AppModule again.
    return proxyProvide(contextProvider);
  }

  public static AppDatabaseFactory create(a_2<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }

  public static AppDatabase proxyProvide(a_2<Context> contextProvider) {
    return provide(contextProvider.get());
  }

  public static AppDatabase provide(Context context) {
    return e.b(AppModule.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
