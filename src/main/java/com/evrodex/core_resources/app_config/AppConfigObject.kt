/*
 * Loads and publishes the app configuration, choosing between the JSON bundled in assets and OTA
 * JSON kept in shared preferences by comparing their version numbers. loadAppConfigData picks the
 * source, decodes it and pushes the result into a StateFlow that appConfigObject reads.
 * updateAppConfig replaces that value directly. The version checks and the OTA update settings use
 * the same lenient JSON setup that ignores unknown keys.
 */
package com.evrodex.core_resources.app_config

import model.AppConfig
import model.OtaUpdateConfig
import model.VersionInfo

import android.content.Context

import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppConfigObject {

    private val _appConfigFlow = MutableStateFlow<AppConfig?>(null)
    val appConfigFlow: StateFlow<AppConfig?> = _appConfigFlow.asStateFlow()

    private fun parseVersion(jsonString: String): Int {
        // -1 means there is no usable version. Blank input, a parse failure or a missing version
        // field all give -1, so any real version compares higher.
        if(jsonString.isBlank()) return -1
        return try {
            Json { ignoreUnknownKeys = true; isLenient = true }
                .decodeFromString(VersionInfo.serializer(), jsonString)
                .version ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    val appConfigObject: AppConfig?
        get() = _appConfigFlow.value

    fun isApiVersionGreaterThanLocal(context: Context, apiVersion : Int): Boolean {
        val jsonString = loadJSONFromAsset(context = context, fileName = "appConfig.json").orEmpty()
        val assetVersion = parseVersion(jsonString)
        val otaVersion = parseVersion(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("ota_data", null).orEmpty())
        // The API version must be higher than both. For example, API 5, asset 3 and no stored OTA
        // data (-1) give true, while a stored OTA version of 5 gives false.
        return apiVersion > assetVersion && apiVersion > otaVersion
    }

    fun loadAppConfigData(context: Context, newJsonString : String? = null): AppConfig? {
        val ota_data = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("ota_data", null)
        val fileJsonData = loadJSONFromAsset(context = context, fileName = "appConfig.json")

        // A bundled config newer than the stored OTA data replaces it
        var jsonString = newJsonString ?: if (ota_data != null) {
            val ota_version = parseVersion(ota_data)
            val asset_version = parseVersion(fileJsonData.orEmpty())

            if (asset_version > ota_version) {
                fileJsonData
                    .also {
                        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().remove("ota_data").remove("ota_updatedAt").remove("ota_splash").remove("ota_loader").remove("OTA_VIDEO_PATH").remove("OTA_VIDEO_IS_TAB").apply()
                    }
            }else ota_data
        } else fileJsonData

        // Null only when no string was passed, no OTA data is stored and the asset cannot be read.
        // A missing asset has version -1, so it never wins over OTA data.
        if(jsonString == null) return null

        // Decoding errors here are not caught and reach the caller.
        val decodedJsonData = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
            AppConfig.serializer(),
            jsonString
        )
        // envs is read again from the raw JSON so every entry becomes a string-to-string map. It
        // is applied only when envSettings decoded as non-null.
        val envsJO = Json.parseToJsonElement(jsonString).jsonObject["envs"]?.jsonObject
        if(envsJO != null){
            decodedJsonData.envSettings?.envs = envsJO.mapValues { it.value.jsonPrimitive.content }
        }

        _appConfigFlow.value = decodedJsonData

        return decodedJsonData
    }

    fun loadJSONFromAsset(fileName: String?, context: Context): String? {
        val input: InputStream? = try {
            // A null fileName is replaced by the name unknown; an IOException on open yields null.
            context.assets.open(fileName ?: "unknown")
        } catch (e: IOException) {
            null
        }

        if(input != null) {
            try {
                val  size: Int = input.available()
                val  buffer = ByteArray(size)
                input.read(buffer)
                input.close()

    // byte buffer into a string
                return String(buffer, charset("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            }
        }
        return null
    }

    fun loadOtaUpdateConfig(context: Context): OtaUpdateConfig? {
        val otaUpdateJson = Json { ignoreUnknownKeys = true; isLenient = true }
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // A stored value is used even if it fails to decode, in which case this returns null
        // without falling back to the asset.
        prefs.getString("ota_update_config", null)?.let {
            return try { otaUpdateJson.decodeFromString<OtaUpdateConfig>(it) }
            catch (e: Exception) { e.printStackTrace(); null }
        }
        val raw = loadJSONFromAsset("appConfig.json", context) ?: return null
        return try {
            // The asset's ota.config is copied into preferences, so later calls take the stored
            // path above.
            otaUpdateJson.decodeFromString<AppConfig>(raw).ota?.config
                ?.also { prefs.edit().putString("ota_update_config", otaUpdateJson.encodeToString(it)).apply() }
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun parseAppConfigJson(jsonString: String): AppConfig? {
        return try {
            Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(AppConfig.serializer(), jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun updateAppConfig(appConfig: AppConfig) {
        _appConfigFlow.value = appConfig
    }

    fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    fun configureJsonFormat(builder: JsonBuilder) = configureJson(builder)
}
