/*
 * Hands out assistant WebSocket repositories and keeps one per protocol version. create builds the
 * matching implementation on a cache miss, stores it, and returns the stored instance on later
 * calls. The enums map wire strings to values, with a default for unknown input.
 */
package com.lorderel.newapi.core.aiAssistant

object AIAssistantWebSocketFactory {
    // 存儲所有的實例
    private val instanceCache = mutableMapOf<Version, AIAssistantWebSocketRepo>()

    /**
     * The cache key is only the version. Once an instance exists, later calls with a different
     * talentNo, type, key or uuid get the earlier instance, and their arguments go unused.
     */
    fun create(version: Version, talentNo: String, type: ReplyType, key: String, uuid: String): AIAssistantWebSocketRepo {
        return when (instanceCache[version]) {
            null -> when (version) {
                Version.V1 -> {
                    AIAssistantWebSocketV1Impl(key, uuid, type.type)
                }
                Version.V2 -> {
                    AIAssistantWebSocketV2Impl(key, uuid)
                }
                Version.V3 -> {
                    AIAssistantWebSocketV3Impl(key, talentNo, uuid, type.type)
                }
            }.also {
                instanceCache[version] = it
            }
            else -> instanceCache[version]!!
        }
    }

    enum class Version(val value: String) {
        V1("v1"),
        V2("v2"),
        V3("v3");

        companion object {
            /**
             * A string with no matching value, such as "v4", yields V1.
             */
            fun find(value: String): Version {
                return Version.values().associateBy { it.value }[value] ?: V1
            }
        }
    }

    enum class ReplyType(val type: String) {
        PLAIN_TEXT("plain_text"),
        MARKDOWN("markdown");

        companion object {
            fun find(type: String): ReplyType {
                // An unrecognised type string yields PLAIN_TEXT.
                return ReplyType.values().associateBy { it.type }[type] ?: PLAIN_TEXT
            }
        }
    }
}
