/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2core), written for this app. */
package com.tonyodev.fetch2core;

/** A callback that receives one result, which may be null. */
public interface Func2<R> {
    void call(R result);
}
