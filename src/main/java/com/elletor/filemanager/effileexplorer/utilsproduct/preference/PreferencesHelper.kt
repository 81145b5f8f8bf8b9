/*
 * Reads the remove-ads flag from a private preferences file; the class caches nothing, so each
 * read of removedAds goes back to SharedPreferences.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct.preference

import android.content.Context

/**
 * The app's settings, kept in its SharedPreferences.
 */
class PreferencesHelper(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True once the purchase that removes ads has been made; false until then.
     */
    val removedAds: Boolean
        get() = preferences.getBoolean(KEY_REMOVED_ADS, false)

    /**
     * SplashActivityTest writes this same file name and key directly, so renaming either breaks
     * it.
     */
    private companion object {
        const val PREFERENCES_NAME = "preferences"
        const val KEY_REMOVED_ADS = "removed_ads"
    }
}
