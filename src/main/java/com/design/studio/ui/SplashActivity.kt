/*
 * Shows the splash screen while it sets up Remote Config, App Check and social sign-in, then opens
 * the home screen once both sign-in and a 2.5-second timer have finished. Before startup
 * continues, some intent extras are copied into AppPreferences flags. The sign-in callback and the
 * delayed handler each call navigateToHome(), and the shared isFirstRun flag makes the later of
 * the two do the launch. A failed sign-in shows a retry button that runs the same sign-in again.
 */
package com.design.studio.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import auth.SocialSignIn
import app.base.ui.BaseActivity
import com.design.studio.ui.home.HomeActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.logo.maker.studio.R
import prefs.AppPreferences
import app.binding2.SplashBinding as ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    // Only the second call to navigateToHome() opens the home screen; the first one just clears this flag
    var isFirstRun = true

    /**
     * Main-thread handler for the splash timer; onDestroy clears it so the delayed call cannot
     * outlive the activity.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun createBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    fun navigateToHome() {
        if (!isFirstRun) {
            startActivity(Intent(this, HomeActivity::class.java))
            // Counts app opens: 4 becomes 5, and at Int.MAX_VALUE the count restarts at 10 instead
            // of overflowing.
            AppPreferences.putInt(
                "AppOpenCount",
                if (AppPreferences.prefs.getInt("AppOpenCount", 0) == Int.MAX_VALUE) 10
                else AppPreferences.prefs.getInt("AppOpenCount", 0) + 1
            )
            finish()
        }
        isFirstRun = false
    }

    fun checkAuthAndSignIn() {
        SocialSignIn.signIn { exception ->
            if (exception != null) {
                // The sign-in callback can arrive after the activity is destroyed, so the views
                // are left alone then.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED)
                    return@signIn
                // On failure the spinner is swapped for the retry button and navigateToHome() is
                // not called, so home waits for a successful retry.
                binding.retryButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                return@signIn
            }
            navigateToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero minimum fetch interval lets every launch fetch fresh values; the completion
        // listener is tied to this activity and updates the open count whether the fetch succeeded
        // or not.
        Firebase.remoteConfig
            .apply {
                setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
                setDefaultsAsync(R.xml.remote_config_defaults)
            }.let {
                // When this preference is set, new values are only fetched and not activated, so
                // they take effect at a later activation; otherwise they are fetched and activated
                // at once.
                if (AppPreferences.prefs.getBoolean("Pref.UpdateRemoteConfig", false)) {
                    it.fetch(0)
                } else
                    it.fetchAndActivate()
            }
            .addOnCompleteListener(this) { task ->
                AppPreferences.setAppOpenCount()
            }

        intent?.extras?.apply {
            // Only the first matching key in this else-if chain is stored; a missing value or
            // anything other than "true" in any letter case stores false.
            if (containsKey("refresh_stock_backgrounds"))
                AppPreferences.putBoolean(
                    "resetStockBg",
                    getString("refresh_stock_backgrounds")?.toBoolean() ?: false
                )
            else if (containsKey("refresh_stock_frames"))
                AppPreferences.putBoolean(
                    "resetStockFrame",
                    getString("refresh_stock_frames")?.toBoolean() ?: false
                )
            else if (containsKey("refresh_sticker"))
                AppPreferences.putBoolean(
                    "refreshStickers",
                    getString("refresh_sticker")?.toBoolean() ?: false
                )
            else if (containsKey("refresh_logo"))
                AppPreferences.putBoolean("refreshLogos", getString("refresh_logo")?.toBoolean() ?: false)
        }

        //Initialize firebase
        FirebaseApp.initializeApp(this)

        val firebaseComponent = FirebaseAppCheck.getInstance()
        firebaseComponent.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        checkAuthAndSignIn()

        binding.retryButton.setOnClickListener {
            checkAuthAndSignIn()
        }
        // This is the second trigger for navigateToHome(); together with sign-in it keeps the
        // splash visible for at least 2.5 seconds.
        splashHandler.postDelayed({
            navigateToHome()
        }, 2500)
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
