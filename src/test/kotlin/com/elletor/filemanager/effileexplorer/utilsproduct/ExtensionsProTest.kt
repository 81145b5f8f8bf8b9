/*
 * Checks the extension functions called on a MainActivity: store and link intents, four custom
 * dialogs and the connectivity check. One callback object implements all four callback interfaces
 * and appends each call's name to a shared list, so a test can tell which button led to which
 * method. Dialog helpers show a new dialog for every button, click it through its view id, then
 * check that it was dismissed and that that exact call was recorded; the list must be empty again
 * before the back-press checks.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import com.elletor.filemanager.effileexplorer.R
import com.elletor.filemanager.effileexplorer.activities.MainActivity
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.MessageCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.NewAppCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.RateAppCallback
import com.elletor.filemanager.effileexplorer.utilsproduct.callback.YesNoCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExtensionsProTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity and an empty
     * calls list.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /**
     * Consumes the next started intent and fails with a null pointer if nothing was started.
     */
    private fun assertViewStarted(uri: String) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.dataString)
    }

    /** With no app to handle the intent, the call starts nothing and throws nothing. */
    private fun assertNothingStartedWithoutHandler(open: () -> Unit) {
        // With checkActivities on, Robolectric throws when an intent resolves to no activity, so
        // passing means the function under test handled that failure itself.
        shadowOf(activity.application).checkActivities(true)
        open()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateAppOpensStorePage() {
        activity.rateApp()
        assertViewStarted("market://details?id=com.elletor.filemanager.effileexplorer")
        assertNothingStartedWithoutHandler { activity.rateApp() }
    }

    @Test
    fun newAppOpensPublisherSearch() {
        activity.newApp("Elletor")
        assertViewStarted("market://search?q=pub:Elletor")
        assertNothingStartedWithoutHandler { activity.newApp("Elletor") }
    }

    @Test
    fun goToLinkOpensLinkOrToastsWhenBlank() {
        activity.goToLink("https://example.com/app")
        assertViewStarted("https://example.com/app")
        // A link of only spaces counts as blank, just as an empty one would.
        activity.goToLink("  ")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Invalid path", ShadowToast.getTextOfLatestToast())
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Shows the dialog, clicks the button and returns the dialog. */
    private fun click(show: () -> Unit, button: Int): AlertDialog {
        show()
        return latestDialog().apply { findViewById<TextView>(button).performClick() }
    }

    /**
     * Entries are checked in map order, each against the front of calls.
     */
    private fun assertButtonsDismissAndCall(show: () -> Unit, buttons: Map<Int, String>) {
        for ((button, call) in buttons) {
            assertFalse(click(show, button).isShowing)
            // removeAt(0) throws if the click recorded nothing; any extra call left over fails the
            // later isEmpty check.
            assertEquals(call, calls.removeAt(0))
        }
    }

    private fun assertBackCloses(show: () -> Unit, closes: Boolean) {
        show()
        latestDialog().onBackPressed()
        // closes says whether back should dismiss the dialog; either way no callback may fire.
        assertEquals(closes, !latestDialog().isShowing)
        assertTrue(calls.isEmpty())
    }

    /**
     * cancel and agree are shared by MessageCallback and NewAppCallback, so both dialogs record
     * the same names.
     */
    private val callback = object : RateAppCallback, NewAppCallback, MessageCallback, YesNoCallback {
        override fun later() { calls += "later" }
        override fun noThank() { calls += "noThank" }
        override fun rateNow() { calls += "rateNow" }
        override fun cancel() { calls += "cancel" }
        override fun agree() { calls += "agree" }
        override fun yes() { calls += "yes" }
        override fun no() { calls += "no" }
    }
    /**
     * Held as lambdas so the helpers can show a new dialog for each button.
     */
    private val rateApp = { activity.showDialogRateApp(callback) }
    private val newApp = { activity.showDialogNewApp("New app", "Try it", callback) }
    private val removeApp = { activity.showDialogRemoveApp(callback) }
    private val restart = { activity.showDialogRestart(callback) }

    @Test
    fun rateAppDialogButtonsAndBack() {
        assertButtonsDismissAndCall(rateApp, mapOf(R.id.btnLater to "later", R.id.btnNoThank to "noThank", R.id.btnRateNow to "rateNow"))
        assertBackCloses(rateApp, true)
    }

    @Test
    fun newAppDialogShowsTextButtonsAndIgnoresBack() {
        newApp()
        assertEquals("New app", latestDialog().findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Try it", latestDialog().findViewById<TextView>(R.id.txtMessage).text.toString())
        assertButtonsDismissAndCall(newApp, mapOf(R.id.btnCancel to "cancel", R.id.btnAgree to "agree"))
        assertBackCloses(newApp, false)
    }

    @Test
    fun removeAppDialogAgreeStaysOpen() {
        assertButtonsDismissAndCall(removeApp, mapOf(R.id.btnCancelRemove to "cancel"))
        // Agree on the remove dialog calls back yet leaves the dialog showing, unlike every other
        // button here.
        assertTrue(click(removeApp, R.id.btnAgreeRemove).isShowing)
        assertEquals(listOf("agree"), calls)
        // Cleared so assertBackCloses starts from an empty list.
        calls.clear()
        assertBackCloses(removeApp, false)
    }

    @Test
    fun restartDialogButtons() {
        assertButtonsDismissAndCall(restart, mapOf(R.id.btnYes to "yes", R.id.btnNo to "no"))
    }

    @Test
    fun isConnectedInternetNeedsConnectedActiveNetwork() {
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Robolectric's default active network is connected, so the check starts out true.
        assertTrue(activity.isConnectedInternet())
        // A network that exists but is disconnected counts as offline, just as having no network
        // does.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(activity.isConnectedInternet())
        connectivity.setActiveNetworkInfo(null)
        assertFalse(activity.isConnectedInternet())
    }
}
