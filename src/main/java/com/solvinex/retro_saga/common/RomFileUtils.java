/*
 * Helpers for importing a game from an archive: build7zCommand builds a 7-Zip command line,
 * run7zCommand runs it through P7ZipApi, and showErrorIfFailed turns its return code into a toast.
 * After extraction, getFileExtensions gives the pattern string for a system. resolvePath then
 * returns either the extraction folder or, through findSinglePathByType and collectFilesByType,
 * the first file in it whose extension appears in that string. Toasts are posted to the main
 * executor, so these methods can be called from background threads.
 */
package com.solvinex.retro_saga.common;

import android.content.Context;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.ArrayList;

import logging.GameLog;
import res.AppStrings;

public class RomFileUtils {

    /**
     * Posts the toast to the main executor so that it is shown on the main thread even when this
     * is called from a worker.
     */
    public static void notifyScanStarted(Context context) {
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showToast(context, AppStrings.SCAN_STARTED);
            }
        });
    }

    /**
     * Zero counts as success and returns true; any non-zero value, negative ones included, posts
     * the extract-failed toast to the main thread and returns false.
     */
    public static boolean showErrorIfFailed(Context context, int ret) {
        if (ret != 0) {
            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showToast(context, AppStrings.EXTRACT_FAILED);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * A null pattern returns the folder itself; GameCube, Wii and PS2 pass isSupportedSystem but
     * get null from getFileExtensions, so they resolve to the folder. With a pattern, the result
     * is null when no file matches.
     */
    public static String resolvePath(File sourceDir, String fileExtensions) {
        return fileExtensions == null ? sourceDir.getAbsolutePath()
                : findSinglePathByType(sourceDir, fileExtensions);
    }

    /**
     * Returns space-separated glob-style patterns with upper and lower case written out, yet
     * collectFilesByType only checks whether an extension's text occurs anywhere in this string.
     * Genesis, SMS, GG and SegaCD share one list, as do GB and GBC, and NGC and NGP; unknown
     * systems give null.
     */
    public static String getFileExtensions(String system) {
        if ("N64".equalsIgnoreCase(system)) {
            return "*.n64 *.N64 *.v64 *.V64 *.z64 *.Z64";
        } else if ("NDS".equalsIgnoreCase(system)) {
            return "*.nds *.NDS *.bin *.BIN";
        } else if ("PSP".equalsIgnoreCase(system)) {
            return "*.iso *.cso *.elf *.ISO *.CSO *.ELF";
        } else if ("DC".equalsIgnoreCase(system)) {
            return "*.cdi *.CDI *.chd *.CHD *.gdi *.GDI";
        } else if ("Genesis".equalsIgnoreCase(system) ||
                "SMS".equalsIgnoreCase(system) ||
                "GG".equalsIgnoreCase(system) ||
                "SegaCD".equalsIgnoreCase(system)) {
            return "*.mdx *.md *.smd *.gen *.cue *.iso *.sms *.gg *.sg *.68k *.chd *.MDX *.MD *.SMD *.GEN *.CUE *.ISO *.SMS *.GG *.SG *.68K *.CHD *.bin *.BIN";
        } else if ("GBA".equalsIgnoreCase(system)) {
            return "*.GBA *.gba *.gbc *.GB *.GBC *.gb";
        } else if ("GBC".equalsIgnoreCase(system) ||
                "GB".equalsIgnoreCase(system)) {
            return "*.gb *.gbc *.dmg *.GB *.GBC *.DMG";
        } else if ("2600".equalsIgnoreCase(system)) {
            return "*.a26 *.bin *.A26 *.BIN";
        } else if ("NES".equalsIgnoreCase(system)) {
            return "*.fds *.nes *.unif *.unf *.FDS *.NES *.UNIF *.UNF";
        } else if ("SNES".equalsIgnoreCase(system)) {
            return "*.smc *.sfc *.swc *.fig *.bs *.st *.SMC *.SFC *.SWC *.FIG *.BS *.ST";
        } else if ("NGC".equalsIgnoreCase(system) || "NGP".equalsIgnoreCase(system)) {
            return "*.ngp *.NGP *.ngc *.NGC";
        } else if ("PCE".equalsIgnoreCase(system)) {
            return "*.pce *.PCE *.cue *.CUE *.ccd *.CCD *.iso *.ISO *.img *.IMG *.bin *.BIN *.chd *.CHD";
        } else if ("PSX".equalsIgnoreCase(system)) {
            return "*.cue *.ccd *.img *.mdf *.pbp *.toc *.cbn *.m3u *.CUE *.CCD *.IMG *.MDF *.PBP *.TOC *.CBN *.M3U *.bin *.BIN";
        } else if ("7800".equalsIgnoreCase(system)) {
            return "*.a78 *.A78 *.bin *.BIN";
        } else if ("Lynx".equalsIgnoreCase(system)) {
            return "*.lnx *.LNX";
        }
        return null;
    }

    /**
     * Searches the folder tree and returns the first match in listing order; File.listFiles
     * guarantees no order, so when several files match, which one is chosen is not fixed. A null,
     * missing or non-directory folder, no match, or any Error or Exception during the walk gives
     * null.
     */
    public static String findSinglePathByType(File sourceDir, String fileExtensions) {
        String singleGamePath = null;
        GameLog.debug("xxxxx getSinglePathByType ");
        if (sourceDir != null) {
            try {
                if (sourceDir.exists() && sourceDir.isDirectory()) {
                    ArrayList<File> allFiles = new ArrayList<>();
                    collectFilesByType(allFiles, sourceDir.getAbsolutePath(), fileExtensions);

                    GameLog.debug("xxxxx getSingleGamePath allFiles.size() = " + allFiles.size());
                    if (allFiles.size() > 0) {
                        singleGamePath = allFiles.get(0).getAbsolutePath();
                    }
                }
            } catch (Error | Exception e) {
                GameLog.debug("xxxxx getSingleGamePath " + e.getMessage());
            }
        }
        return singleGamePath;
    }

    /**
     * Walks the tree depth-first, fully recursing into each subdirectory before moving to the next
     * entry, and appends matching files to allFiles. The match is a substring test of the file's
     * extension against the whole pattern string, not a comparison with each entry.
     */
    public static void collectFilesByType(ArrayList<File> allFiles, String sourcePath, String fileExtensions) {
        GameLog.debug("xxxxx getAllFilesByType ");
        File sourceDir = new File(sourcePath);
        File[] files = sourceDir.listFiles();
        // listFiles returns null when the path is not a directory or an I/O error occurs, which
        // ends this branch without adding anything.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectFilesByType(allFiles, file.getAbsolutePath(), fileExtensions);
                continue;
            }
            if (fileExtensions.contains(FileUtils.getFileExtension(file.getAbsolutePath()))) {
                allFiles.add(file);
                GameLog.debug("xxxxx getAllFilesByType file.path = " + file.getAbsolutePath());
            }
        }
    }

    /**
     * For example, sourceFile /sd/a.7z and outFolder /sd/out give 7z x "/sd/a.7z" "-o/sd/out"
     * -aoa.
     */
    public static String build7zCommand(String sourceFile, String outFolder) {
        // x extracts with full paths, -o takes the folder with no space after it, and -aoa
        // overwrites existing files without prompting. The double quotes keep paths with spaces or
        // apostrophes as one argument.
        return String.format("7z x \"%s\" \"-o%s\" -aoa", sourceFile, outFolder);
    }

    /**
     * Passes the whole command line to P7ZipApi and returns its int result unchanged, which
     * showErrorIfFailed reads with zero meaning success.
     */
    public static int run7zCommand(String cmd) {
        return P7ZipApi.executeCommand(cmd);
    }

    /**
     * Accepts 23 system codes case-insensitively, and null or any other code gives false. The set
     * is wider than getFileExtensions, whose null for GameCube, Wii and PS2 makes resolvePath
     * return the folder. It also leaves out codes such as MSX and MAME that buildSystemUrl still
     * maps.
     */
    public static boolean isSupportedSystem(String system) {
        return "N64".equalsIgnoreCase(system)
                || "PSP".equalsIgnoreCase(system)
                || "NDS".equalsIgnoreCase(system)
                || "DC".equalsIgnoreCase(system)
                || "GameCube".equalsIgnoreCase(system)
                || "Wii".equalsIgnoreCase(system)
                || "Genesis".equalsIgnoreCase(system)
                || "SMS".equalsIgnoreCase(system)
                || "GG".equalsIgnoreCase(system)
                || "GBA".equalsIgnoreCase(system)
                || "GBC".equalsIgnoreCase(system)
                || "GB".equalsIgnoreCase(system)
                || "2600".equalsIgnoreCase(system)
                || "NES".equalsIgnoreCase(system)
                || "SNES".equalsIgnoreCase(system)
                || "NGC".equalsIgnoreCase(system)
                || "PCE".equalsIgnoreCase(system)
                || "PSX".equalsIgnoreCase(system)
                || "SegaCD".equalsIgnoreCase(system)
                || "NGP".equalsIgnoreCase(system)
                || "7800".equalsIgnoreCase(system)
                || "Lynx".equalsIgnoreCase(system)
                || "PS2".equalsIgnoreCase(system);
    }
}
