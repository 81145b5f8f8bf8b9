/*
 * Stand-in for the AdMob SDK, which is not served here: only the members that the app calls. Ads
 * are not rebuilt and nothing serves them, so every load ends in no fill, told to the listener
 * later on the main looper, and show() has no ad to show.
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /**
     * Empty; the real SDK initializes here.
     */
    fun initialize(context: Context, appId: String) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdOpened() {}
    open fun onAdLeftApplication() {}
    open fun onAdClosed() {}
}

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * Never checks adUnitId, which the real SDK requires before loading.
     */
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(ERROR_CODE_NO_FILL) }
    }

    fun show() {
    }

    private companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
