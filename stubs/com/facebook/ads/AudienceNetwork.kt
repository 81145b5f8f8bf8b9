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
    fun initialize(context: Context) {
    }
}

interface Ad

class AdError(val errorMessage: String)

enum class CacheFlag { VIDEO }

interface InterstitialAdListener {
    fun onError(p0: Ad?, p1: AdError?)
    fun onAdLoaded(p0: Ad?)
    fun onAdClicked(p0: Ad?)
    fun onLoggingImpression(p0: Ad?)
    fun onInterstitialDisplayed(p0: Ad?)
    fun onInterstitialDismissed(p0: Ad?)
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
