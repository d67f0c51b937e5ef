/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2core), written for this app. */
package com.tonyodev.fetch2core;

/** A callback that receives one result. */
public interface Func<R> {
    void call(R result);
}
