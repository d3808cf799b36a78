/*
 * Connects the screen layer to a BillingRepository. On creation it starts the billing connection
 * and routes every purchase the repository reports into handlePurchase, which acknowledges the
 * purchase and marks the user upgraded. Upgrade state is kept in step in two places: the
 * isUpgraded LiveData and the "Pref.IsUpgraded" preference. handlePurchase and queryPurchases
 * write both, and loadIsUpgraded reads the preference without a ViewModel. Product details go into
 * products, while monthlyDetails and yearlyDetails feed the two savings percentages.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import app.livedata.SingleLiveEvent
import prefs.AppPreferences
import premium.PremiumHelper
import app.viewmodel2.AppViewModel
import extensions.formatDecimal

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.design.studio.ui.premium.PremiumActivity
import com.design.studio.ui.premium.PremiumNonBuyerActivity

class BillingViewModel(
    application: Application,
    val billingRepository: BillingRepository
) : AppViewModel(application) {

    /**
     * One-shot event carrying each handled purchase, posted only after the upgrade flag has been
     * stored.
     */
    private val mutablePurchases = SingleLiveEvent<Purchase>()

    val purchases: SingleLiveEvent<Purchase> = mutablePurchases

    private val mutableIsUpgraded = MutableLiveData<Boolean>()

    val isUpgraded: MutableLiveData<Boolean> = mutableIsUpgraded

    internal val mutableProducts = MutableLiveData<List<ProductDetails>>()

    val products: MutableLiveData<List<ProductDetails>> = mutableProducts

    init {
        billingRepository.startConnection(BillingInitializer(this));
        // Each batch of purchases from the repository is handled one at a time, and handlePurchase
        // drops the pending ones.
        billingRepository.purchasesListener = { newPurchases ->
            newPurchases.forEach {
                handlePurchase(it)
            }
        }
    }

    var monthlyDetails: ProductDetails? = null;
    var yearlyDetails: ProductDetails? = null;

    fun yearlySavingsText(product: ProductDetails, monthPrice: Float): String {
        // Both prices come from the first pricing phase of the first offer, in micros. With no
        // yearlyDetails the divisor falls back to 1, and a product without a price gives 0, so the
        // result is 100.
        var monthPriceFromYear = yearlyDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toFloat() ?: 1f;
        var yearlyPrice = product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toFloat() ?: 0f;
        // Example: product 60000000 micros, monthPrice 10 and yearlyDetails 10000000 micros give
        // 60000000/10/10000000*100 = 60, so the text is 100 - 60 = 40, formatted to two decimals.
        return (100 - (yearlyPrice/monthPrice/monthPriceFromYear*100)).let { formatDecimal(2, it) };
    }

    fun monthlySavingsText(product: ProductDetails, monthPrice: Float): String {
        // Same formula as yearlySavingsText, but the divisor comes from monthlyDetails.
        var monthPriceFromYear = monthlyDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toFloat() ?: 1f;
        var yearlyPrice = product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toFloat() ?: 0f;
        return (100 - (yearlyPrice/monthPrice/monthPriceFromYear*100)).let { formatDecimal(2, it) };
    }

    fun launchBillingFlow(activity: AppCompatActivity, sku: String) {
        billingRepository.launchBillingFlowSubscription(
            activity,
            sku
        );
    }

    private fun handlePurchase(purchase: Purchase) {
        launch {
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // ignore pending purchases!
                return@launch
            }

            // The acknowledge call runs before the flag and the event are posted.
            if (!purchase.isAcknowledged) {
                billingRepository.acknowledgePurchase(purchase)
            }

            // update purchase state
            mutableIsUpgraded.postValue(true)
            AppPreferences.putBoolean("Pref.IsUpgraded", true)

            // publish purchase event
            mutablePurchases.postValue(purchase)
        }
    }

    /** Queries the subscription details again (and refreshes the purchases), see BillingInitializer. */
    fun queryProducts() {
        billingRepository.startConnection(BillingInitializer(this))
    }

    fun queryPurchases() {
        launch {
            // Unlike handlePurchase, this can set the flag back to false when the repository
            // reports no purchase.
            val isUpgraded = billingRepository.hasAnyPurchase()

            mutableIsUpgraded.postValue(isUpgraded)
            AppPreferences.putBoolean("Pref.IsUpgraded", isUpgraded)
        }
    }

    companion object {
        @JvmStatic
        fun loadIsUpgraded(): Boolean {
            // Reads the flag written by handlePurchase and queryPurchases, and is false until one
            // of them has run.
            return AppPreferences.preferences.getBoolean("Pref.IsUpgraded", false)
        }

        @JvmStatic
        fun startPremiumActivity(context: Context) {
            // Premium branch on the basis of is buyer or non-buyer.
            val isBuyer = PremiumHelper.isBuyer();
            // Picks one of the two premium screens from the result of PremiumHelper.isBuyer().
            val intent =
                if (isBuyer) Intent(context, PremiumNonBuyerActivity::class.java)  else Intent(context, PremiumActivity::class.java)
            context.startActivity(intent)
        }
}
}
