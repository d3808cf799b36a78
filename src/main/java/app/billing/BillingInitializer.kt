package app.billing

class BillingInitializer(private val viewModel: BillingViewModel) : Function0<Unit>
{
    override fun invoke() {
        viewModel.launch {
            viewModel.billingRepository.querySubscriptionDetails().apply {
                viewModel.yearlyDetails = skus?.firstOrNull { it.productId == "monthly.logo.maker.studio.brand.maker" }
                viewModel.monthlyDetails = skus?.firstOrNull { it.productId == "weekly.logo.maker.design.studio" }
                // skus may be null; the null is posted unchanged, and both details fields are then
                // null.
                viewModel.mutableProducts.postValue(skus)
            }
        }

        // Started by its own launch call, so nothing here waits for the details query above.
        viewModel.launch(QueryPurchasesCoroutine(viewModel))
    }
}
