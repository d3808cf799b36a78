package app.billing

import prefs.AppPreferences

/**
 * Started by BillingInitializer once billing is connected: asks the store whether any purchase
 * is recorded and stores the answer as the upgraded state (the same as BillingViewModel.queryPurchases).
 */
class QueryPurchasesCoroutine(private val viewModel: BillingViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val isUpgraded = viewModel.billingRepository.hasAnyPurchase()

        viewModel.isUpgraded.postValue(isUpgraded)
        AppPreferences.putBoolean("Pref.IsUpgraded", isUpgraded)
    }
}
