/*
 * Builds BillingViewModel instances for ViewModelProvider, giving each the stored application and
 * the BillingRepository passed in at construction; any other requested class makes create throw
 * IllegalStateException.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.design.studio.app.DesignStudioApp

@Suppress("UNCHECKED_CAST")
class BillingViewModelFactory(
    application: DesignStudioApp,
    private val billingClient: BillingRepository
) : ViewModelProvider.NewInstanceFactory()
{
    private val application: Application = application

    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of BillingViewModel.
        if (c.isAssignableFrom(
                BillingViewModel::class.java
            )
        ) {
            return BillingViewModel(
                application = application,
                billingRepository = billingClient
            ) as T
        }

        throw IllegalStateException("Unknown ViewModel Class")
    }
}
