package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.GamepadSettingsFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface GamepadSettingsFragmentSubcomponent
    extends AndroidInjector<GamepadSettingsFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<GamepadSettingsFragment> {}
}
