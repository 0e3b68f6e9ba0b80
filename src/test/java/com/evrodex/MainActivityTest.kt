/*
 * Launches MainActivity under Robolectric and checks its visible effects. These are the bar
 * colours from the bundled config, the overlay permission dialog and each of its buttons, and the
 * limit of two refusals. It also checks that no dialog appears while the permission is held and
 * that undecodable stored config brings up the WebView error page.
 */
package com.evrodex

import android.app.AlertDialog
import android.graphics.Color
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The shadow tracks the most recently shown AlertDialog, so after several launches this is the
     * newest one.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        // Dialog button listeners arrive through a handler message, so the looper is idled before
        // the click's effect is checked.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun launchColoursBarsFromBundledConfigAndAsksForOverlayPermission() {
        val activity = launchMainActivity()
        assertEquals(Color.parseColor("#1565C0"), activity.window.statusBarColor)
        assertEquals(Color.parseColor("#0D47A1"), activity.window.navigationBarColor)
        assertEquals("Permission required", shadowOf(dialog()).title)
    }

    @Test
    fun grantOpensOverlaySettingsForThisPackage() {
        val activity = launchMainActivity()
        click(AlertDialog.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The package: URI sends the settings screen to this app's own entry.
        assertEquals("package:com.evrodex", intent.dataString)
    }

    @Test
    fun afterTwoDenialsNoDialogComes() {
        // Each of the first two launches shows a dialog that is refused; the third shows none, so
        // the count of shown dialogs stays at 2 and the refusals must persist between launches.
        repeat(2) {
            launchMainActivity()
            click(AlertDialog.BUTTON_NEGATIVE)
        }
        launchMainActivity()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun noDialogWhileThePermissionIsHeld() {
        // This makes Settings.canDrawOverlays report true, so no dialog is expected.
        ShadowSettings.setCanDrawOverlays(true)
        launchMainActivity()
        assertNull(dialog())
    }

    @Test
    fun unloadableConfigShowsTheErrorPage() {
        // Version 9 beats the asset, so the stored data is chosen, but envSettings 5 is not an
        // object and can't be decoded; MainActivity then falls back to the error page.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
            .putString("ota_data", """{"version": 9, "envSettings": 5}""").commit()
        val activity = launchMainActivity()
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is WebView)
    }
}
