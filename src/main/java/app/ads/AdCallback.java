/*
 * A single-method callback; its boolean is the outcome of the flow.
 */
package app.ads;

/** Told how an ad flow ended. */
public interface AdCallback {
    void onResult(boolean result);
}
