// Stand-in for the Play Billing client (com.android.billingclient.api.PurchasesUpdatedListener): not served by any registry.
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a purchase flow; purchases is null when the flow failed. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
