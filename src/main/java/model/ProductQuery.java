/*
 * An immutable holder of one product code. It can be built only through Builder, because the
 * constructor is private, and each call to build makes a new query.
 */
package model;

/** Names the product that a purchase is launched for. */
public class ProductQuery {
    private final String productCode;

    private ProductQuery(String productCode) {
        this.productCode = productCode;
    }

    public static class Builder {
        private final String productCode;

        public Builder(String productCode) {
            this.productCode = productCode;
        }

        public ProductQuery build() {
            return new ProductQuery(productCode);
        }
    }
}
