/*
 * Static helpers for the app's file work: deleting files and directory trees, building and
 * creating the per-platform and per-game folders under StorageDirs.root/NostalgiaSaga, copying
 * assets to disk, and streaming an InputStream into a file. Asset copies start in copyAssetsToDir,
 * which recurses through asset folders and hands each leaf to writeStreamToPath. That goes on to
 * writeStreamToFile, which calls createFileIfMissing and, through it, ensureDirExists. No state is
 * kept, and most failures come back as false or as the unchanged input rather than as exceptions.
 */
package com.solvinex.retro_saga.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import res.AppStrings;
import res.StorageDirs;
import model.GameItem;

public class FileUtils {
    /**
     * Deletes depth-first and removes the folder itself last, because File.delete only removes an
     * empty directory. The first child that fails to delete stops the walk with false and leaves
     * the remaining entries in place. An empty string, a missing path or a regular file also gives
     * false.
     */
    public static boolean deleteDirectoryTree(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            if (!dir.endsWith(File.separator)) dir = dir + File.separator;
            File dirFile = new File(dir);
            if (dirFile.exists() && dirFile.isDirectory()) {
                boolean flag = true;

                // listFiles returns null on an I/O error; in that case no children are removed and
                // only the final delete of the folder is tried.
                File[] files = dirFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            flag = deleteFileAt(file.getAbsolutePath());
                            if (!flag) break;
                        } else {
                            flag = deleteDirectoryTree(file.getAbsolutePath());
                            if (!flag) break;
                        }
                    }
                }

                if (!flag) return false;

                return dirFile.delete();
            }

        }

        return false;
    }

    public static boolean deleteFileAt(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            File path = new File(dir);
            if (path.isFile() && path.exists()) {
                return path.delete();
            }
        }
        return false;
    }

    public static boolean deletePath(String dir) {
        if (TextUtils.isEmpty(dir)) return false;

        File path = new File(dir);
        if (!path.exists()) return false;

        if (path.isFile()) {
            return deleteFileAt(dir);
        }

        return deleteDirectoryTree(dir);
    }

    /**
     * Returns the text from the last dot on, dot included: "game.zip" gives ".zip". With no dot,
     * substring(-1) throws and the caught exception leaves the whole name returned; a null name
     * comes back as null.
     */
    public static String getFileExtension(String name) {
        try {
            name = name.substring(name.lastIndexOf("."));
        } catch (Exception | Error e) {
        }

        return name;
    }

    /**
     * The fixed texts are kept only if reading the data partition's sizes throws. The available
     * size fills the first placeholder and the total size the second.
     */
    public static String getStorageSpaceText(Context context) {
        String availableSpace = "1GB";

        String totalSpace = "128GB";
        try {
            File file = new File(Environment.getDataDirectory().getPath());

            availableSpace = formatFileSize(file.getUsableSpace());
            totalSpace = formatFileSize(file.getTotalSpace());

        } catch (Exception | Error e) {
        }

        return context.getString(AppStrings.storage_space, availableSpace, totalSpace);
    }

    @NonNull
    public static File getGameDir(GameItem game) {
        File platformDir = getPlatformDir(game.getConsole());

        return getOrCreateDir(platformDir, getGameFolderName(game));
    }

    @NonNull
    public static File getPlatformDir(String platform) {
        // The parent is created first because getOrCreateDir uses mkdir, which makes only one
        // level at a time.
        File gameDir = getOrCreateDir(new File(StorageDirs.root), "NostalgiaSaga");

        return getOrCreateDir(gameDir, platform);
    }

    public static String getGameFolderName(GameItem game) {
        // For example, file name "MyGame" with getUudd value 42 gives "MyGame 42".
        return game.getFileName() + " " + game.getUudd();
    }

    /**
     * Builds the same folder path as getGameDir but creates nothing. For Arcade, MAME2003+, Neo
     * Geo and MAME, in any case, the download link itself is the file name. For any other console,
     * a link ending in rom.zip gives NostalgiaSaga.zip.
     */
    @NonNull
    public static String getGameFilePath(GameItem game) {
        File folder = new File(new File(new File(StorageDirs.root, "NostalgiaSaga"), game.getConsole()), getGameFolderName(game));

        String filePath = "NostalgiaSaga";
        if ("Arcade".equalsIgnoreCase(game.getConsole())
                || "MAME2003+".equalsIgnoreCase(game.getConsole())
                || "Neo Geo".equalsIgnoreCase(game.getConsole())
                || "MAME".equalsIgnoreCase(game.getConsole())) {
            filePath = game.getDownloadLink();
        } else {
            // The prefix and getFileExtension(game.getDownloadLink()) are joined with no separator.
            filePath = filePath + getFileExtension(game.getDownloadLink());
        }

        return new File(folder, filePath).getAbsolutePath();
    }

    /**
     * The result of mkdir isn't checked, so the returned File may not exist when baseDir is
     * missing.
     */
    @NonNull
    public static File getOrCreateDir(File baseDir, String dirName) {
        File dir = new File(baseDir, dirName);
        if (!fileExists(dir)) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * A path that lists children is copied as a folder, each child under the same name below
     * destDir; a path with no children is opened as a single asset and streamed out. success is
     * ANDed, so one failed child makes the result false while the others are still copied. An
     * IOException gives false.
     */
    public static boolean copyAssetsToDir(Context context, String sourceDir, String destDir) {
        boolean success = false;
        try {
            String[] files = context.getAssets().list(sourceDir);
            if (files.length > 0) {
                success = true;
                for (String file : files) {
                    success &= copyAssetsToDir(context, sourceDir + "/" + file, destDir + "/" + file);
                }
            } else {
                success = writeStreamToPath(destDir, context.getAssets().open(sourceDir), false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean pathExists(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return fileExists(toFileOrNull(path));
    }

    @Nullable
    public static File toFileOrNull(String path) {
        return isBlankString(path) ? null : new File(path);
    }

    /**
     * " \t" is blank by Character.isWhitespace, while " a " is not.
     */
    public static boolean isBlankString(String input) {
        if (input == null || input.isEmpty()) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean ensureDirExists(File dir) {
        if (dir == null) return false;
        if (dir.exists()) return dir.isDirectory();
        return dir.mkdirs();
    }

    public static boolean writeStreamToPath(String path, InputStream source, boolean append) {
        return writeStreamToFile(toFileOrNull(path), source, append);
    }

    public static boolean writeStreamToFile(File targetFile, InputStream source, boolean append) {
        // The source is closed on every path that has one, so the caller gives up the stream.
        if (source == null) return false;
        if (!createFileIfMissing(targetFile)) {
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        OutputStream out = null;
        try {
            // With append false the file is truncated first. The copy then runs in 8 KB chunks
            // until read returns -1.
            out = new BufferedOutputStream(new FileOutputStream(targetFile, append));
            byte[] chunk = new byte[8 * 1024];
            while (true) {
                int n = source.read(chunk, 0, chunk.length);
                if (n == -1) break;
                out.write(chunk, 0, n);
            }
            // The last buffered bytes are written here, so a failure gives false.
            out.flush();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A directory at that path gives false. Parent folders are made first because createNewFile
     * needs them, and createNewFile returns false if the file appeared in the meantime.
     */
    public static boolean createFileIfMissing(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (!ensureDirExists(parent)) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Divides by 1024 while the value is above 1024, stopping at TB: 1536 gives " 1.50 KB", but
     * exactly 1024 stays " 1024.00 B". The output starts with a space and uses the default
     * locale's decimal mark.
     */
    public static String formatFileSize(float size) {

        String format = "B";

        if (size > 1024) {
            format = "KB";

            size /= 1024;

            if (size > 1024) {
                format = "MB";

                size /= 1024;

                if (size > 1024) {
                    format = "GB";

                    size /= 1024;

                    if (size > 1024) {
                        format = "TB";

                        size /= 1024;
                    }
                }
            }
        }

        return String.format(Locale.getDefault(), " %.2f %s", size, format);
    }

    /**
     * The last slash stays in the result: "/games/a.zip" gives "/a.zip". With no slash, the caught
     * exception leaves the whole path returned.
     */
    @NonNull
    public static String getFileNameFromPath(String path) {
        try {
            path = path.substring(path.lastIndexOf("/"));
        } catch (Error | Exception e) {
        }

        return path;
    }
}
