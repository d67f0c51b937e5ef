/*
 * Carries a billing call's State, with two flags derived from it once in the constructor.
 * isSuccess and isValid are both true only for SUCCESS, so a user cancel or a not-owned error
 * reads as a failure just like ERROR_OTHER.
 */
package com.solvinex.retro_saga.s3.s1.lib.billing.base.info;

/** The outcome of a billing call. */
public class BillingEasyResult {
    public enum State {
        SUCCESS, ERROR_USER_CANCEL, ERROR_NOT_OWNED, ERROR_OTHER
    }

    public final boolean isSuccess;
    public final boolean isValid;
    public final State state;

    public BillingEasyResult(State state) {
        this.state = state;
        this.isSuccess = state == State.SUCCESS;
        this.isValid = isSuccess;
    }
}
