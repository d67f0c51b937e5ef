/*
 * Declares a Dagger Android injector for StorageFrameworkPickerLauncher, along with a nested
 * abstract AndroidInjector.Builder subclass for the same type.
 */
package di;

import com.swordfish.lordadex.app.shared.settings.StorageFrameworkPickerLauncher;

import dagger.android.AndroidInjector;

public interface StorageFrameworkPickerLauncherSubcomponent
    extends AndroidInjector<StorageFrameworkPickerLauncher> {
  public abstract class StorageFrameworkPickerLauncherSubcomponentBuilder
      extends AndroidInjector.Builder<StorageFrameworkPickerLauncher> {}
}
