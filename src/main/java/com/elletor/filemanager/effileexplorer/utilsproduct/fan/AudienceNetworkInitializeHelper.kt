/*
 * Hands the context straight to the Audience Network SDK's initialize call and keeps no state of
 * its own.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct.fan

import android.content.Context
import com.facebook.ads.AudienceNetworkAds

/**
 * Initializes the Audience Network SDK before any of its ads is created.
 */
object AudienceNetworkInitializeHelper {
    fun initialize(context: Context) {
        AudienceNetworkAds.initialize(context)
    }
}
