/*
 * Subscription purchase screen that asks the shared view model for products and fills each plan
 * card's price and savings text as the product list arrives. It shows a success toast and closes
 * when a purchase is emitted. Plan cards use single selection kept in selectedView. Selecting a
 * card marks it, and selecting the same card again launches billing for selectedProductId. At
 * startup the monthly card and the monthly product are selected.
 */
package com.design.studio.ui.premium

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.Purchase
import com.logo.maker.studio.R
import app.binding2.ContainerBinding as ActivityPremiumBinding
import app.premium.ui.PremiumActivityBase
import app.premium.ui.PremiumActivityActionListener
import app.premium.ui.PremiumActivityClickListener
import app.dialogs.ActionClickDispatcher
import extensions.toast

class PremiumActivity : PremiumActivityBase<ViewBinding>() {

  override fun createBinding(): ViewBinding = ActivityPremiumBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // The query starts before observing, but LiveData still hands the observer its latest value,
    // so an early result is not lost.
    mainViewModel.queryProducts()
    mainViewModel.products.observe(this, Observer {
      // A null product list is ignored, and the price views keep their current text.
      it ?: return@Observer

      for (product in it) {
        // Products are matched by exact id string, and any other id is skipped.
        when (product.productId) {
          "monthly.logo.maker.studio.brand.maker" -> {
            // The price is taken from the first pricing phase of the first offer, and it falls
            // back to empty text when any link in that chain is null.
            binding<ActivityPremiumBinding>().contentView.monthlyPriceTextView.text =
              product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
            // The discounted monthly price view is hidden whenever the monthly price is filled.
            binding<ActivityPremiumBinding>().contentView.monthlyDiscountedPriceTextView.visibility = View.GONE
          }
          "annual.logo.maker.studio.graphic.design.software" -> {
            binding<ActivityPremiumBinding>().contentView.annualPriceTextView.text =
              product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
            // The second argument is 12 here and 6 for the six-month plan. The result is placed
            // into premium_saving as "<saving> %".
            val saving = mainViewModel.yearlySavingsText(product, 12f)
            binding<ActivityPremiumBinding>().contentView.annualSavingTextView.text = getString(R.string.premium_saving, "$saving %")
          }
          "6months.logo.maker.graphic.design.software" -> {
            binding<ActivityPremiumBinding>().contentView.sixMonthsPriceTextView.text =
              product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
            val saving = mainViewModel.yearlySavingsText(product, 6f)
            binding<ActivityPremiumBinding>().contentView.sixMonthsSavingTextView.text = getString(R.string.premium_saving, "$saving %")
          }
        }
      }
    })

    // Every emitted value, null included, shows the toast and closes the screen.
    mainViewModel.purchases.observe(this, Observer<Purchase?> {
      toast(R.string.success_purchase)
      finish()
    })

    binding<ActivityPremiumBinding>().contentView.permissionButton.setOnClickListener(this::requestPermission)

    val monthlyCard = binding<ActivityPremiumBinding>().contentView.monthlyCard
    // After this call selectedView is the monthly card, so a later selectPlanCard call with that
    // card launches billing instead of reselecting it.
    selectMonthlyPlan(monthlyCard)
    binding<ActivityPremiumBinding>().contentView.monthlyCard.setOnClickListener(PremiumActivityActionListener(this, 0))
    binding<ActivityPremiumBinding>().contentView.firstCardView.setOnClickListener(ActionClickDispatcher(17, this))
    binding<ActivityPremiumBinding>().contentView.actionCardView.setOnClickListener(PremiumActivityClickListener(this, 1))
    binding<ActivityPremiumBinding>().contentView.closeButton.setOnClickListener(PremiumActivityClickListener(this, 0))
    binding<ActivityPremiumBinding>().contentView.privacyPolicyTextView.setOnClickListener(this::privacyPolicyClick)
    // Starts billing for selectedProductId, the plan card last selected.
    binding<ActivityPremiumBinding>().contentView.subscribeButton.setOnClickListener(PremiumActivityActionListener(this, 1))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Up navigation reports RESULT_CANCELED to the caller before closing.
        setResult(Activity.RESULT_CANCELED)
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  // Selecting the card that is already selected starts the purchase flow.
  fun selectPlanCard(view: View?) {
    // The comparison is by reference, so only the exact view that is already selected counts as a
    // confirming tap.
    if (selectedView == view) {
      mainViewModel.launchBillingFlow(this, selectedProductId)
    } else {
      // The previous card is deselected first so that only one card shows the selected state.
      selectedView?.isSelected = false
      selectedView = view
      view?.isSelected = true
    }
  }

  fun selectMonthlyPlan(card: View?) {
    selectPlanCard(card)
    binding<ActivityPremiumBinding>().contentView.subscribeButton.text = getString(R.string.action_subscribe)
    // This is the same id as the monthly branch used when filling prices.
    selectProduct("monthly.logo.maker.studio.brand.maker")
  }

  companion object
  { const val REQUEST_CODE = 0 }
}
