package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.SettingsFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface SettingsFragmentSubcomponent
    extends AndroidInjector<SettingsFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<SettingsFragment> {}
}
