package app.inject.mobile;

import com.swordfish.lordadex.app.mobile.feature.search.SearchFragment;

import dagger.android.AndroidInjector;

/** A fragment subcomponent. */
public interface SearchFragmentSubcomponent
    extends AndroidInjector<SearchFragment> {
  /** The factory to create instances. */
  abstract class Factory extends AndroidInjector.Builder<SearchFragment> {}
}
