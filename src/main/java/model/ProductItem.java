/*
 * A plain mutable holder of a store product's code and type.
 */
package model;

/** A product of the store: its code and type ("subs" or "inapp-…"). */
public class ProductItem {
    private String code;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares the type exactly and case-sensitively, so a null type, "SUBS" or any inapp type
     * counts as not a subscription.
     */
    public boolean isSubscription() {
        return "subs".equals(type);
    }
}
