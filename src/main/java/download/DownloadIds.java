/*
 * Derives a download id by building a Fetch Request for url and file and reading its id, so it
 * equals the id of a Request built from the same pair.
 */
package download;

import com.tonyodev.fetch2.Request;

public class DownloadIds {
    /** The id that the download of url into file gets. */
    public static int getUniqueId(String url, String file) {
        return new Request(url, file).getId();
    }
}
