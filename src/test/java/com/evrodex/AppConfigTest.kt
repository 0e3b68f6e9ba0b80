/*
 * Exercises AppConfigObject against the bundled appConfig.json asset and the app_prefs store. The
 * cases cover explicit JSON, stored OTA data versus the asset's version, malformed input, version
 * comparison, the cached OTA update config, and parsing versus publishing. The last case checks
 * that CommonMethodsUtil reads colours and flags from the visible DataObjects and falls back to
 * fixed defaults.
 */
package com.evrodex

import android.content.Context
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.app_config.AppConfigObject
import model.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The keys ota_data, ota_splash and ota_update_config are read and written here by
     * AppConfigObject, as the cases below show.
     */
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @Test
    fun explicitJsonIsPublishedWithItsEnvs() {
        // A top-level "envs" is expected to be copied into envSettings, but only when envSettings
        // exists; without it, the result below stays null.
        val config = AppConfigObject.loadAppConfigData(context, """{"statusBarColor": "#111111", "envSettings": {}, "envs": {"A": "1"}}""")
        assertEquals("#111111", config?.statusBarColor)
        assertEquals(mapOf("A" to "1"), config?.envSettings?.envs)
        // Loading publishes the same instance it returns.
        assertSame(config, AppConfigObject.appConfigFlow.value)
        assertNull(AppConfigObject.loadAppConfigData(context, """{"envs": {"A": "1"}}""")?.envSettings)
    }

    @Test
    fun storedOtaDataWinsUnlessOlderThanTheAsset() {
        // Stored OTA version 1 equals the asset's version 1, and the stored data still wins over
        // the asset.
        prefs.edit().putString("ota_data", """{"version": 1, "statusBarColor": "#222222"}""").commit()
        assertEquals("#222222", AppConfigObject.loadAppConfigData(context)?.statusBarColor)
        // Version 0 is older than the asset, so the asset colour is used and both OTA keys are
        // removed.
        prefs.edit().putString("ota_data", """{"version": 0, "statusBarColor": "#222222"}""").putString("ota_splash", "s").commit()
        assertEquals("#1565C0", AppConfigObject.loadAppConfigData(context)?.statusBarColor)
        assertFalse(prefs.contains("ota_data") || prefs.contains("ota_splash"))
    }

    @Test
    fun malformedJsonThrowsAndLeavesTheFlow() {
        val before = AppConfigObject.loadAppConfigData(context)
        // Unlike parseAppConfigJson, which gives null for "[]", loading throws, and the flow keeps
        // the previous value.
        assertThrows(Exception::class.java) { AppConfigObject.loadAppConfigData(context, "[]") }
        assertSame(before, AppConfigObject.appConfigFlow.value)
    }

    @Test
    fun apiVersionMustBeatBothAssetAndOta() {
        // The asset is version 1, so 1 is not greater and 2 is; with OTA version 5 stored, the
        // number must beat 5 as well, so 3 fails and 6 passes.
        assertFalse(AppConfigObject.isApiVersionGreaterThanLocal(context, 1))
        assertTrue(AppConfigObject.isApiVersionGreaterThanLocal(context, 2))
        prefs.edit().putString("ota_data", """{"version": 5}""").commit()
        assertFalse(AppConfigObject.isApiVersionGreaterThanLocal(context, 3))
        assertTrue(AppConfigObject.isApiVersionGreaterThanLocal(context, 6))
    }

    @Test
    fun otaUpdateConfigComesFromTheAssetOnceThenFromStore() {
        // After the first load the store holds "{}". From then on the stored text is used even
        // when it is unparseable, which gives null instead of falling back to the asset.
        assertNotNull(AppConfigObject.loadOtaUpdateConfig(context))
        assertEquals("{}", prefs.getString("ota_update_config", null))
        prefs.edit().putString("ota_update_config", "[").commit()
        assertNull(AppConfigObject.loadOtaUpdateConfig(context))
    }

    @Test
    fun parsingDoesNotPublishButUpdatingDoes() {
        // The empty config is published first, so an unchanged flow shows that parsing alone
        // publishes nothing.
        AppConfigObject.updateAppConfig(AppConfig())
        val parsed = AppConfigObject.parseAppConfigJson("""{"fullScreen": true}""")!!
        assertEquals(AppConfig(), AppConfigObject.appConfigFlow.value)
        assertNull(AppConfigObject.parseAppConfigJson("[]"))
        AppConfigObject.updateAppConfig(parsed)
        assertSame(parsed, AppConfigObject.appConfigFlow.value)
    }

    @Test
    fun assetTextOrNull() {
        // The asset must exist and contain version 1; missing and null names both give null.
        assertTrue(AppConfigObject.loadJSONFromAsset("appConfig.json", context)!!.contains("\"version\": 1"))
        assertNull(AppConfigObject.loadJSONFromAsset("missing.json", context))
        assertNull(AppConfigObject.loadJSONFromAsset(null, context))
    }

    @Test
    fun commonMethodsReadTheVisibleScreensObjects() {
        fun values() = with(CommonMethodsUtil) { listOf(statusBarColor, navigationBarColor, fullScreenCheck, pullToRefreshEnabled) }
        val defaults = listOf("#FFFFFF", "#FFFFFF", false, false)
        launchMainActivity()
        // After launch the values are the bundled colours, full screen off and pull-to-refresh on.
        assertEquals(listOf("#1565C0", "#0D47A1", false, true), values())
        CommonMethodsUtil.livePreviewOnboardingShownInSession = true
        // Marking live preview visible resets the onboarding flag, and from then on the values
        // come from tempMainScreenObjects; null gives the defaults.
        CommonMethodsUtil.updateLivePreviewActivityVisibleState(true)
        assertFalse(CommonMethodsUtil.livePreviewOnboardingShownInSession)
        CommonMethodsUtil.tempMainScreenObjects = null
        assertEquals(defaults, values())
        CommonMethodsUtil.setTempMainScreenObject(CommonMethodsUtil.dataObject!!)
        // appConfig reads AppConfigObject on each call, so the new load shows through at once;
        // keys that are absent fall back to #FFFFFF and false.
        AppConfigObject.loadAppConfigData(context, """{"statusBarColor": "#111111", "fullScreen": true}""")
        assertEquals(listOf("#111111", "#FFFFFF", true, false), values())
        CommonMethodsUtil.updateLivePreviewActivityVisibleState(false)
        // With live preview hidden and no dataObject, the defaults return.
        CommonMethodsUtil.dataObject = null
        assertEquals(defaults, values())
    }
}
