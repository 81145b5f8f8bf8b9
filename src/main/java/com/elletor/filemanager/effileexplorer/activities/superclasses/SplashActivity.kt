/*
 * Shows the launch screen and decides how to reach MainActivity. If ads are not removed and a
 * network is up, it requests an AdMob and a FAN interstitial at the same time, shows whichever
 * loads first, and opens MainActivity when that ad is closed. Both ad listeners and a 6-second
 * timer share the flags isInMainAct, showedAdmob, showedFan and loadAdsDone. If no ad has been
 * shown by then, the timer opens MainActivity itself. Otherwise the activity finishes and opens
 * MainActivity at once, after networking and both ad SDKs have been initialized in onCreate.
 */
package com.elletor.filemanager.effileexplorer.activities.superclasses

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.elletor.filemanager.effileexplorer.R
import com.elletor.filemanager.effileexplorer.activities.MainActivity
import com.elletor.filemanager.effileexplorer.utilsproduct.fan.AudienceNetworkInitializeHelper
import com.elletor.filemanager.effileexplorer.utilsproduct.isConnectedInternet
import com.elletor.filemanager.effileexplorer.utilsproduct.preference.PreferencesHelper
import okhttp3.OkHttpClient
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {

    /**
     * Built once in onCreate and reused by every path that leaves for MainActivity; the timer path
     * also sets FLAG_ACTIVITY_NO_ANIMATION on this same instance.
     */
    lateinit var intentToMain: Intent
    /**
     * Set only by the timer after it has navigated, so a late onAdLoaded or close callback sees it
     * and neither shows an ad nor starts MainActivity a second time.
     */
    private var isInMainAct = false

    /*
    declare ads
     */
    lateinit var mInterstitialAd: com.google.android.gms.ads.InterstitialAd
    lateinit var interstitialFAN: com.facebook.ads.InterstitialAd
    /**
     * showedAdmob and showedFan stop the second network from showing once the first has shown;
     * loadAdsDone tells the timer an ad is on screen so it must not navigate underneath it.
     */
    private var showedAdmob = false
    private var showedFan = false
    private var loadAdsDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        changeColorStatusBar()
        intentToMain = Intent(this@SplashActivity, MainActivity::class.java)

        val preferencesHelper = PreferencesHelper(applicationContext)
        initFastNetworking()
        // Both ad SDKs are initialized before the branch below creates any ad object.
        MobileAds.initialize(this, getString(R.string.admob_app_id))
        AudienceNetworkInitializeHelper.initialize(this)

        //if not purchased
        if (!preferencesHelper.removedAds && isConnectedInternet()) {

            //load ads
            initInterstitialFAN()
            // FAN is requested first, but the requests run side by side, and the first onAdLoaded
            // to pass its check wins.
            initInterstitialAdmob()

            //delay to go to main
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // Example: AdMob loads at 3 s and shows, so loadAdsDone is true and this run
                    // does nothing. If neither network loads within 6000 ms, this navigates and
                    // sets isInMainAct, so an ad loading at 7 s is ignored.
                    if (!loadAdsDone) {
                        isInMainAct = true
                        Log.d("LOAD_ADS", "destroy ads")
                        finish()
                        intentToMain.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(intentToMain)
                    }
                }
            }, 6000)

        } else {
            // With ads removed or no connection there is nothing to wait for; finishing keeps the
            // splash out of the back stack.
            finish()
            startActivity(intentToMain)
        }
    }


    //init
    private fun changeColorStatusBar() {
        // statusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.clr_black)
        }
    }

    private fun initFastNetworking() {
        // Sets 60-second connect and read timeouts on the client that AndroidNetworking will use;
        // nothing in this class sends a request itself.
        val clientOkHttp = OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        AndroidNetworking.initialize(applicationContext, clientOkHttp)
    }

    /*
      ads admob
     */
    private fun initInterstitialAdmob() {
        Log.d("LOAD_ADS", "initInterstitialAdmob")
        mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.splash_interstitial_admob_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("LOAD_ADS", "Admob_onAdLoaded")
                // Shows only if the timer has not already navigated and FAN has not shown first;
                // setting loadAdsDone makes the pending timer stand down.
                if (!isInMainAct && !showedFan) {
                    loadAdsDone = true
                    showedAdmob = true
                    mInterstitialAd.show()
                    Log.d("LOAD_ADS", "Admob_show")
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.d("LOAD_ADS", "Admob_onAdFailedToLoad")
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            // Closing the shown ad is the hand-off to MainActivity, skipped when the timer already
            // went there.
            override fun onAdClosed() {
                Log.d("LOAD_ADS", "Admob_onAdClosed")
                if (!isInMainAct) {
                    finish()
                    startActivity(intentToMain)
                }
            }
        }
    }

    /*
  ads fan
 */
    private fun initInterstitialFAN() {
        Log.d("LOAD_ADS", "initInterstitialFAN")
        interstitialFAN =
            com.facebook.ads.InterstitialAd(this, getString(R.string.splash_interstitial_fan_id))
        interstitialFAN.loadAd(EnumSet.of(CacheFlag.VIDEO))
        interstitialFAN.setAdListener(object : InterstitialAdListener {
            override fun onLoggingImpression(ad: Ad?) {
                Log.d("LOAD_ADS", "FAN_onLoggingImpression")
            }

            override fun onInterstitialDisplayed(ad: Ad?) {
            }

            override fun onAdLoaded(ad: Ad?) {
                Log.d("LOAD_ADS", "FAN_onAdLoaded")
                // Mirror of the AdMob check: shows only if AdMob has not shown and the timer has
                // not navigated.
                if (!isInMainAct && !showedAdmob) {
                    loadAdsDone = true
                    showedFan = true
                    interstitialFAN.show()
                    Log.d("LOAD_ADS", "FAN_show")
                }
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d("LOAD_ADS", "FAN_onError")
            }

            // Dismissal is FAN's hand-off to MainActivity, guarded by the same isInMainAct check
            // as the AdMob close.
            override fun onInterstitialDismissed(ad: Ad?) {
                Log.d("LOAD_ADS", "FAN_onInterstitialDismissed")
                if (!isInMainAct) {
                    loadAdsDone = true
                    finish()
                    startActivity(intentToMain)
                }
            }
        })
    }



}
