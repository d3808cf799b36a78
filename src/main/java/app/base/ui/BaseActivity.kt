/*
 * Base activity that applies the app's chosen locale to every context and Resources it returns,
 * shares a BillingViewModel, and runs a delayed waiting dialog. onCreate sets up locale tracking,
 * logs a screen view, forwards isUpgraded to onLoadingChanged and sends back presses to
 * handleBack. The handler and dialog fields link showLoadingDialog and dismissDialogs: a show
 * schedules creation 300 ms later, and a dismiss cancels that pending show before closing the
 * visible dialog.
 */
package app.base.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import analytics.CompositeTracker
import app.billing.BillingRepository
import app.billing.BillingViewModel
import app.billing.BillingViewModelFactory
import app.dialogs.WaitingDialog
import app.ui.adapter.NetworkLiveData
import app.ui.base.BaseBindingActivity
import extensions.alertDialog
import extensions.okButton
import com.design.studio.app.DesignStudioApp
import com.logo.maker.studio.R
import localization.LocaleAware
import localization.LocaleContextWrapper
import localization.LocaleHelper
import extensions.postDelayed

abstract class BaseActivity<B : ViewBinding> : BaseBindingActivity<B>(), LocaleAware {

    /**
     * The factory is built on first access in each activity instance, but ViewModelProvider uses
     * it only when the store holds no BillingViewModel yet, so an existing instance survives
     * configuration changes.
     */
    private val viewModel: BillingViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras
    }, factoryProducer = {
        val application = DesignStudioApp.getInstance()
        val billingRepository = BillingRepository(application)
        BillingViewModelFactory(application, billingRepository)
    })

    val localeHelper = LocaleHelper(this)

    open fun onLoadingChanged(loading: Boolean) {}

    var handler: Handler? = null

    var dialog: WaitingDialog? = null

    val mainViewModel get() = viewModel

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase))
    }

    /**
     * Final, like attachBaseContext and getResources, so subclasses cannot bypass the locale
     * wrapper; applicationContext callers get a locale-adjusted context.
     */
    final override fun getApplicationContext(): Context {
        return LocaleContextWrapper.applyLocale(super.getApplicationContext())
    }

    final override fun getResources(): Resources {
        val resources = super.getResources()
        val context = localeHelper.activity
        // The returned pair holds the localized configuration first and, second, a flag telling
        // whether it must replace the current one.
        val localizedConfig = LocaleContextWrapper.getLocalizedConfiguration(context, resources.configuration)
        val configuration = localizedConfig.first as Configuration
        val useDifferentContext = localizedConfig.second as Boolean
        // When the flag is true, resources come from a configuration context built on the
        // localized configuration; when false, the unmodified resources are returned.
        return if (useDifferentContext) {
            context.createConfigurationContext(configuration).resources
        } else if (useDifferentContext) {
            val display =
                context.resources.displayMetrics
            Resources(context.assets, display, configuration)
        } else resources
    }

    open fun handleBack() {
        finish()
    }

    fun showAlert(text: String) {
        alertDialog(
            text, getString(R.string.title_alert), true
        ) { okButton() }
    }

    fun dismissDialogs() {
        // Pending callbacks are cleared first so a show still waiting on its delay cannot create a
        // dialog after this dismissal.
        handler?.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
        handler = null
    }

    fun showLoadingDialog(title: String) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        if (!isFinishing) {
            // Cancelling the earlier callback means repeated calls within 300 ms yield one dialog
            // with the last title, and a load that ends sooner can call dismissDialogs so no
            // dialog ever appears.
            handler?.removeCallbacksAndMessages(null)
            handler = postDelayed(300L) {
                val waitingDialog = WaitingDialog(this, title)
                waitingDialog.show()
                dialog = waitingDialog
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale listener and helper setup run before super.onCreate so they precede the base
        // class's own creation work.
        localeHelper.addLocaleListener(this)
        localeHelper.onCreate()
        super.onCreate(savedInstanceState)
        NetworkLiveData(this)
        CompositeTracker.instance.trackScreenView(javaClass.simpleName, javaClass.name)
        mainViewModel.isUpgraded.observe(this) { onLoadingChanged(it) }
        // Every back press goes to handleBack, whose default finishes the activity; the callback
        // is removed with this lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Posting to the main looper defers the locale check until after onResume has returned.
        Handler(Looper.getMainLooper()).post {
            localeHelper.checkLocaleChange(this)
        }
    }

    /**
     * Final no-ops: locale change callbacks do nothing here or in any subclass.
     */
    final override fun onLocaleChanging() {}

    final override fun onLocaleChanged() {}

}
