/*
 * Callback that DialogUtils.showAgreementDialog runs once agreement is given or already stored.
 */
package com.solvinex.retro_saga.common;

public interface OnAgreedListener {
    void onAccepted();
}
