/*
 * Static setters that assign a database, a core selection and a core provider to the public fields
 * of a CoreUpdateWork instance, one dependency per call, with no checks on the values.
 */
package app.lordadex.injection;

import com.swordfish.lordadex.app.shared.library.CoreUpdateWork;
import com.swordfish.lordadex.lib.core.CoresSelection;
import com.swordfish.lordadex.lib.library.db.RetrogradeDatabase;

import core.CoreProvider;

public final class CoreUpdateWorkInjector {
    public static void injectDatabase(CoreUpdateWork work, RetrogradeDatabase database) {
        work.retrogradeDatabase = database;
    }

    public static void injectCoresSelection(CoreUpdateWork work, CoresSelection coresSelection) {
        work.coresSelection = coresSelection;
    }

    public static void injectCoreProvider(CoreUpdateWork work, CoreProvider coreProvider) {
        work.coreProvider = coreProvider;
    }
}
