/*
 * Resolves the launch activity from the package manager's launch intent, runs it through a full
 * Robolectric lifecycle, then advances the main looper seven seconds of fake time so delayed
 * starts can fire, and prints what was launched and what it started next. Log output is sent to
 * stdout first so the app's logs appear alongside.
 */
package com.elletor.filemanager.effileexplorer

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Starts the app as its launcher would, for the README's start command; not a test of it.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        ShadowLog.stream = System.out
        val context = RuntimeEnvironment.getApplication()
        // The !! ends the run if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("Launching ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Seven seconds passes the splash timeout that SplashActivityTest checks just before and
        // after six seconds.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(7000))
        println("Started: ${shadowOf(activity).nextStartedActivity?.component?.className}")
    }
}
