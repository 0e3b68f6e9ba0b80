/*
 * Launches the app through its manifest launcher intent under Robolectric and prints what the user
 * would see. That covers the bar colours, whether the error page replaced the content, and the
 * latest dialog's title, message and buttons. The other classes use launchMainActivity too, so
 * they run the same activity the launcher opens.
 */
package com.evrodex

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

/** Starts the app as its launcher would and prints what the screen shows (README: start command). */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val activity = launchMainActivity()
        // Window colours are ARGB ints; masking with 0xFFFFFF drops the alpha so six hex digits
        // print.
        println("status bar: #%06X".format(activity.window.statusBarColor and 0xFFFFFF))
        println("navigation bar: #%06X".format(activity.window.navigationBarColor and 0xFFFFFF))
        // MainActivity sets a WebView only when the config fails to load, so the first content
        // child tells the two cases apart.
        if (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is WebView) println("error page shown")
        // When no dialog was shown, for example because overlay permission is already held, this
        // prints and ends the run.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: return println("no dialog")
        val shadow = org.robolectric.Shadows.shadowOf(dialog)
        println("dialog: ${shadow.title}\n  ${shadow.message}")
        println("  buttons: [${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}] [${dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text}]")
    }
}

/** The activity that the manifest's launcher intent names, created, started and resumed. */
fun launchMainActivity(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Both !! fail the run if the manifest names no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup() runs onCreate, so the overlay permission dialog is already requested when this
    // returns.
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}
