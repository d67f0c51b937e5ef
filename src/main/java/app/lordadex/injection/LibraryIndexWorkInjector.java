/*
 * Static setter that assigns a library object to the matching field of a LibraryIndexWork
 * instance.
 */
package app.lordadex.injection;

import com.swordfish.lordadex.app.shared.library.LibraryIndexWork;
import com.swordfish.lordadex.lib.library.LordadexLibrary;

public final class LibraryIndexWorkInjector {
    public static void injectLibrary(LibraryIndexWork work, LordadexLibrary library) {
        work.lordadexLibrary = library;
    }
}
