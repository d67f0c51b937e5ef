/*
 * An immutable record of one purchase of one product: its token and its purchased and acknowledged
 * flags.
 */
package model;

import java.util.Collections;
import java.util.List;

/** A purchase of one product. */
public class Purchase {
    private final ProductItem product;
    private final String purchaseToken;
    private final boolean purchased;
    private final boolean acknowledged;

    public Purchase(ProductItem product, String purchaseToken, boolean purchased, boolean acknowledged) {
        this.product = product;
        this.purchaseToken = purchaseToken;
        this.purchased = purchased;
        this.acknowledged = acknowledged;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Acknowledged purchases need no more processing. */
    public boolean isProcessed() {
        // Gives the same value as isAcknowledged, so a purchase that is purchased but not yet
        // acknowledged is still unprocessed.
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductCode() {
        // Reads the code from the product, so a null product throws a NullPointerException here.
        return product.getCode();
    }

    public List<ProductItem> getProductItems() {
        // A fixed list of exactly this one product; adding to it or removing from it throws
        // UnsupportedOperationException.
        return Collections.singletonList(product);
    }
}
