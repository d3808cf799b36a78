package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.acknowledgePurchase
import android.app.Activity
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.design.studio.app.DesignStudioApp

class BillingRepository(
    app: DesignStudioApp,
) {

    val skuDetailsMap = HashMap<String, ProductDetails>()
    fun startConnection(eventListener: () -> Unit) {
        // An early return here skips building a new listener and rebinding. The caller's callback
        // runs straight away.
        if (billingClient.isReady) {
            eventListener.invoke()
            return
        }

        val client = billingClient
        val listener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The callback runs only when the result code is 0. Any other code is dropped
                // without notifying the caller.
                if (billingResult.responseCode == 0) {
                    eventListener.invoke()
                }
            }

            override fun onBillingServiceDisconnected() {
                // This calls startConnection again with the same callback. The check at the top
                // stops it once isReady holds.
                startConnection(eventListener)
            }
        }

        // startConnection reports an already valid connection at once, drops a call made while
        // connecting or after the client was closed, and otherwise binds the Play Store billing
        // service (package com.android.vending), answering "unavailable" when it cannot.
        client.startConnection(listener)
    }

    var billingClient = BillingClient.newBuilder(app).enablePendingPurchases().setListener(
        { billingResult, list ->
            if (billingResult.responseCode == 0) {
                 // purchasesListener is read when the callback fires, so it can be assigned after
                 // construction.
                 if (list != null && purchasesListener != null) {
                     purchasesListener?.invoke(list)
                }
            }
        }
    ).build()

    suspend fun queryPurchasesByType(productType: String): Boolean {
        val client = billingClient
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        // queryPurchasesAsync answers at once with an empty list when the client is not ready or
        // the product type is empty, and otherwise waits for the Play Store's answer.
        val purchases = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build())
        // A missing purchaseState defaults to 1 and is counted. Only entries whose state is
        // exactly 4 are excluded.
        return purchases.purchasesList.any { it.purchaseState != Purchase.PurchaseState.PENDING }
    }

    suspend fun hasAnyPurchase(): Boolean {
        // The "inapp" query runs only when no "subs" purchase matched.
        if (queryPurchasesByType("subs")) {
            return true
        }
        if (queryPurchasesByType("inapp")) {
            return true
        }
        return false
    }

    var purchasesListener: ((purchases: List<Purchase>) -> Unit?)? = null


    suspend fun querySubscriptionDetails(): ProductDetailsResult {
        val client = billingClient
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        val skuList = listOf(
            "weekly.logo.maker.design.studio",
            "monthly.logo.maker.studio.brand.maker",
            "annual.logo.maker.studio.graphic.design.software",
            "trial.annual.logo.maker.studio.graphic.design.software",
            "6months.logo.maker.graphic.design.software"
        )


        val productList = skuList.map { id ->
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(id)
            productBuilder.setProductType("subs")
            productBuilder.build()
        }
        // build() rejects an empty product list and a mix of "inapp" and "subs" products; every
        // id above is built as "subs".
        paramsBuilder.setProductList(productList)
        val params = paramsBuilder.build()

        // queryProductDetails answers at once with an empty list when the client is not ready or
        // querying product details is not supported.
        val result = client.queryProductDetails(params)

        // productDetailsList may be null. Details with an equal productId replace earlier map
        // entries.
        result.productDetailsList?.forEach {
            skuDetailsMap[it.productId] = it
        }

        return result
    }

    /**
     * Starts the Play purchase flow for the subscription [productId], with the first offer of its
     * queried details. Answers false when the details were not queried (the product is unknown
     * to the store) or the flow did not start; the purchase itself arrives in purchasesListener.
     */
    fun launchBillingFlowSubscription(activity: Activity, productId: String): Boolean {
        val details = skuDetailsMap[productId] ?: return false
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return false
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()
        return billingClient.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK
    }

    /** Acknowledges [purchase] with the store (unacknowledged purchases are refunded by Play). */
    suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        return billingClient.acknowledgePurchase(params)
    }
}
