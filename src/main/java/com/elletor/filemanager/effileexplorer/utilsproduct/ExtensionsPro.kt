/*
 * Activity and Context extension helpers: Play Store intents for rating this app or listing a
 * developer's apps, a link opener, four custom-layout dialogs and a connectivity check. Each
 * dialog inflates its own layout and shows it with a transparent window background, so only the
 * layout's own drawing is visible. Each button tap is forwarded to one method of the callback
 * passed in, and most buttons dismiss the dialog first. SplashActivity calls isConnectedInternet
 * to decide whether to load ads.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elletor.filemanager.effileexplorer.R
import com.elletor.filemanager.effileexplorer.utils.application.AppConfig
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.MessageCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.NewAppCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.RateAppCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.YesNoCallback

fun Activity.rateApp() {
    val appPackageName = applicationContext.packageName
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
    }
}

/**
 * The pub: query lists apps published under idDeveloper, which is placed into the URI unencoded;
 * it fails silently like rateApp.
 */
fun Activity.newApp(idDeveloper: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:$idDeveloper")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
    }
}

/**
 * A blank or whitespace-only link shows a toast instead. There is no catch here, so a non-blank
 * link that no app can open throws to the caller.
 */
fun Context.goToLink(link: String) {
    if (link.isNotBlank()) {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(viewIntent)
    } else {
        AppConfig.toast(this, "Invalid path")
    }

}

/**
 * dialog rate app
 */
fun Context.showDialogRateApp(rateAppCallback: RateAppCallback) {
    // Because a root is passed, inflate attaches the layout to that LinearLayout and returns the
    // wrapper, and the findViewById calls below search inside it.
    val dialogMessage =
        LayoutInflater.from(this).inflate(R.layout.dialog_rate_app, LinearLayout(this))

    // show() displays the dialog and returns it, so the settings and listeners below apply to an
    // already visible dialog.
    val alertDialog = AlertDialog.Builder(this)
        .setView(dialogMessage)
        .show()

    // Cancelable, so back or an outside tap closes it without calling any rateAppCallback method.
    alertDialog.setCancelable(true)
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialogMessage.findViewById<TextView>(R.id.btnLater).setOnClickListener {
        alertDialog.dismiss()
        rateAppCallback.later()
    }
    dialogMessage.findViewById<TextView>(R.id.btnNoThank).setOnClickListener {
        alertDialog.dismiss()
        rateAppCallback.noThank()
    }
    dialogMessage.findViewById<TextView>(R.id.btnRateNow).setOnClickListener {
        alertDialog.dismiss()
        rateAppCallback.rateNow()
    }
}

/**
 * dialog new app
 */
fun Context.showDialogNewApp(
    title: String,
    description: String,
    newAppCallback: NewAppCallback
) {
    val dialogMessage =
        LayoutInflater.from(this).inflate(R.layout.dialog_new_app, LinearLayout(this))

    val alertDialog = AlertDialog.Builder(this)
        .setView(dialogMessage)
        .show()

    // Not cancelable, so only Cancel or Agree can close it and one callback method always runs.
    alertDialog.setCancelable(false)
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // These lookups search the dialog's window, which holds dialogMessage after show(); the button
    // lookups search dialogMessage directly.
    alertDialog.findViewById<TextView>(R.id.txtTitle).text = title
    alertDialog.findViewById<TextView>(R.id.txtMessage).text = description

    dialogMessage.findViewById<TextView>(R.id.btnCancel).setOnClickListener {

        alertDialog.dismiss()
        newAppCallback.cancel()
    }
    dialogMessage.findViewById<TextView>(R.id.btnAgree).setOnClickListener {

        alertDialog.dismiss()
        newAppCallback.agree()
    }
}

/**
 * dialog remove app
 */
fun Context.showDialogRemoveApp(
    messageCallback: MessageCallback
) {
    val dialogMessage =
        LayoutInflater.from(this).inflate(R.layout.dialog_remove_app, LinearLayout(this))

    val alertDialog = AlertDialog.Builder(this)
        .setView(dialogMessage)
        .show()

    alertDialog.setCancelable(false)
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialogMessage.findViewById<TextView>(R.id.btnCancelRemove).setOnClickListener {

        alertDialog.dismiss()
        messageCallback.cancel()
    }
    // Unlike cancel, agree does not dismiss; the dialog stays up and closing it is left to the
    // callback.
    dialogMessage.findViewById<TextView>(R.id.btnAgreeRemove).setOnClickListener {
        messageCallback.agree()
    }
}

/**
 * dialog restart
 */
fun Context.showDialogRestart(
    yesNoCallback: YesNoCallback
) {
    val dialogMessage =
        LayoutInflater.from(this).inflate(R.layout.dialog_restart_app, LinearLayout(this))

    val alertDialog = AlertDialog.Builder(this)
        .setView(dialogMessage)
        .show()

    alertDialog.setCancelable(false)
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialogMessage.findViewById<TextView>(R.id.btnYes).setOnClickListener {

        alertDialog.dismiss()
        yesNoCallback.yes()
    }
    dialogMessage.findViewById<TextView>(R.id.btnNo).setOnClickListener {
        alertDialog.dismiss()
        yesNoCallback.no()
    }
}

/**
 * activeNetworkInfo is null when there is no default network, and the cast allows a missing
 * service; either case returns false.
 */
fun Activity.isConnectedInternet(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
