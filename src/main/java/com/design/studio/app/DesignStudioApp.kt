/*
 * Application subclass that builds the Hilt dependency graph on first use and then, in onCreate,
 * sets up process-wide singletons. It publishes itself through the companion object and hands
 * itself to helper objects. It registers the app-open ad manager for activity and process
 * lifecycle events, copies string-resource keys into static fields, and configures Firestore and
 * Mobile Ads. Every base context, and every context returned by getApplicationContext, passes
 * through LocaleContextWrapper.wrap after English is written as the default language.
 */
package com.design.studio.app

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import adapters.BindingAdapters
import base.MultiDexApplication
import com.design.studio.ad.AppOpenAdManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.logo.maker.studio.R
import helpers.AdsHelper
import localization.LocaleContextWrapper
import analytics.CompositeTracker
import app.base.ui.SingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManagerHolder
import coroutine.runtime.BitmapUtils
import views.ViewFinder
import java.util.Locale

open class DesignStudioApp : MultiDexApplication(), GeneratedComponentManagerHolder {
    private var localeManager: BitmapUtils = BitmapUtils(1)

    /**
     * Manage Open app ads.
     */
    private val appOpenAdManager by lazy { AppOpenAdManager() }

    /**
     * The app's dependency graph (app.base.ui.SingletonComponent), built once on first use; the
     * Hilt base activities and fragments reach it through this application.
     */
    private val componentManager = ApplicationComponentManager(ComponentSupplier { SingletonComponent.create(this) })

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object ApplicationHolder {
        // Assigned in onCreate; reading it before that throws
        // UninitializedPropertyAccessException.
        lateinit var application: DesignStudioApp

        @JvmStatic
        fun getInstance(): DesignStudioApp = application

        // Kotlin callers read it as a property or call instance(); Java calls getInstance().
        val instance: DesignStudioApp @JvmName("instanceValue") get() = application

        fun instance(): DesignStudioApp = application
    }

    override fun attachBaseContext(base: Context) {
        // English is stored as the default app language
        val locale = Locale.ENGLISH
        // Written with apply(), which updates the in-memory preferences at once, so later reads of
        // pref_language in this process see English even before the disk write finishes.
        base.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit()
            .putString("key_default_language", locale.toString()).apply()
        super.attachBaseContext(LocaleContextWrapper.wrap(base))
    }

    /**
     * Callers receive the wrapped result rather than the plain application context.
     */
    override fun getApplicationContext(): Context = LocaleContextWrapper.wrap(super.getApplicationContext())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextWrapper.wrap(this)
    }

    override fun onCreate() {
        // The graph is built before anything else can ask for it.
        generatedComponent()
        super.onCreate()
        MultiDex.install(this)
        BindingAdapters.application = this
        CompositeTracker.instance.init(this)
        application = this
        // The lazy manager is created here, and the same instance receives both activity callbacks
        // and process start and stop events.
        registerActivityLifecycleCallbacks(appOpenAdManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)
        val string = getString(R.string.unsplash_ak)
        getString(R.string.unsplash_sk)
        ViewFinder.unsplashAccessKey = string
        getString(R.string.unsplash_ak)
        getString(R.string.unsplash_sk)
        AdsHelper.appContext = this
        getSharedPreferences("UnsplashUtil", Context.MODE_PRIVATE)
        // Reads through the companion property, so this must stay below the assignment of
        // application above.
        ViewFinder.pixabayKey = application.getString(R.string.pixabay_ck)
        BindingAdapters.pexelsKey = application.getString(R.string.pexel_ck)
        // Firestore accepts new settings only before any other Firestore call in the process, so
        // this must run before any other code uses Firestore.
        FirebaseFirestore.getInstance().firestoreSettings = firestoreSettings {
            isPersistenceEnabled = true
            // unlimited cache size
            cacheSizeBytes = -1L
        }
        // The empty listener ignores the initialization result.
        MobileAds.initialize(this) {}
    }
}
