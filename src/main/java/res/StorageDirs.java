/*
 * Keeps the storage root path in a mutable static field and creates folders under it on request.
 */
package res;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the game folders go: root is the storage root, "NostalgiaSaga" inside it holds a folder per
 * console. root is usable at once; init() and prepare(Context) create the folders.
 */
public class StorageDirs {
    public static String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void init() {
        new File(root).mkdirs();
    }

    /**
     * Makes root first, then the subfolder inside it; mkdirs simply returns false when a folder
     * already exists.
     */
    public static void prepare(Context context) {
        init();
        new File(root, "NostalgiaSaga").mkdirs();
    }
}
