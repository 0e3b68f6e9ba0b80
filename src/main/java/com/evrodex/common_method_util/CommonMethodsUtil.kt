/*
 * Process-wide holder of two DataObjects, the main screen's and a temporary one, whose app config
 * supplies window colours, full-screen and pull-to-refresh settings. The flag set by
 * updateLivePreviewActivityVisibleState chooses which object the getters read, so the object for
 * each state must be set before its values are read.
 */
package com.evrodex.common_method_util

import core.DataObjects

object CommonMethodsUtil {
    var dataObject: DataObjects? = null

    fun initMainScreen(dataObjects: DataObjects) {
        dataObject = dataObjects
    }

    var tempMainScreenObjects: DataObjects? = null

    fun getTempMainScreenObject(): DataObjects? = tempMainScreenObjects

    fun setTempMainScreenObject(dataObjects: DataObjects) {
        tempMainScreenObjects = dataObjects
    }

    /**
     * If the chosen object or its config is null, this getter falls back to white and the Boolean
     * getters below fall back to false.
     */
    val navigationBarColor: String
        get() = if (livePreviewActivityVisibleState)
            tempMainScreenObjects?.appConfig()?.navigationBarColor ?: "#FFFFFF"
        else dataObject?.appConfig()?.navigationBarColor ?: "#FFFFFF"

    var livePreviewActivityVisibleState : Boolean = false

    fun updateLivePreviewActivityVisibleState(state : Boolean){
        livePreviewActivityVisibleState = state
        // Only becoming visible resets the onboarding flag; hiding the activity leaves it as it
        // was.
        if (state) {
            livePreviewOnboardingShownInSession = false
        }
    }

    var livePreviewOnboardingShownInSession : Boolean = false

    val fullScreenCheck: Boolean
        get() = if (livePreviewActivityVisibleState){
            tempMainScreenObjects?.appConfig()?.fullScreen ?: false
        }else{
            dataObject?.appConfig()?.fullScreen ?: false
        }

    val statusBarColor: String
        get() = if (livePreviewActivityVisibleState)
            tempMainScreenObjects?.appConfig()?.statusBarColor ?: "#FFFFFF"
        else dataObject?.appConfig()?.statusBarColor ?: "#FFFFFF"

    val pullToRefreshEnabled: Boolean
        get() = if (livePreviewActivityVisibleState)
            tempMainScreenObjects?.appConfig()?.pullToRefreshEnabled ?: false
        else dataObject?.appConfig()?.pullToRefreshEnabled ?: false
}
