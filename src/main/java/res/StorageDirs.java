package res;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the game folders go: b is the storage root, "NostalgiaSaga" inside it holds a folder per
 * console. b is usable at once; init() and prepare(Context) create the folders.
 */
public class StorageDirs {
    public static String b = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void init() {
        new File(b).mkdirs();
    }

    public static void prepare(Context context) {
        init();
        new File(b, "NostalgiaSaga").mkdirs();
    }
}
