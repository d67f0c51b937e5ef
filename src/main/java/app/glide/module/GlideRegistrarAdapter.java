/*
 * Base class implementing GlideRegistrar with an empty registerComponents, so subclasses override
 * it only when they have components to register.
 */
package app.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideRegistrarAdapter implements GlideRegistrar {
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // Default impl is noop
  }
}
