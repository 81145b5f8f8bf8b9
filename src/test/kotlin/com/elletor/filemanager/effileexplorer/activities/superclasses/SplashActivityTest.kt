/*
 * Drives SplashActivity under Robolectric through its exits to MainActivity: at once when ads are
 * removed or the device is offline, without animation when the wait runs out, or when a shown
 * interstitial is closed. Ad loads here only ever report no fill, so tests load and close ads by
 * calling the listeners the activity set on its AdMob and FAN interstitials. Results are read from
 * the next started intent, its flags and the LOAD_ADS log messages.
 */
package com.elletor.filemanager.effileexplorer.activities.superclasses

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import com.elletor.filemanager.effileexplorer.activities.MainActivity
import com.facebook.ads.InterstitialAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Reading nextStartedActivity removes it from the shadow's queue, so each call sees a later
     * start; an intent for another activity is consumed and gives null.
     */
    private fun SplashActivity.startedMain(): Intent? =
        shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }

    private fun adLogs() = ShadowLog.getLogsForTag("LOAD_ADS").map { it.msg }

    /**
     * Both no-ad exits decide within setup, so nothing needs idling and no ad init is ever logged.
     */
    private fun assertOpensMainAtOnce() {
        val splash = startSplash()
        assertTrue(splash.isFinishing)
        assertEquals(0, splash.startedMain()!!.flags)
        assertTrue(adLogs().none { it.startsWith("init") })
    }

    @Test
    fun removedAdsOpensMainAtOnce() {
        // commit() writes synchronously, so the flag is in place before the splash reads it during
        // setup.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("removed_ads", true).commit()
        assertOpensMainAtOnce()
    }

    @Test
    fun offlineOpensMainAtOnce() {
        // With no active network the connectivity check reports offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertOpensMainAtOnce()
    }

    @Test
    fun timeoutOpensMainWithoutAnimationAndLateAdIsIgnored() {
        // Counting from before setup lets the idle land exactly 5999 ms after launch: if setup
        // took 40 ms, it idles 5959 ms.
        val start = SystemClock.uptimeMillis()
        val splash = startSplash()
        assertEquals(Color.BLACK, splash.window.statusBarColor)
        idle(start + 5999 - SystemClock.uptimeMillis())
        assertNull(shadowOf(splash).nextStartedActivity)
        // One more second must cross the timeout.
        idle(1000)
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, splash.startedMain()!!.flags)

        // Once the timeout has fired, a late load and close must neither show the AdMob ad nor
        // start MainActivity again.
        splash.mInterstitialAd.adListener!!.onAdLoaded()
        splash.mInterstitialAd.adListener!!.onAdClosed()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue("Admob_show" !in adLogs())
    }

    @Test
    fun admobLoadedFirstIsShownAndItsCloseOpensMain() {
        val splash = startSplash()
        splash.mInterstitialAd.adListener!!.onAdLoaded()
        fanListener(splash).onAdLoaded(splash.interstitialFAN)
        // Seven seconds passes the timeout, yet nothing starts while an ad is shown.
        idle(7000)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue("Admob_show" in adLogs() && "FAN_show" !in adLogs())

        // Only closing the shown ad opens MainActivity, and with no flags.
        splash.mInterstitialAd.adListener!!.onAdClosed()
        assertTrue(splash.isFinishing)
        assertEquals(0, splash.startedMain()!!.flags)
    }

    @Test
    fun fanLoadedFirstIsShownAndItsDismissOpensMain() {
        val splash = startSplash()
        fanListener(splash).onAdLoaded(splash.interstitialFAN)
        splash.mInterstitialAd.adListener!!.onAdLoaded()
        idle(7000)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue("FAN_show" in adLogs() && "Admob_show" !in adLogs())

        // For FAN the dismiss callback, not a close, is what opens MainActivity.
        fanListener(splash).onInterstitialDismissed(splash.interstitialFAN)
        assertTrue(splash.isFinishing)
        assertEquals(0, splash.startedMain()!!.flags)
    }

    /** The listener that SplashActivity set on its FAN interstitial, as the SDK holds it. */
    private fun fanListener(splash: SplashActivity) =
        splash.interstitialFAN.javaClass.getDeclaredField("adListener")
            .apply { isAccessible = true }.get(splash.interstitialFAN) as InterstitialAdListener
}
