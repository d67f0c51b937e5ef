/*
 * Opens a downloaded game: it finds or extracts the ROM, stores the resolved path, installs the
 * BIOS files some platforms need, and starts the emulator activity. openGame goes either straight
 * to prepareBiosAndPlay or, on the disk executor, to extractGameFile or savePathAndPlay. Both
 * routes end in prepareBiosAndPlay, which posts a PlayGameTask to the main executor; that task
 * finally calls startEmulator and so launchEmulatorIntent. Extraction, asset copies and database
 * writes run on whatever thread calls them, and openGame places them on the disk executor.
 * Alongside sit platform tables, a string resource and a top-100 path per platform, and a boolean
 * flag kept in default SharedPreferences.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.lxj.xpopup.core.BasePopupView;
import com.solvinex.retro_saga.s2.s7.NS26BillingActivity;

import res.AppStrings;
import model.GameItem;
import logging.GameLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class GameLauncher2 {

    public static final String[] ALL_PLATFORMS = new String[]{"GB", "GBA", "NDS", "GBC", "Genesis" , "N64", "NES", "PSP" , "SNES", "MSX 2", "MSX", "PCE"
            , "NGC", "2600", "SMS", "C64", "Neo Geo", "MAME", "PSX", "DC", "GameCube", "Wii", "PS2", "GG", "WSC",
            "SegaCD", "7800", "Lynx", "MAME2003+", "Arcade", "NGP"};

    public static final String[] PLATFORMS_DATA_URI = new String[]{"GB", "GBA" , "NDS", "GBC", "Genesis" , "N64", "NES", "PSP", "SNES", "PSX",
            "2600", "GG", "SMS", "WSC", "NGC" , "PCE", "SegaCD", "7800", "Lynx", "MAME2003+", "Arcade", "NGP"};

    public static final String[] PLATFORMS_CART_BASED = new String[]{"GB", "GBA", "GG", "GBC", "Genesis" , "N64", "NES",  "SNES", "2600", "SMS" , "WSC" , "NGC" , "PCE",
            "7800", "Lynx",  "NGP"};

    public static final String[] UNSUPPORTED_PLATFORMS = new String[]{ "C64", "Neo Geo",
            "MAME", "PS2", "Wii", "MSX 2", "MSX", "DC", "GameCube"};

    /**
     * Arrays.asList gives a fixed-size view backed by UNSUPPORTED_PLATFORMS. PlayGameTask checks
     * it with contains, which is case-sensitive, unlike the equalsIgnoreCase matches used
     * elsewhere in this class.
     */
    public static final List<String> UNSUPPORTED_PLATFORM_LIST = Arrays.asList(UNSUPPORTED_PLATFORMS);

    public static final String[] BIOS_PLATFORMS = new String[]{ "PSP", "PSX", "NDS", "MAME2003+", "Arcade", "SegaCD"};

    /**
     * A fixed-size view backed by BIOS_PLATFORMS.
     */
    public static final List<String> BIOS_PLATFORM_LIST = Arrays.asList(BIOS_PLATFORMS);

    /**
     * All of extractGameFile's work, the 7z run included, happens on the calling thread before
     * play is queued.
     */
    public static void extractAndPlayGame(Activity activity, GameItem game, String path) {
        extractGameFile(activity, game, path);
    }

    public static void playGame(Activity activity, GameItem game, String path) {
        savePathAndPlay(activity, game, path);
    }

    public static void startEmulator(Activity activity, long gameId, String platform, String path) {
        launchEmulatorIntent(activity, gameId, platform, path);
    }

    /**
     * If the stored path exists, the game plays with no popup. Otherwise the disk is checked in the
     * background, and the game is extracted, played, or dropped from the queue.
     */
    public static void openGame(Activity activity, GameItem game) {
        if (game == null) {
            return;
        }

        String platform = game.getConsole();
        // getRealGameFile holds the path that savePathAndPlay stored earlier; while that file
        // still exists, no extraction or popup is needed.
        if (FileUtils.pathExists(game.getRealGameFile())) {
            // Any asset copy and PSP extraction run on the disk executor, off the caller's thread.
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    prepareBiosAndPlay(activity, game, game.getRealGameFile());
                }
            });
        } else {
            // The popup is built on the caller's thread before the background task starts, so that
            // task can dismiss it when it is done.
            BasePopupView popup = DialogUtils.buildInfoPopup(activity, false, AppStrings.preparing_game);

            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the disk thread. If the file appeared meanwhile, nothing is
                    // launched and only the popup is closed.
                    if (!FileUtils.pathExists(game.getRealGameFile())) {
                        // This is the expected download location. When it is absent, the game is
                        // removed from the download queue instead of being played.
                        String path = FileUtils.getGameFilePath(game);
                        if (FileUtils.pathExists(path)) {
                            // Supported systems go through 7z extraction first; others play the
                            // downloaded file as it is.
                            if (RomFileUtils.isSupportedSystem(platform)) {
                                extractAndPlayGame(activity, game, path);
                            } else {
                                playGame(activity, game, path);
                            }
                        } else {
                            DownloadUtils.deleteFromQueue(activity, game, null);
                        }
                    }

                    // Dismissal is posted to the main executor only after the extraction or launch
                    // above has returned, since Android views must be touched on the main thread.
                    // The isShow check skips a popup that is already closed.
                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (popup != null && popup.isShow()) {
                                popup.dismiss();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Copies only once: if files/system/toName exists, nothing happens. fromName is an asset path,
     * copied as a file or folder by copyAssetsToDir to that destination, and the result of the
     * copy is ignored.
     */
    public static void copyAssetToSystem(Activity activity, String fromName, String toName) {
        File systemFolder = new File(activity.getApplicationContext().getFilesDir(), "system");
        String popPath = systemFolder.getAbsolutePath() + File.separator + toName;
        File oldFile = new File(popPath);
        if (!oldFile.exists()) {
            if (!systemFolder.exists()) {
                systemFolder.mkdir();
            }

            FileUtils.copyAssetsToDir(activity, fromName, popPath);
        }
    }

    public static void showGameInfo(Activity activity, GameItem game) {
        if (game == null || activity == null) {
            return;
        }

        DatabaseUtils.openGameDetails(activity, game);
    }

    /**
     * Handles an archive found inside an already extracted folder: it is extracted into the same
     * folder and then deleted; one that fails to extract is kept. Failures are swallowed, and
     * tempPath is always returned.
     */
    public static String extractArchiveIfNeeded(String tempPath) {
        GameLog.debug("xxxxx checkIfNeedExtractAgain tempParent %s", tempPath);
        // The pattern string lists .rar, .zip and .7z in both cases, so a nested archive of any of
        // these kinds can be matched.
        String realGamePath = RomFileUtils.resolvePath(new File(tempPath), "*.RAR *.rar *.ZIP *.zip *.7Z *.7z");
        GameLog.debug("xxxxx checkIfNeedExtractAgain realGamePath %s", realGamePath);

        if (!TextUtils.isEmpty(realGamePath)) {
            try {
                String command = RomFileUtils.build7zCommand(realGamePath, tempPath);
                int error = RomFileUtils.run7zCommand(command);

                GameLog.debug("xxxxx checkIfNeedExtractAgain extract %s", error);

                if (error == 0) FileUtils.deletePath(realGamePath);


            } catch (Exception | Error e) {
            }
        }

        return tempPath;
    }

    /**
     * Runs 7z on the caller's thread to unpack path into a sibling folder named after it without
     * its last extension, so /games/Game.zip goes into /games/Game. The archive is deleted only
     * once a playable file is found in that folder; if none is found, notifyScanStarted is called
     * and both stay on disk. path must contain a dot, otherwise the substring call throws.
     */
    public static void extractGameFile(Activity activity, GameItem game, String path) {
        GameLog.debug("xxxxx needExtractGameFilePending tempPath %s", path);

        String tempPath = path.substring(0, path.lastIndexOf("."));

        String command = RomFileUtils.build7zCommand(path, tempPath);
        int error = RomFileUtils.run7zCommand(command);

        // A false result from showErrorIfFailed ends the method with the archive left in place.
        boolean success = RomFileUtils.showErrorIfFailed(activity, error);
        if (success) {
            String fileExtensions = RomFileUtils.getFileExtensions(game.getConsole());

            File dir = new File(tempPath);
            String gamePath = RomFileUtils.resolvePath(dir, fileExtensions);
            if (TextUtils.isEmpty(gamePath)) {
                RomFileUtils.notifyScanStarted(activity);
            } else {
                FileUtils.deletePath(path);

                // With a null extension list, the folder itself becomes the game path after any
                // nested archive is unpacked into it; otherwise the path of the file found is
                // stored.
                if (fileExtensions == null) {
                    savePathAndPlay(activity, game, extractArchiveIfNeeded(tempPath));
                } else {
                    savePathAndPlay(activity, game, gamePath);
                }
            }
        }
    }

    /**
     * Matches case-insensitively. An unknown or null platform falls back to the GB string, so a
     * resource is returned in every case.
     */
    public static int getPlatformStringRes(String system) {
        if ("GB".equalsIgnoreCase(system)) {
            return AppStrings.platform_gb;
        } else if ("GBA".equalsIgnoreCase(system)) {
            return AppStrings.platform_gba;
        } else if ("GBC".equalsIgnoreCase(system)) {
            return AppStrings.platform_gbc;
        } else if ("SNES".equalsIgnoreCase(system)) {
            return AppStrings.platform_snes;
        } else if ("N64".equalsIgnoreCase(system)) {
            return AppStrings.platform_n64;
        } else if ("NES".equalsIgnoreCase(system)) {
            return AppStrings.platform_nes;
        } else if ("Genesis".equalsIgnoreCase(system)) {
            return AppStrings.platform_genesis;
        } else if ("PSP".equalsIgnoreCase(system)) {
            return AppStrings.platform_psp;
        } else if ("2600".equalsIgnoreCase(system)) {
            return AppStrings.platform_2600;
        } else if ("NGC".equalsIgnoreCase(system)) {
            return AppStrings.platform_ngc;
        } else if ("PCE".equalsIgnoreCase(system)) {
            return AppStrings.platform_pce;
        } else if ("MSX".equalsIgnoreCase(system)) {
            return AppStrings.platform_msx;
        } else if ("MSX 2".equalsIgnoreCase(system)) {
            return AppStrings.platform_msx2;
        } else if ("SMS".equalsIgnoreCase(system)) {
            return AppStrings.platform_sms;
        } else if ("NDS".equalsIgnoreCase(system)) {
            return AppStrings.platform_nds;
        } else if ("C64".equalsIgnoreCase(system)) {
            return AppStrings.platform_c64;
        } else if ("DC".equalsIgnoreCase(system)) {
            return AppStrings.platform_dc;
        } else if ("GameCube".equalsIgnoreCase(system)) {
            return AppStrings.platform_gamecube;
        } else if ("GG".equalsIgnoreCase(system)) {
            return AppStrings.platform_gg;
        } else if ("MAME".equalsIgnoreCase(system)) {
            return AppStrings.platform_mame;
        } else if ("Neo Geo".equalsIgnoreCase(system)) {
            return AppStrings.platform_neo_geo;
        } else if ("PSX".equalsIgnoreCase(system)) {
            return AppStrings.platform_psx;
        } else if ("PS2".equalsIgnoreCase(system)) {
            return AppStrings.platform_ps2;
        } else if ("Wii".equalsIgnoreCase(system)) {
            return AppStrings.platform_wii;
        } else if ("WSC".equalsIgnoreCase(system)) {
            return AppStrings.platform_wsc;
        } else if ("Arcade".equalsIgnoreCase(system)) {
            return AppStrings.platform_arcade;
        } else if ("MAME2003+".equalsIgnoreCase(system)) {
            return AppStrings.platform_mame2003plus;
        } else if ("NGP".equalsIgnoreCase(system)) {
            return AppStrings.platform_ngp;
        } else if ("7800".equalsIgnoreCase(system)) {
            return AppStrings.platform_7800;
        } else if ("Lynx".equalsIgnoreCase(system)) {
            return AppStrings.platform_lynx;
        } else if ("SegaCD".equalsIgnoreCase(system)) {
            return AppStrings.platform_sega_cd;
        }

        return AppStrings.platform_gb;
    }

    /**
     * Reads a boolean from default SharedPreferences, false when unset; PlayGameTask skips its
     * network check when it is true. Both accessors lock the class, so this read waits for a
     * running setVersionFlag.
     */
    public synchronized static boolean getVersionFlag(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("com.solvinex.retro_saga.psx_nds.g.version", false);
    }

    public static String getPlatformTitle(Context context, String platform) {
        // "All", in any case, gets its own title. Every other value goes through
        // getPlatformStringRes, so an unknown platform is titled as GB.
        if ("All".equalsIgnoreCase(platform)) {
            return context.getString(AppStrings.all_games_title);
        }
        return context.getString(AppStrings.platform_games_title, context.getString(GameLauncher2.getPlatformStringRes(platform)));
    }

    /**
     * commit writes synchronously on the calling thread, so the new value is stored before the
     * method returns.
     */
    @SuppressLint("ApplySharedPref")
    public synchronized static void setVersionFlag(Context context, boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("com.solvinex.retro_saga.psx_nds.g.version", flag)
                .commit();
    }

    /**
     * Returns a relative path segment ending in a slash, matched case-insensitively. MSX and MSX 2
     * share one entry, and an unknown or null platform gives null, so callers must check for it.
     */
    @Nullable
    public static String getTop100Path(String system) {
        if ("GB".equalsIgnoreCase(system)) {
            return "top-100-gameboy-games/";
        } else if ("GBA".equalsIgnoreCase(system)) {
            return "top-100-gameboy-advance-games/";
        } else if ("GBC".equalsIgnoreCase(system)) {
            return "top-100-gameboy-color-games/";
        } else if ("SNES".equalsIgnoreCase(system)) {
            return "top-100-super-nintendo-games/";
        } else if ("N64".equalsIgnoreCase(system)) {
            return "top-100-nintendo-64-games/";
        } else if ("NES".equalsIgnoreCase(system)) {
            return "top-100-nes-games/";
        } else if ("Genesis".equalsIgnoreCase(system)) {
            return "top-100-sega-genesis-games/";
        } else if ("PSP".equalsIgnoreCase(system)) {
            return "top-100-psp-games/";
        } else if ("2600".equalsIgnoreCase(system)) {
            return "top-100-atari-2600-games/";
        } else if ("NGC".equalsIgnoreCase(system)) {
            return "top-100-neo-geo-pocket-color-games/";
        } else if ("PCE".equalsIgnoreCase(system)) {
            return "top-100-turbografx-16-games-pc-engine-games/";
        } else if ("MSX".equalsIgnoreCase(system) || "MSX 2".equalsIgnoreCase(system)) {
            return "top-100-msx-games-msx-2-games/";
        } else if ("SMS".equalsIgnoreCase(system)) {
            return "top-100-sms-sega-master-system-games/";
        } else if ("NDS".equalsIgnoreCase(system)) {
            return "top-100-nintendo-ds-games/";
        } else if ("C64".equalsIgnoreCase(system)) {
            return "top-100-commodore-64-games/";
        } else if ("DC".equalsIgnoreCase(system)) {
            return "top-100-sega-dreamcast-games/";
        } else if ("GameCube".equalsIgnoreCase(system)) {
            return "top-100-nintendo-gamecube-games/";
        } else if ("GG".equalsIgnoreCase(system)) {
            return "top-100-game-gear-games/";
        } else if ("MAME".equalsIgnoreCase(system)) {
            return "top-100-mame-arcade-games/";
        } else if ("Neo Geo".equalsIgnoreCase(system)) {
            return "top-100-neo-geo-games/";
        } else if ("PSX".equalsIgnoreCase(system)) {
            return "top-100-playstation-games/";
        } else if ("PS2".equalsIgnoreCase(system)) {
            return "top-100-playstation-2-games/";
        } else if ("Wii".equalsIgnoreCase(system)) {
            return "top-100-nintendo-wii-games/";
        } else if ("WSC".equalsIgnoreCase(system)) {
            return "top-100-wonderswan-color-games/";
        } else if ("MAME2003+".equalsIgnoreCase(system)) {
            return "top-100-mame-2003-plus-games/";
        } else if ("Arcade".equalsIgnoreCase(system)) {
            return "top-100-fbneo-arcade-games/";
        } else if ("Lynx".equalsIgnoreCase(system)) {
            return "top-100-atari-lynx-games/";
        } else if ("7800".equalsIgnoreCase(system)) {
            return "top-100-atari-7800-games/";
        } else if ("SegaCD".equalsIgnoreCase(system)) {
            return "top-100-sega-cd-mega-cd-games/";
        } else if ("NGP".equalsIgnoreCase(system)) {
            return "top-100-neo-geo-pocket-games/";
        }

        return null;
    }

    /**
     * Does nothing for a null context.
     */
    public static void openBilling(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, NS26BillingActivity.class));
        }
    }

    /**
     * Runs the blocking asset copies, and for PSP a 7z extraction, on the calling thread, then
     * posts PlayGameTask to the main executor because it shows dialogs. Lynx and SegaCD get their
     * boot images copied into files/system under fixed names. Platforms other than these three
     * only get the play step.
     */
    public static void prepareBiosAndPlay(Activity activity, GameItem game, String romFilePath) {
        if ("Lynx".equalsIgnoreCase(game.getConsole())) {
            //System file lynxboot.img
            copyAssetToSystem(activity, "lib4so", "lynxboot.img");
        } else if ("SegaCD".equalsIgnoreCase(game.getConsole())) {
            //System files bios_CD_E.bin bios_CD_J.bin bios_CD_U.bin
            copyAssetToSystem(activity, "lib1so", "bios_CD_E.bin");
            copyAssetToSystem(activity, "lib2so", "bios_CD_J.bin");
            copyAssetToSystem(activity, "lib6so", "bios_CD_U.bin");
        } else if ("PSP".equalsIgnoreCase(game.getConsole())) {

            File systemFolder = new File(activity.getApplicationContext().getFilesDir(), "system");
            String popPath = systemFolder.getAbsolutePath() + File.separator + "lib5so" + ".zip";

            File pspAsset = new File(systemFolder, "PPSSPP");
            GameLog.debug("GameExecutors playGame systemFolder = " + systemFolder.getAbsolutePath() + " popPath = " + popPath + " pspAsset = " + pspAsset + " pspAssetExist = " + pspAsset.exists());
            // The PSP asset set is unpacked once: its zip is copied into files/system, extracted
            // into files/system/PPSSPP and then deleted. Later launches find that folder and skip
            // all three steps.
            if (!pspAsset.exists()) {
                copyAssetToSystem(activity, "lib5so", "lib5so" + ".zip");
                String command = RomFileUtils.build7zCommand(popPath, pspAsset.getAbsolutePath());
                int error = RomFileUtils.run7zCommand(command);

                // The zip is removed whatever 7z returned.
                FileUtils.deletePath(popPath);
            }

        }

        AppExecutors.getInstance().getMainExecutor().execute(new PlayGameTask(activity, game, romFilePath));
    }

    public static void launchEmulatorIntent(Activity activity, long gameId, String platform, String path) {
        try {
            Intent intent = LauncherIntents.createLaunchIntent(activity, platform);

            if ("GBA".equalsIgnoreCase(platform)
                    || "GBC".equalsIgnoreCase(platform)
                    || "GB".equalsIgnoreCase(platform)
                    || "Genesis".equalsIgnoreCase(platform)
                    || "SMS".equalsIgnoreCase(platform)
                    || "NES".equalsIgnoreCase(platform)
                    || "SNES".equalsIgnoreCase(platform)
                    || "2600".equalsIgnoreCase(platform)
                    || "N64".equalsIgnoreCase(platform)
                    || "NDS".equalsIgnoreCase(platform)
                    || "GG".equalsIgnoreCase(platform)
                    || "WSC".equalsIgnoreCase(platform)
                    || "NGC".equalsIgnoreCase(platform)
                    || "PCE".equalsIgnoreCase(platform)
                    || "PSX".equalsIgnoreCase(platform)) {
                intent.setData(Uri.fromFile(new File(path)));
            } else {
                intent.setDataAndType(Uri.fromFile(new File(path)), "*/*");
            }

            intent.putExtra("est.game", activity.getApplication().getPackageName());
            activity.startActivityForResult(intent, 6669);

            GameLog.debug("playGame console = " + platform + " intent = " + intent.toString());

            // The game's last-play time is written only if startActivityForResult returned without
            // throwing. Failures of this write are ignored.
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DatabaseUtils.getGameDao(activity).updateLastPlayTime(gameId, System.currentTimeMillis());
                    } catch (Exception e) {
                    } catch (Error e) {
                    }
                }
            });

        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the platform's emulator without a ROM, using the same extra and request code as
     * launchEmulatorIntent. A null activity does nothing, and any failure is only printed.
     */
    public static void openEmulatorPlugin(Activity activity, String platform) {
        if (activity == null) {
            return;
        }
        try {
            Intent intent = LauncherIntents.createLaunchIntent(activity, platform);
            intent.putExtra("est.game", activity.getApplication().getPackageName());

            GameLog.debug("openEmulatorPlugin console = " + platform + " intent = " + intent.toString());

            activity.startActivityForResult(intent, 6669);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the path both in the database row keyed by getUudd and on the in-memory item, so the
     * next openGame finds it through getRealGameFile and skips extraction. The database write runs
     * on the calling thread.
     */
    public static void savePathAndPlay(Activity activity, GameItem game, String path) {
        DatabaseUtils.getGameDao(activity).updateRealGameFile(game.getUudd(), path);

        game.setRealGameFile(path);

        prepareBiosAndPlay(activity, game, path);
    }

}
