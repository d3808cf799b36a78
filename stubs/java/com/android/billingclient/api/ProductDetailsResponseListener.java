// Stand-in for the Play Billing client (com.android.billingclient.api.ProductDetailsResponseListener): not served by any registry.
package com.android.billingclient.api;

import java.util.List;

/** Answer of {@link BillingClient#queryProductDetailsAsync}. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
