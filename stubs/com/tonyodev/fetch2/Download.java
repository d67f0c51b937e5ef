/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2), written for this app. */
package com.tonyodev.fetch2;

/** A snapshot of one download. */
public interface Download {
    int getId();

    String getUrl();

    Status getStatus();

    Error getError();

    /** Percent done, or -1 while the size is unknown. */
    int getProgress();
}
