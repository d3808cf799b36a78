/*
 * Shows the subscription plans, fills each plan's price and saving labels from the product list
 * that mainViewModel publishes, and lets the user pick one plan card. The inherited selectedView
 * and selectedProductId fields hold the current choice: each card tap first goes through
 * selectPlan and then records its product id. A tap on the card that is already selected, or on
 * the subscribe button, starts the billing flow for that product. Any emission on purchases shows
 * a success message and closes the screen.
 */
package com.design.studio.ui.premium

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import app.binding2.ContainerBinding2
import app.premium.ui.PremiumNonBuyerActivityBase
import app.premium.ui.PremiumNonBuyerClickListener

import com.logo.maker.studio.R

import extensions.showMessage

class PremiumNonBuyerActivity : PremiumNonBuyerActivityBase<ContainerBinding2>() {

    override fun createBinding() = ContainerBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is looked up by id rather than through the binding, so the inflated layout
        // must contain a view with R.id.toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mainViewModel.run {
            // Requests the product details; the results arrive later through the products LiveData
            // that is observed just below.
            queryProducts()
            products.observe(this@PremiumNonBuyerActivity) { productDetailsList ->
                productDetailsList?.forEach { productDetails ->
                    fun priceText() = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    // The second argument of monthlySavingsText is the number of weeks in the plan's period
                    when (productDetails.productId) {
                        "weekly.logo.maker.design.studio" -> {
                            // priceText is the formatted price of the first pricing phase of the
                            // first offer, and it is null when any step is missing, so the label
                            // is blanked rather than showing "null".
                            binding.contentView.weeklyPriceTextView.text = priceText() ?: ""
                            // The weekly plan shows only its price; its discounted price and
                            // saving labels are hidden.
                            binding.contentView.weeklyDiscountedPriceTextView.isVisible = false
                            binding.contentView.weeklySavingTextView.isVisible = false
                        }
                        "annual.logo.maker.studio.graphic.design.software" -> {
                            binding.contentView.annualPriceTextView.text = priceText() ?: ""
                            // The savings value is put into the premium_saving string with " %"
                            // appended, the same format the half-yearly and monthly branches use.
                            val savings = mainViewModel.monthlySavingsText(productDetails, 52.1429F)
                            binding.contentView.annualSavingTextView.text =
                                getString(R.string.premium_saving, "$savings %")
                        }
                        "6months.logo.maker.graphic.design.software" -> {
                            binding.contentView.halfYearlyPriceTextView.text = priceText() ?: ""
                            binding.contentView.halfYearlySavingTextView.text = getString(
                                    R.string.premium_saving,
                                    "${mainViewModel.monthlySavingsText(productDetails, 26.0712F)} %"
                            )
                        }
                        "monthly.logo.maker.studio.brand.maker" -> {
                            binding.contentView.monthlyPriceTextView.text = priceText() ?: ""
                            // The monthly plan hides its discounted price but, unlike weekly,
                            // still shows a saving.
                            binding.contentView.monthlyDiscountedPriceTextView.isVisible = false
                            binding.contentView.monthlySavingTextView.text = getString(
                                    R.string.premium_saving,
                                    "${mainViewModel.monthlySavingsText(productDetails, 4.3452F)} %"
                            )
                        }
                    }
                }
            }
            // The emitted value is ignored, so every emission is treated as a successful purchase
            // and ends the activity.
            purchases.observe(this@PremiumNonBuyerActivity) {
                showMessage(R.string.success_purchase)
                finish()
            }
        }


        // The continue button is handled by a separate listener object, built with this activity
        // and position 0, rather than by selectPlan.
        binding.contentView.continueButton.setOnClickListener(PremiumNonBuyerClickListener(this, 0))
        binding.contentView.weeklyCard.apply {
            // The weekly card is selected during creation, so a plan is already chosen and the
            // weekly product id is recorded before the user taps anything.
            onWeeklyCardSelected(this)
            setOnClickListener { onWeeklyCardSelected(this) }
        }

        binding.contentView.monthlyCard.setOnClickListener {
            // selectPlan runs before selectProduct, so a second tap on this card launches billing
            // with the id stored by the first tap, which is this same product.
            selectPlan(it)
            binding.contentView.subscribeButton.text = getString(R.string.action_subscribe)
            selectProduct("monthly.logo.maker.studio.brand.maker")
        }

        binding.contentView.halfYearlyCard.setOnClickListener {
            selectPlan(it)
            binding.contentView.subscribeButton.text = getString(R.string.action_subscribe)
            selectProduct("6months.logo.maker.graphic.design.software")
        }
        binding.contentView.annualCard.apply {
            setOnClickListener {
                selectPlan(this)
                binding.contentView.subscribeButton.text = getString(R.string.action_subscribe)
                selectProduct("annual.logo.maker.studio.graphic.design.software")
            }
        }
        binding.contentView.subscribeButton.setOnClickListener {
            // Passing selectedView to selectPlan always takes the purchase branch, even when
            // nothing is selected, because null == null.
            selectPlan(selectedView)
        }
    }

    // Selecting the already selected plan starts the purchase
    fun selectPlan(view: View?) {
        // Otherwise the old card is deselected and the new one is marked selected, so at most one
        // card shows the selected state at a time.
        if (selectedView == view) {
            mainViewModel.launchBillingFlow(this@PremiumNonBuyerActivity, selectedProductId)
        } else {
            selectedView?.isSelected = false
            selectedView = view
            view?.isSelected = true
        }
    }


    fun onWeeklyCardSelected(weeklyCard: View) {
        selectPlan(weeklyCard)
        binding.contentView.subscribeButton.text = getString(R.string.action_subscribe)
        selectProduct("weekly.logo.maker.design.studio")
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The Up arrow closes the screen and reports RESULT_CANCELED to the caller.
        android.R.id.home -> {
            setResult(Activity.RESULT_CANCELED)
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val initialPosition = 0
    }
}
