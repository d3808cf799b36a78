package app.billing

import aa.i_2
import aa.r_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.design.studio.app.DesignStudioApp
import p2.a0_2
import p2.b0_2
import p2.c0_2
import p2.c_2
import p2.d
import p2.f_2
import p2.g_2
import p2.k_2
import p2.l_2
import p2.o_2
import p2.u_2
import p2.v_2
import p2.w

class BillingRepository(
    app: DesignStudioApp,
) {

    val skuDetailsMap = HashMap<String, g_2>()
    fun startConnection(eventListener: () -> Unit) {
        // An early return here skips building a new listener and rebinding. The caller's callback
        // runs straight away.
        if (billingClient.z0()) {
            eventListener.invoke()
            return
        }

        val client = billingClient
        val listener = object : d {
            override fun a(billingResult: f_2) {
                // The callback runs only when the result code is 0. Any other code is dropped
                // without notifying the caller.
                if (billingResult.a == 0) {
                    eventListener.invoke()
                }
            }

            override fun b() {
                // This calls startConnection again with the same callback. The check at the top
                // stops it once z0() holds.
                startConnection(eventListener)
            }
        }

        // connection state 1 means connecting, 3 means closed
        if (client.z0()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
            listener.a(w.i)
        } else if (client.u == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
            listener.a(w.d)
        } else if (client.u == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            listener.a(w.j)
        } else {
            // u is set to 1 before binding, so a second call made meanwhile takes the u == 1
            // branch instead of binding twice.
            client.u = 1
            val broadcastManager: b0_2 = client.x
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
            val receiver = broadcastManager.u as a0_2
            val context = broadcastManager.t as Context
            // The flag keeps the purchases receiver from being registered more than once across
            // reconnects.
            if (!receiver.b) {
                context.registerReceiver(receiver.c.u as a0_2, filter)
                receiver.b = true
            }
            i_2.e("BillingClient", "Starting in-app billing setup.")
            client.A = v_2(client, listener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services: List<ResolveInfo>? = client.y.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo: ServiceInfo? = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    // Only a service component from the com.android.vending package is accepted
                    // for binding.
                    if ("com.android.vending" == packageName && name != null) {
                        val componentName = ComponentName(packageName, name)
                        // The component is set on a copy, so the query intent stays unchanged.
                        val bindIntent = Intent(intent)
                        bindIntent.component = componentName
                        bindIntent.putExtra("playBillingLibraryVersion", client.v)
                        // A flag value of 1 is Context.BIND_AUTO_CREATE.
                        if (client.y.bindService(bindIntent, client.A, 1)) {
                            i_2.e("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        i_2.f("BillingClient", "Connection to Billing service is blocked.")
                    } else {
                        i_2.f("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            // u goes back to 0 when binding did not return above, so a later call can retry.
            client.u = 0
            i_2.e("BillingClient", "Billing service unavailable on device.")
            listener.a(w.c)
        }
    }

    var billingClient = p2.b_2(
        true,
        app,
        { billingResult, list ->
            if (billingResult.a == 0) {
                 // purchasesListener is read when the callback fires, so it can be assigned after
                 // construction.
                 if (list != null && purchasesListener != null) {
                     purchasesListener?.invoke(list)
                }
            }
        }
    )

    suspend fun queryPurchasesByType(productType: String): Boolean {
        val client = billingClient
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val purchasesResult = lj.n<k_2>(null)
        val listener = c_2(purchasesResult)

        if (!client.z0()) {
            // Each early-failure branch completes the listener directly with aa.b_2.w.
            listener.c(w.j, aa.b_2.w)
        } else if (TextUtils.isEmpty(productType)) {
            i_2.f("BillingClient", "Please provide a valid product type.")
            listener.c(w.e, aa.b_2.w)
        } else if (client.D0(p2.r_2(client, productType, listener, 0), 30000L, o_2(0, listener), client.A0()) == null) {
            listener.c(client.C0(), aa.b_2.w)
        }
        val purchases = purchasesResult.Q()
        // A missing purchaseState defaults to 1 and is counted. Only entries whose state is
        // exactly 4 are excluded.
        return purchases.b.any { it.c.optInt("purchaseState", 1) != 4 }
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


    suspend fun querySubscriptionDetails(): p2.i_2 {
        val client = billingClient
        val paramsBuilder = l_2.a_2()
        val skuList = listOf(
            "weekly.logo.maker.design.studio",
            "monthly.logo.maker.studio.brand.maker",
            "annual.logo.maker.studio.graphic.design.software",
            "trial.annual.logo.maker.studio.graphic.design.software",
            "6months.logo.maker.graphic.design.software"
        )


        val productList = skuList.map { id ->
            val productBuilder = l_2.b_2.a_2()
            productBuilder.a = id
            productBuilder.b = "subs"
            if (id == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            l_2.b_2(productBuilder)
        }
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        var hasInApp = false
        var hasSubs = false
        for (product in productList) {
            hasInApp = hasInApp or (product.b == "inapp")
            hasSubs = hasSubs or (product.b == "subs")
        }
        // Every id above is built as "subs", so hasInApp stays false here.
        if (hasInApp && hasSubs) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = r_2.t(productList)
        val params = l_2(paramsBuilder)

        val skuDetailsResult = lj.n<p2.i_2>(null)
        val listener = c_2(skuDetailsResult)
        if (!client.z0()) {
            listener.b(w.j, ArrayList())
        } else if (!client.I) {
            i_2.f("BillingClient", "Querying product details is not supported.")
            listener.b(w.o, ArrayList())
        } else if (client.D0(c0_2(client, params, listener), 30000L, u_2(1, listener), client.A0()) == null) {
            listener.b(client.C0(), ArrayList())
        }

        val result = skuDetailsResult.Q()

        // b may be null. Details with an equal c key replace earlier map entries.
        result.b?.forEach {
            skuDetailsMap[it.c] = it
        }

        return result
    }
}
