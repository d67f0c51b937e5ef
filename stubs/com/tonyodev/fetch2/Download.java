/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2), written for this app. */
package com.tonyodev.fetch2;

/** A snapshot of one download. */
public interface Download {
    int getId();

    String getUrl();

    String getFile();

    Status getStatus();

    Error getError();

    long getDownloaded();

    /** The file's size in bytes, or -1 while it is unknown. */
    long getTotal();

    /** Percent done, or -1 while the size is unknown. */
    int getProgress();
}
