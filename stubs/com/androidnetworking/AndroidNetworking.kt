/*
 * Stand-in for Fast Android Networking, which is not served here: only the member that the app
 * calls. It keeps the OkHttp client that it is given for the requests made through it.
 */
package com.androidnetworking

import android.content.Context
import okhttp3.OkHttpClient

object AndroidNetworking {
    private var okHttpClient: OkHttpClient? = null

    /**
     * Only stores the client, unlike the library's full request setup.
     */
    fun initialize(context: Context, okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }
}
