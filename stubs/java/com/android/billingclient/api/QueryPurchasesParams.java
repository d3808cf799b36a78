// Stand-in for the Play Billing client (com.android.billingclient.api.QueryPurchasesParams): not served by any registry.
package com.android.billingclient.api;

/** Which product type (BillingClient.ProductType) {@link BillingClient#queryPurchasesAsync} lists. */
public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
