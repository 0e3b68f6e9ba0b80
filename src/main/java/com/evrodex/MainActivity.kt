/*
 * Sets up the launch screen: it registers a new DataObjects with CommonMethodsUtil and loads the
 * config. It then colours the system bars and applies full screen from CommonMethodsUtil's values,
 * and finally asks for overlay permission.
 */
package com.evrodex

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.config.MappingFunction
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.app_config.AppConfigObject
import core.DataObjects
import core.DialogHelper

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataObjects = DataObjects(this, this, DialogHelper(this))
        CommonMethodsUtil.initMainScreen(dataObjects)
        // A load that throws is logged and treated like null, so a bad config leads to the error
        // page instead of a crash in onCreate.
        val appConfig = try {
            AppConfigObject.loadAppConfigData(this)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (appConfig == null) setContentView(MappingFunction(23)(this) as View)
        // This runs after initMainScreen and the load, so the colours reflect the config just
        // published.
        window.statusBarColor = Color.parseColor(CommonMethodsUtil.statusBarColor)
        window.navigationBarColor = Color.parseColor(CommonMethodsUtil.navigationBarColor)
        if (CommonMethodsUtil.fullScreenCheck) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        AppAutoLaunchUtil(dataObjects).requestOverlayPermission()
    }
}
