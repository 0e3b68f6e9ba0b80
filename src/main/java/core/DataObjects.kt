/*
 * Groups the context, activity and dialog helper that a screen shares; appConfig reads
 * AppConfigObject's current value on every call.
 */
package core

import android.app.Activity
import android.content.Context
import com.evrodex.core_resources.app_config.AppConfigObject
import model.AppConfig

class DataObjects(val context: Context, val activity: Activity, val dialogHelper: DialogHelper) {
    fun appConfig(): AppConfig? = AppConfigObject.appConfigObject
}
