/*
 * Delivers a billing result together with the query's data of type T in a single call.
 */
package listener;

import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

/** Receives the result of a billing query. */
public interface ResultCallback<T> {
    void onResult(BillingEasyResult result, T data);
}
