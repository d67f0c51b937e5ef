/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2), written for this app. */
package com.tonyodev.fetch2;

/** A file to fetch from url into file. Its id is made from the two. */
public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
