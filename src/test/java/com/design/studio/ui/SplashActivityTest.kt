package com.design.studio.ui

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.design.studio.ui.home.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(intent: Intent): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        return activity
    }

    /** After sign-in and the 2.5 s delay, Home opens, the open count rises and the splash finishes. */
    @Test
    fun opensHomeAfterDelay() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // AppPreferences (an object) keeps the prefs of the sandbox's first application across tests.
        val opens = AppPreferences.prefs.getInt("AppOpenCount", 0)
        val activity = launch(intent)
        assertEquals(HomeActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals(opens + 1, AppPreferences.prefs.getInt("AppOpenCount", 0))
        assertTrue(activity.isFinishing)
    }

    /** Back on the splash before the delay leaves the app; Home does not open afterwards. */
    @Test
    fun backBeforeDelayOpensNoHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.get().onBackPressedDispatcher.onBackPressed()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Without a server the Remote Config fetch fails, the XML defaults stand and its listener stores the open count. */
    @Test
    fun remoteConfigFetchCompletes() {
        AppPreferences.prefs.edit().remove("AppOpenCount").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        for (i in 1..1500) { if (AppPreferences.prefs.contains("AppOpenCount")) break; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, AppPreferences.prefs.getInt("AppOpenCount", -1))
        val config = FirebaseRemoteConfig.getInstance()
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, config.info.lastFetchStatus)
        assertEquals(3L, config.getLong("force_premium_iteration"))
    }

    /** Of several refresh extras only the first matching one is stored. */
    @Test
    fun onlyFirstRefreshFlagStored() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("refresh_stock_frames", "true").putExtra("refresh_logo", "true")
        launch(intent)
        assertTrue(AppPreferences.prefs.getBoolean("resetStockFrame", false))
        assertFalse(AppPreferences.prefs.contains("refreshLogos"))
        assertNull(AppPreferences.prefs.all["resetStockBg"])
    }

    /** After Splash → Home, a return from the background asks for an app-open ad (the stand-in answers no fill). */
    @Test
    fun returnAfterSplashRequestsAppOpenAd() {
        // ProcessLifecycleOwner is one for the sandbox (its activity counts and the earlier tests' managers
        // with it), so the test sends its background and foreground events and counts the requests over
        // those that the earlier managers make.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val requests = {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            ShadowLog.clear()
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            shadowOf(Looper.getMainLooper()).idle()
            ShadowLog.getLogs().count { it.tag.startsWith("AppOpenAdManager") && it.msg == "No fill." }
        }
        val before = requests()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        home.pause().stop()
        home.restart().start().resume()
        assertEquals(before + 1, requests())
    }
}
