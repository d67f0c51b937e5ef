/*
 * Assigns the given DispatchingAndroidInjector for ListenableWorker to the application's
 * workerInjector field; no other state is touched.
 */
package di;

import androidx.work.ListenableWorker;

import com.swordfish.lordadex.app.LordadexApplication;

import dagger.android.DispatchingAndroidInjector;

public final class LordadexApplicationMembersInjector {
  public static void injectDispatchingAndroidInjector(LordadexApplication instance,
      DispatchingAndroidInjector<ListenableWorker> workerInjector) {
    instance.workerInjector = workerInjector;
  }
}
