/*
 * Click callback for the unlock dialog's buy button: it ignores its Boolean and opens the premium
 * screen from the fragment's context.
 */
package app.stickers.collection

import app.billing.BillingViewModel

class BuyProClickHandler(private val fragment: StickerCollectionFragment<*>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val viewModel = fragment.mainViewModel
        val context = fragment.requireContext()
        BillingViewModel.startPremiumActivity(context)
    }
}
