/*
 * Config model decoded with kotlinx.serialization. Every field defaults to null, so absent keys
 * give null and readers such as CommonMethodsUtil supply their own fallbacks.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    val navigationBarColor: String? = null,
    val statusBarColor: String? = null,
    val fullScreen: Boolean? = null,
    val pullToRefreshEnabled: Boolean? = null,
    val envSettings: EnvSettings? = null,
    val ota: OtaSettings? = null
)

@Serializable
data class EnvSettings(var envs: Map<String, String>? = null)

@Serializable
data class OtaSettings(val config: OtaUpdateConfig? = null)

/**
 * It has no properties, so it encodes as {}.
 */
@Serializable
class OtaUpdateConfig

@Serializable
data class VersionInfo(val version: Int? = null)
