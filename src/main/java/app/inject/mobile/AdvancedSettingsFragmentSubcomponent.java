package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.AdvancedSettingsFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface AdvancedSettingsFragmentSubcomponent
    extends AndroidInjector<AdvancedSettingsFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<AdvancedSettingsFragment> {}
}
