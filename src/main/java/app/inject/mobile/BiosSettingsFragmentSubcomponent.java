package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.settings.BiosSettingsFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface BiosSettingsFragmentSubcomponent
    extends AndroidInjector<BiosSettingsFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<BiosSettingsFragment> {}
}
