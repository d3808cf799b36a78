/*
 * Base activity for screens built on a ViewBinding that subclasses create in createBinding. In
 * onCreate it sets up the result and permission launchers, applies the stored night mode before
 * super.onCreate, may set FLAG_SECURE, and then shows binding.root. After that it hands the
 * binding to onBindingCreated. Helpers for result launches, permissions, fragments and home-up
 * navigation share the launchers and the navigation fields.
 */
package app.ui.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import com.android.kit.ktx.LifecycleAwareLazy
import com.android.kit.model.NightMode
import app.base.ui.AppViewModelFactory
import com.design.studio.ui.content.frame.view.StockFrameActivity
import launcher.ResultLauncher
import prefs.AppPreferences as PreferencesHolder

abstract class BaseBindingActivity<Binding : ViewBinding> : AppCompatActivity() {

    lateinit var contractForResult: ResultLauncher<Intent, ActivityResult>
    lateinit var contractForPermission: ResultLauncher<String, Boolean>
    private var navigationEnabled = false
    private var onNavigateUp: (() -> Unit)? = null

    /**
     * Built on first access, which in the normal flow is setContentView in onCreate.
     */
    val binding by LifecycleAwareLazy(this) { createBinding() }

    abstract fun createBinding(): Binding

    /** View models with constructor arguments (`by viewModels()` included) come from the app's graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    fun enableHomeUp(action: (() -> Unit)? = null) {
        navigationEnabled = true
        onNavigateUp = action
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    fun addFragment(viewId: Int, fragment: Fragment) {
        supportFragmentManager.commit {
            replace(viewId, fragment, null)
        }
    }

    /**
     * Each call replaces the shared callback, so when launches overlap only the last callback gets
     * results.
     */
    fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        contractForResult.callback = { callback(it) }
        contractForResult.launcher.launch(intent)
    }

    // Requests [permission] and reports the grant result to [callback].
    fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        contractForPermission.callback = { callback(it) }
        contractForPermission.launcher.launch(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set first so that the lateinit launchers exist before subclass code in onBindingCreated
        // can use them.
        contractForResult = ResultLauncher(this, StartActivityForResult())
        contractForPermission = ResultLauncher(this, RequestPermission())
        // Registered as well, the launcher itself is not kept.
        ResultLauncher(this, StartActivityForResult())

        // The preference holds a NightMode serialized by Gson. If it is absent, the mode falls
        // back to NightMode.OFF. It is applied before super.onCreate so the activity starts with
        // that mode.
        val selectedMode = PreferencesHolder.preference.getString("Pref.DARK_MODE", null)
        val nightMode = if (selectedMode == null) NightMode.OFF
        else {
            val json = selectedMode
            PreferencesHolder.gson.fromJson(json, NightMode::class.java)
        }
        AppCompatDelegate.setDefaultNightMode(nightMode.mode)

        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and insecure displays. By default it is on only for
        // StockFrameActivity instances.
        if (shouldSecureWindow()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(binding.root)
        onBindingCreated(binding)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && navigationEnabled) {
            // invoke returns Unit, which is never null, so finish runs only when no action was
            // given. The call to super still runs, so its return value decides whether the event
            // counts as handled.
            onNavigateUp?.invoke() ?: finish()
        }
        return super.onOptionsItemSelected(item)
    }

    open fun shouldSecureWindow(): Boolean = this is StockFrameActivity

    open fun onBindingCreated(binding: Binding) = Unit
}
