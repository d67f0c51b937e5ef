/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2), written for this app. */
package com.tonyodev.fetch2;

/** Why a download or a request failed. */
public enum Error {
    NONE, FILE_NOT_FOUND, REQUEST_NOT_SUCCESSFUL, CONNECTION_FAILED
}
