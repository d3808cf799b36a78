package app.billing

class BillingInitializer(private val viewModel: BillingViewModel) : Function0<Unit>
{
    override fun invoke() {
        viewModel.launch {
            viewModel.billingRepository.querySubscriptionDetails().apply {
                viewModel.yearlyDetails = productDetailsList?.firstOrNull { it.productId == "monthly.logo.maker.studio.brand.maker" }
                viewModel.monthlyDetails = productDetailsList?.firstOrNull { it.productId == "weekly.logo.maker.design.studio" }
                // productDetailsList may be null; the null is posted unchanged, and both details fields are then
                // null.
                viewModel.mutableProducts.postValue(productDetailsList)
            }
        }

        // Started by its own launch call, so nothing here waits for the details query above.
        viewModel.launch(QueryPurchasesCoroutine(viewModel))
    }
}
