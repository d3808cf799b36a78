/*
 * Subclasses BillingClient and forwards each overridden call unchanged to the wrapped client. Only
 * launchBillingFlow has a side effect: it appends ids to launched and then forwards.
 */
package com.android.billingclient.api

import android.app.Activity

/** Passes every call on to [client] and keeps the product ids of each billing flow launched. */
class LaunchRecorder(private val client: BillingClient) : BillingClient() {

    /**
     * Never cleared; it grows in call order with one entry per product of each flow, and
     * duplicates are kept.
     */
    val launched = mutableListOf<String>()

    override fun isReady() = client.isReady()

    override fun startConnection(listener: BillingClientStateListener) = client.startConnection(listener)

    override fun endConnection() = client.endConnection()

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        client.queryPurchasesAsync(params, listener)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        client.queryProductDetailsAsync(params, listener)

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Ids are recorded before the wrapped launch, so they are kept whatever result that launch
        // returns.
        params.productDetailsParamsList.forEach { launched += it.productDetails.productId }
        return client.launchBillingFlow(activity, params)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        client.acknowledgePurchase(params, listener)
}
