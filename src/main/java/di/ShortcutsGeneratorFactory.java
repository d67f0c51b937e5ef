/*
 * Builds a ShortcutsGenerator from a Context and a ShortcutsRepository. get() forwards both stored
 * providers to proxyProvide, which calls get() on each, Context first. provide passes them to
 * AppModule.provideShortcutsGenerator and the result through e.b with the null-return message.
 */
package di;

import android.content.Context;

import com.swordfish.lordadex.app.mobile.feature.shortcuts.ShortcutsGenerator;

import f7.c_2;
import f7.e;
import g7.a_2;
import shortcuts.ShortcutsRepository;

public final class ShortcutsGeneratorFactory implements c_2<ShortcutsGenerator> {
  public final a_2<Context> contextProvider;

  /**
   * Resolved on every get() of this factory; whether that yields a fresh repository depends on the
   * provider passed to the constructor.
   */
  public final a_2<ShortcutsRepository> shortcutsRepositoryProvider;

  public ShortcutsGeneratorFactory(a_2<Context> contextProvider,
      a_2<ShortcutsRepository> shortcutsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.shortcutsRepositoryProvider = shortcutsRepositoryProvider;
  }

  @Override
  public ShortcutsGenerator get() {
    return proxyProvide(contextProvider, shortcutsRepositoryProvider);
  }

  public static ShortcutsGeneratorFactory create(a_2<Context> contextProvider,
      a_2<ShortcutsRepository> shortcutsRepositoryProvider) {
    return new ShortcutsGeneratorFactory(contextProvider, shortcutsRepositoryProvider);
  }

  public static ShortcutsGenerator proxyProvide(a_2<Context> contextProvider,
      a_2<ShortcutsRepository> shortcutsRepositoryProvider) {
    return provide(contextProvider.get(), shortcutsRepositoryProvider.get());
  }

  public static ShortcutsGenerator provide(Context context,
      ShortcutsRepository shortcutsRepository) {
    return e.b(AppModule.provideShortcutsGenerator(context, shortcutsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
