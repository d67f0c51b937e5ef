/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2core), written for this app. */
package com.tonyodev.fetch2core;

/** Observes the changes of one download. */
public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
