/*
 * Shows the message as a short toast over the given context.
 */
package com.elletor.filemanager.effileexplorer.utils.application

import android.content.Context
import android.widget.Toast

object AppConfig {
    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
