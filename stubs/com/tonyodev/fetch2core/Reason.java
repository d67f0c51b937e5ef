/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2core), written for this app. */
package com.tonyodev.fetch2core;

/** Why an observer of a download is told of it. */
public enum Reason {
    DOWNLOAD_ADDED, DOWNLOAD_QUEUED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_COMPLETED, DOWNLOAD_PAUSED,
    DOWNLOAD_RESUMED, DOWNLOAD_ERROR, DOWNLOAD_REMOVED
}
