// Stand-in for the Play Billing client (com.android.billingclient.api.PurchasesResponseListener): not served by any registry.
package com.android.billingclient.api;

import java.util.List;

/** Answer of {@link BillingClient#queryPurchasesAsync}. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
