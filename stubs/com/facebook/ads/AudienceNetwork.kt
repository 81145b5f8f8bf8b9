/*
 * Stand-in for the Audience Network SDK, which is not served here: only the members that the app
 * calls. Ads are not rebuilt and nothing serves them, so every load ends in no fill, told to the
 * listener later on the main looper, and show() has no ad to show.
 */
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.EnumSet

object AudienceNetworkAds {
    /**
     * Does nothing, whereas the real SDK starts its initialization here.
     */
    fun initialize(context: Context) {
    }
}

interface Ad

class AdError(val errorMessage: String)

enum class CacheFlag { VIDEO }

interface InterstitialAdListener {
    fun onError(ad: Ad?, adError: AdError?)
    fun onAdLoaded(ad: Ad?)
    fun onAdClicked(ad: Ad?)
    fun onLoggingImpression(ad: Ad?)
    fun onInterstitialDisplayed(ad: Ad?)
    fun onInterstitialDismissed(ad: Ad?)
}

class InterstitialAd(private val context: Context, private val placementId: String) : Ad {
    private var adListener: InterstitialAdListener? = null

    fun setAdListener(listener: InterstitialAdListener) {
        adListener = listener
    }

    fun loadAd(cacheFlags: EnumSet<CacheFlag>) {
        Handler(Looper.getMainLooper()).post { adListener?.onError(this, AdError("No fill")) }
    }

    fun show() {
    }
}
