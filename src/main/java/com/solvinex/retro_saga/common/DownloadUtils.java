/*
 * Static helpers around the Fetch download library and the game's remote files. createRequest,
 * getDownloadId and deleteFromQueue all start from the same pair, the item's fetch link and
 * FileUtils.getGameFilePath, so the id used to remove a download is built from the same inputs as
 * its request. isActive and the status constants sort Fetch download states. Three builders turn a
 * system code and a file name into screenshot or game-file URLs, and buildSystemUrl reads the
 * shared, mutable baseUrl set through setBaseUrl. deleteFromQueue does its Fetch, file and
 * database work on the disk executor and reports back on the main executor.
 */
package com.solvinex.retro_saga.common;

import android.content.Context;
import android.text.TextUtils;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import download.DownloadIds;
import fetch.FetchProvider;
import logging.GameLog;
import model.GameItem;

public class DownloadUtils {
    /**
     * Prefix for buildSystemUrl, read on every call, so a value set through setBaseUrl affects
     * only URLs built afterwards; folder names are appended with no separator, so the value must
     * end with a slash.
     */
    public static String baseUrl = "https://static.retrohost.example/";
    public static int maxConcurrent = 1;

    /**
     * Six Fetch states: the four that isActive counts as active, plus PAUSED and FAILED; COMPLETED
     * and every other state are outside this set.
     */
    public static final Status[] DOWNLOAD_STATUSES = new Status[]{Status.NONE, Status.ADDED, Status.QUEUED, Status.PAUSED, Status.FAILED, Status.DOWNLOADING};
    /**
     * Built once at class load by copying the array into a new ArrayList, so later changes to the
     * list do not reach the array, and the reverse.
     */
    public static final ArrayList<Status> statusList = new ArrayList<>(Arrays.asList(DOWNLOAD_STATUSES));

    /**
     * TextUtils.isEmpty counts both a null and a zero-length link as missing, so only items with a
     * non-empty fetch link pass.
     */
    public static boolean hasValidUrl(GameItem gameItem) {
        return gameItem != null && !TextUtils.isEmpty(gameItem.getFetchLink());
    }

    /**
     * Pairs the item's link with its local target path without checking the link, so callers that
     * need a usable URL test hasValidUrl first; a null item gives null rather than a Request.
     */
    public static Request createRequest(GameItem gameItem) {
        if (gameItem == null) {
            return null;
        }

        return new Request(gameItem.getFetchLink(), FileUtils.getGameFilePath(gameItem));
    }

    /**
     * Collects each non-null download's URL in list order and keeps duplicates; the list itself
     * must not be null, or the loop throws NullPointerException.
     */
    public static ArrayList<String> getUrls(List<Download> downloads) {
        ArrayList<String> urls = new ArrayList<>();
        for (Download download : downloads) {
            if (download == null) {
                continue;
            }
            urls.add(download.getUrl());
        }
        return urls;
    }

    /**
     * Returns -1 for a null item; otherwise passes DownloadIds.getUniqueId the same link and path
     * pair that createRequest hands to Request, so changing FileUtils.getGameFilePath changes the
     * ids built here and in deleteFromQueue.
     */
    public static int getDownloadId(GameItem gameItem) {
        if (gameItem == null) {
            return -1;
        }

        return DownloadIds.getUniqueId(gameItem.getFetchLink(), FileUtils.getGameFilePath(gameItem));
    }

    /**
     * Counts a download as in progress when it is NONE, ADDED, QUEUED or DOWNLOADING. PAUSED and
     * FAILED, though they are in DOWNLOAD_STATUSES, fall to the default and give false, as do
     * COMPLETED and a null download.
     */
    public static boolean isActive(Download download) {
        if (download == null) {
            return false;
        }

        switch (download.getStatus()) {
            case NONE:
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                return true;
            default:
                return false;
        }
    }

    /**
     * Picks a per-system folder under the GitLab host, nests any folder without a /master/ segment
     * inside the shared screenshot repository, then appends the file name. System codes compare
     * case-insensitively; a code other than the seven listed gives null, and for GBA the file name
     * must not be null because startsWith is called on it.
     */
    public static String buildGitlabImageUrl(String system, String fileName) {
        String imagePath = null;
        if ("Genesis".equalsIgnoreCase(system)) {
            imagePath = "sg/";
        } else if ("GB".equalsIgnoreCase(system)) {
            imagePath = "gb/";
        } else if ("NES".equalsIgnoreCase(system)) {
            imagePath = "ndo/";
        } else if ("GBC".equalsIgnoreCase(system)) {
            imagePath = "gc/";
        } else if ("N64".equalsIgnoreCase(system)) {
            imagePath = "mjjc/raw/master/ss/";
        } else if ("SNES".equalsIgnoreCase(system)) {
            imagePath = "lloox/raw/master/ss/";
        } else if ("GBA".equalsIgnoreCase(system)) {
            // GBA names that start with T-X or Nether go to one repository; every other GBA name
            // goes to a second.
            if (fileName.startsWith("T-X") || fileName.startsWith("Nether")) {
                imagePath = "uiki/raw/master/ss/";
            } else {
                imagePath = "hiko/raw/master/ss/";
            }
        }
        if (imagePath == null) {
            return null;
        }
        // Bare folder names are nested inside the shared screenshot repository
        if (!imagePath.contains("/master/")) {
            // For example, GB with a.png becomes hddc/raw/master/ss/gb/a.png after the host
            // prefix; the N64, SNES and GBA paths already contain /master/ and stay as they were
            // set.
            imagePath = "hddc/raw/master/ss/" + imagePath;
        }

        String imageUrl = "https://gitlab.com/example-user/" + imagePath + fileName;
        // Escapes each literal percent sign so it survives URL decoding: a name such as 50%.png is
        // requested as 50%25.png. Other characters, spaces included, pass through unchanged.
        return imageUrl.replace("%", "%25");
    }

    /**
     * Maps the system and the file name's leading prefix to a repository path under the raw GitHub
     * content host. Branches are tested from top to bottom and the first matching prefix wins.
     * Every known system ends in an else, so any of the seven listed codes yields a path and only
     * other codes give null; fileName must be non-null for N64, SNES and GBA.
     */
    public static String buildGithubImageUrl(String system, String fileName) {
        String imagePath = null;
        if ("Genesis".equalsIgnoreCase(system)) {
            imagePath = "/sg1/master/g/";
        } else if ("GB".equalsIgnoreCase(system)) {
            imagePath = "/gn1/master/g/";
        } else if ("NES".equalsIgnoreCase(system)) {
            imagePath = "/gn1/master/n/";
        } else if ("GBC".equalsIgnoreCase(system)) {
            imagePath = "/g1c/master/g/";
        } else if ("N64".equalsIgnoreCase(system)) {
            // E-G and K-O share /axx6/, P-S and T-X each get their own path, names under Neter are
            // split again by the letter after the slash, and any other N64 name falls to /opgrp/.
            if (fileName.startsWith("E-G") || fileName.startsWith("K-O")) {
                imagePath = "/axx6/master/5/";
            } else if (fileName.startsWith("P-S")) {
                imagePath = "/opas7/master/7/";
            } else if (fileName.startsWith("T-X")) {
                imagePath = "/u8xme/master/8/";
            } else if (fileName.startsWith("Neter")) {
                // Neter/T, V, W, X and Z map to /tep9/ and K through S map to /ri1t1/; any other
                // character after the slash, such as Neter/A or Neter/U, reaches /vio1p0/.
                if (fileName.startsWith("Neter/T") || fileName.startsWith("Neter/V") || fileName.startsWith("Neter/W")
                        || fileName.startsWith("Neter/X") || fileName.startsWith("Neter/Z")) {
                    imagePath = "/tep9/master/9/";
                } else if (fileName.startsWith("Neter/K") || fileName.startsWith("Neter/L") ||
                        fileName.startsWith("Neter/M") || fileName.startsWith("Neter/N") ||
                        fileName.startsWith("Neter/O") || fileName.startsWith("Neter/P") ||
                        fileName.startsWith("Neter/Q") || fileName.startsWith("Neter/R") ||
                        fileName.startsWith("Neter/S")) {
                    imagePath = "/ri1t1/master/11/";
                } else {
                    imagePath = "/vio1p0/master/10/";
                }
            } else {
                imagePath = "/opgrp/master/6/";
            }
        } else if ("SNES".equalsIgnoreCase(system)) {
            // This prefix group is tested before the Neter split, so a SNES name such as T-X/abc
            // lands in /se1n3/ and never reaches a later branch.
            if (fileName.startsWith("Iyvsti") || fileName.startsWith("Osvie") || fileName.startsWith("P-S")
                    || fileName.startsWith("Yrpmgirwih") || fileName.startsWith("RmrxirhsTsaiv")
                    || fileName.startsWith("SW-Gstmivw") || fileName.startsWith("T-X")) {
                imagePath = "/se1n3/master/13p/";
            } else if (fileName.startsWith("Neter")) {
                // Neter/P through Neter/Z go to /vky1p5/; A through O and any other character fall
                // to /ww1l4/.
                if (fileName.startsWith("Neter/P") || fileName.startsWith("Neter/Q")
                        || fileName.startsWith("Neter/R") || fileName.startsWith("Neter/S")
                        || fileName.startsWith("Neter/T") || fileName.startsWith("Neter/U")
                        || fileName.startsWith("Neter/V") || fileName.startsWith("Neter/W")
                        || fileName.startsWith("Neter/X") || fileName.startsWith("Neter/Y")
                        || fileName.startsWith("Neter/Z")) {
                    imagePath = "/vky1p5/master/15/";
                } else {
                    imagePath = "/ww1l4/master/14/";
                }
            } else {
                imagePath = "/sn1e2/master/12/";
            }
        } else if ("GBA".equalsIgnoreCase(system)) {
            // GBA has the most splits: three fixed prefix groups, then T-X, Neter and Iyvsti, each
            // divided again by what follows the slash, with /po16sd/ for every other name.
            if (fileName.startsWith("H-J") || fileName.startsWith("Kivqerc") || fileName.startsWith("Mxepc")) {
                imagePath = "/poa1l7/master/17/";
            } else if (fileName.startsWith("P-S") || fileName.startsWith("Y-D")) {
                imagePath = "/pob1l8/master/18/";
            } else if (fileName.startsWith("Jvergi") || fileName.startsWith("K-O")) {
                imagePath = "/poc1l9/master/19/";
            } else if (fileName.startsWith("T-X")) {
                // Only T-X/W is split off; every other T-X name goes to /oko2l0/.
                if (fileName.startsWith("T-X/W")) {
                    imagePath = "/asd2l1/master/21/";
                } else {
                    imagePath = "/oko2l0/master/20/";
                }

            } else if (fileName.startsWith("Neter")) {
                // The groups G to J, K to P, Q to T and V to Z each have their own path; U, A to F
                // and any other character after the slash fall to /gyo2x2/.
                if (fileName.startsWith("Neter/G") || fileName.startsWith("Neter/H")
                        || fileName.startsWith("Neter/I") || fileName.startsWith("Neter/J")) {
                    imagePath = "/kjs2x3/master/23/";
                } else if (fileName.startsWith("Neter/K") || fileName.startsWith("Neter/L")
                        || fileName.startsWith("Neter/M") || fileName.startsWith("Neter/N")
                        || fileName.startsWith("Neter/O") || fileName.startsWith("Neter/P")) {
                    imagePath = "/jsu2x4/master/24/";
                } else if (fileName.startsWith("Neter/Q") || fileName.startsWith("Neter/R")
                        || fileName.startsWith("Neter/S") || fileName.startsWith("Neter/T")) {
                    imagePath = "/sa2x5/master/25/";
                } else if (fileName.startsWith("Neter/V") || fileName.startsWith("Neter/W")
                        || fileName.startsWith("Neter/X") || fileName.startsWith("Neter/Y")
                        || fileName.startsWith("Neter/Z")) {
                    imagePath = "/jia2x6/master/26/";
                } else {
                    imagePath = "/gyo2x2/master/22/";
                }
            } else if (fileName.startsWith("Iyvsti")) {
                // G to L, M to T together with V, and W to Z are split out; U, A to F and any
                // other character go to /iaus2i7/.
                if (fileName.startsWith("Iyvsti/G") || fileName.startsWith("Iyvsti/H")
                        || fileName.startsWith("Iyvsti/I") || fileName.startsWith("Iyvsti/J")
                        || fileName.startsWith("Iyvsti/K") || fileName.startsWith("Iyvsti/L")) {
                    imagePath = "/oaieu2x8/master/28/";
                } else if (fileName.startsWith("Iyvsti/M") || fileName.startsWith("Iyvsti/N")
                        || fileName.startsWith("Iyvsti/O") || fileName.startsWith("Iyvsti/P")
                        || fileName.startsWith("Iyvsti/Q") || fileName.startsWith("Iyvsti/R")
                        || fileName.startsWith("Iyvsti/S") || fileName.startsWith("Iyvsti/T")
                        || fileName.startsWith("Iyvsti/V")) {
                    imagePath = "/poqw2i9/master/29/";
                } else if (fileName.startsWith("Iyvsti/W") || fileName.startsWith("Iyvsti/X")
                        || fileName.startsWith("Iyvsti/Y") || fileName.startsWith("Iyvsti/Z")) {
                    imagePath = "/wety3l0/master/30/";
                } else {
                    imagePath = "/iaus2i7/master/27/";
                }
            } else {
                imagePath = "/po16sd/master/16/";
            }
        }

        // Only a system outside the seven handled leaves imagePath unset, so that case returns
        // null.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        String imageUrl = "https://raw.githubusercontent.com/example-owner" + imagePath + fileName;
        // Same percent escaping as the GitLab builder: 50%.png is requested as 50%25.png.
        return imageUrl.replace("%", "%25");
    }

    /**
     * Removes a game's Fetch download and its files, resets its database record, then calls the
     * listener. The work runs on the disk executor and the listener is called through the main
     * executor, so a caller on the main thread is not blocked and gets the callback on the main
     * thread.
     */
    public static void deleteFromQueue(Context context, GameItem gameItem, OnAgreedListener agreedListener) {
        // A null item has nothing to delete, so the listener is called at once on the caller's
        // thread, with no executor hop.
        if (gameItem == null) {
            agreedListener.onAccepted();
            return;
        }
        // The t2 and t3 timestamps are logged before and after the hand-off, so their gap shows
        // how long the task waited on the disk executor.
        GameLog.debug("Delete Frome Queue t2 = %s", System.currentTimeMillis());
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                GameLog.debug("Delete Frome Queue t3 = %s", System.currentTimeMillis());
                String filePath = FileUtils.getGameFilePath(gameItem);
                // Fetch removal is skipped when the item has no usable link; otherwise the id is
                // rebuilt from the same link and path as getDownloadId, so it names the download
                // made from createRequest.
                if (hasValidUrl(gameItem)) {
                    FetchProvider.Companion.getInstance().remove(DownloadIds.getUniqueId(gameItem.getFetchLink(), filePath));
                }
                // The game directory is deleted whether or not a Fetch entry was removed.
                FileUtils.deletePath(FileUtils.getGameDir(gameItem).getAbsolutePath());
                // Any Error or Exception from the database reset is discarded, so the listener
                // below still runs when the record cannot be reset.
                try {
                    DatabaseUtils.getGameDao(context).resetGame(gameItem.getUudd());
                } catch (Error | Exception ignored) {
                }

                // On this path a null listener is allowed and simply skipped; otherwise the
                // callback is posted to the main executor only after every deletion step has
                // finished.
                if (agreedListener != null) {
                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            agreedListener.onAccepted();
                        }
                    });
                }
            }
        });
    }

    /**
     * Overwrites the shared static value as given; there is no range check, so zero or negative
     * numbers are stored unchanged.
     */
    public static void setMaxConcurrent(int maxConcurrent) {
        DownloadUtils.maxConcurrent = maxConcurrent;
    }

    /**
     * Takes effect for buildSystemUrl calls made after it; the value needs a trailing slash
     * because folder names are appended directly.
     */
    public static void setBaseUrl(String baseUrl) {
        DownloadUtils.baseUrl = baseUrl;
    }

    /**
     * Builds a download URL from baseUrl, then a per-system folder, then a slash and the file
     * name. Codes compare case-insensitively, and folder names that contain spaces are not encoded
     * here.
     */
    public static String buildSystemUrl(String system, String fileName) {
        String systemFolder = baseUrl;
        if ("GB".equalsIgnoreCase(system)) {
            systemFolder += "Gameboy";
        } else if ("GBC".equalsIgnoreCase(system)) {
            systemFolder += "Gameboy Color";
        } else if ("GBA".equalsIgnoreCase(system)) {
            systemFolder += "Gameboy Advance";
        } else if ("SNES".equalsIgnoreCase(system)) {
            systemFolder += "Super Nintendo";
        } else if ("N64".equalsIgnoreCase(system)) {
            systemFolder += "Nintendo 64";
        } else if ("NES".equalsIgnoreCase(system)) {
            systemFolder += "Nintendo";
        } else if ("Genesis".equalsIgnoreCase(system)) {
            systemFolder += "Sega Genesis";
        } else if ("SMS".equalsIgnoreCase(system)) {
            systemFolder += "Sega Master System";
        } else if ("PSP".equalsIgnoreCase(system)) {
            systemFolder += "psp";
        } else if ("MSX 2".equalsIgnoreCase(system)) {
            systemFolder += "MSX 2";
        } else if ("MSX".equalsIgnoreCase(system)) {
            systemFolder += "MSX Computer";
        } else if ("PCE".equalsIgnoreCase(system)) {
            systemFolder += "TurboGrafx 16";
        } else if ("NGC".equalsIgnoreCase(system)) {
            systemFolder += "Neo Geo Pocket Color";
        } else if ("NDS".equalsIgnoreCase(system)) {
            systemFolder += "Nintendo DS";
        } else if ("PSX".equalsIgnoreCase(system)) {
            systemFolder += "Playstation";
        } else if ("DC".equalsIgnoreCase(system)) {
            systemFolder += "Dreamcast";
        } else if ("GameCube".equalsIgnoreCase(system)) {
            systemFolder += "GameCube";
        } else if ("Wii".equalsIgnoreCase(system)) {
            systemFolder += "nintendo-wii";
        } else if ("GG".equalsIgnoreCase(system)) {
            systemFolder += "Game Gear";
        } else if ("WSC".equalsIgnoreCase(system)) {
            systemFolder += "WonderSwan";
        } else if ("SegaCD".equalsIgnoreCase(system)) {
            systemFolder += "SegaCD";
        } else if ("7800".equalsIgnoreCase(system)) {
            systemFolder += "A7800";
        } else if ("Lynx".equalsIgnoreCase(system)) {
            systemFolder += "ALynx";
        } else if ("MAME2003+".equalsIgnoreCase(system)) {
            systemFolder += "MAME03P";
        } else if ("Arcade".equalsIgnoreCase(system)) {
            systemFolder += "ArcadeFb";
        } else if ("NGP".equalsIgnoreCase(system)) {
            systemFolder += "NGPP";
        } else if ("PS2".equalsIgnoreCase(system)) {
            systemFolder += "Playstation2";
        } else if ("C64".equalsIgnoreCase(system)) {
            systemFolder += "Commodore 64";
        } else if ("Neo Geo".equalsIgnoreCase(system)) {
            systemFolder += "Neo Geo";
        } else if ("MAME".equalsIgnoreCase(system)) {
            systemFolder += "MAME 037b11";
        } else if ("2600".equalsIgnoreCase(system)) {
            systemFolder += "Atari 2600";
        } else {
            // A code with no mapping is used as the folder name itself; a null code matches
            // nothing, and string concatenation then appends the text null.
            systemFolder += system;
        }

        // For example, GBC with Game.zip gives baseUrl followed by Gameboy Color/Game.zip.
        return systemFolder + "/" + fileName;
    }
}
