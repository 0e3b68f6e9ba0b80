/*
 * Shows a dialog asking the user to let the app draw over other apps, and on Grant opens the
 * system overlay settings screen for this package. A counter in shared preferences records each
 * Deny, so the prompt stops after two refusals. Any exception is caught and printed.
 */
package com.evrodex

import core.DataObjects

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.annotation.Keep

@Keep
class AppAutoLaunchUtil(val dataObjects: DataObjects) {

    val OVERLAY_PERMISSION_COUNT_CACHE_NAME = "OVERLAY_PERMISSION_COUNT"

    fun requestOverlayPermission() {
        try {

            val overlayPermissionCountCache = dataObjects.context.getSharedPreferences("auto_app_launch_cache", Context.MODE_PRIVATE)

            // A missing key reads as 0. Grant does not change the count, so the dialog comes back
            // on later calls until the permission is held or the count reaches 2.
            val overlayPermissionCount = overlayPermissionCountCache.getInt(OVERLAY_PERMISSION_COUNT_CACHE_NAME, 0);

            // Ask at most twice; each denial is counted
            if (!Settings.canDrawOverlays(dataObjects.activity) && overlayPermissionCount < 2) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${dataObjects.activity.packageName}")
                )

                dataObjects.dialogHelper.showDialog(
                    heading = "Permission required", // Title of the dialog
                    message = "This app needs permission to display over other apps to launch automatically after your device restarts. This permission is safe and won't affect other apps.", // Message of the dialog
                    positiveText = "Grant", // Positive button text
                    negativeText = "Deny", // Negative button text
                    positiveCallback = {
                        dataObjects.dialogHelper.navigator.startActivity(intent)
                    }, // Positive button action
                    negativeCallBack = {
                        dataObjects.context.getSharedPreferences("auto_app_launch_cache", Context.MODE_PRIVATE).edit().putInt(OVERLAY_PERMISSION_COUNT_CACHE_NAME, (overlayPermissionCount + 1)).apply()
                    } // Negative button action
                )
                return;
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
