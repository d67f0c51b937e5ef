/*
 * Builds a SharedValue with no inputs: one static INSTANCE serves every create() call, yet each
 * get() still calls AppModule.provideSharedValue anew and passes the result through e.b with the
 * null-return message.
 */
package di;

import f7.c_2;
import f7.e;

import shared.SharedValue;

public final class SharedValueFactory implements c_2<SharedValue> {
  public static final SharedValueFactory INSTANCE = new SharedValueFactory();

  @Override
  public SharedValue get() {
    return proxyProvide();
  }

  public static SharedValueFactory create() {
    return INSTANCE;
  }

  public static SharedValue proxyProvide() {
    return provide();
  }

  public static SharedValue provide() {
    return e.b(
        AppModule.provideSharedValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
