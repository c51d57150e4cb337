/*
 * Models the messages of an AI assistant chat as one sealed hierarchy: a single request,
 * SendMessageReq, and seven response classes. Each response also implements BaseResp, so shared
 * fields can be read before the concrete class is known. Each response's type string pairs with
 * one RespType value.
 */
package com.lorderel.newapi.model.aiAssistant

/**
 * Sealed, so a `when` over these messages can cover every subclass without an else branch.
 */
sealed class AIAssistantV3Model {

    /**
     * Only one action exists, and SendMessageReq.action holds its value string rather than the
     * enum name.
     */
    enum class ReqAction(val value: String) {
        CallChatbot("callChatbot")
    }

    /**
     * action defaults to the CallChatbot value, so callers usually supply only requestId,
     * timestamp, metadata and data. Here timestamp is a String, while every response carries a
     * Long.
     */
    data class SendMessageReq(
        val action: String = ReqAction.CallChatbot.value,
        val requestId: String,
        val timestamp: String,
        val metadata: Metadata,
        val data: Data
    ) : AIAssistantV3Model() {
        data class Metadata(
            val userId: String,
            val sessionId: String,
            val platform: String = "16"
        )

        /**
         * specifyingInput is the only nullable field, so every other field must be given a value.
         */
        data class Data(
            val message: String,
            val userProfile: UserProfile,
            val specifyingInput: String?,
            val jobSearchCondition: JobSearchCondition,
            val isEvent: Boolean,
            val replyType: String
        ) {
            data class UserProfile(
                val currentLocation: String
            )

            data class JobSearchCondition(
                val ks: List<String>,
                val c0: List<String>
            )
        }
    }

    /**
     * Sealed interface implemented by all seven response classes, giving uniform access to type,
     * requestId and timestamp.
     */
    sealed interface BaseResp {
        /**
         * A plain String rather than RespType, and nothing here checks that it matches the
         * concrete class that carries it.
         */
        val type: String
        val requestId: String
        val timestamp: Long
    }

    /**
     * Each entry's value is the type string for one response class, such as AiStreamEnd for
     * AiSteamEndResp.
     */
    enum class RespType(val value: String) {
        ConnectionInfo("connectionInfo"),
        Error("error"),
        AiStreamStart("aiStreamStart"),
        AiThinking("aiThinking"),
        AIEventData("aiEventData"),
        AiStreamMessage("aiStreamMessage"),
        AiStreamEnd("aiStreamEnd")
    }

    // 1. 連線資訊 (對應 type: "connectionInfo")
    data class ConnectionInfoResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val connectionId: String
    ) : BaseResp, AIAssistantV3Model()

    // 2. 錯誤訊息 (對應 type: "error")
    data class ErrorResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val errorCode: String,
        val message: String
    ) : BaseResp, AIAssistantV3Model()

    // 3. 串流開始 (對應 type: "aiStreamStart")
    data class AiStreamStartResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String
    ) : BaseResp, AIAssistantV3Model()

    // 4. AI 思考狀態 (對應 type: "aiThinking")
    data class AiThinking(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val content: String
    ) : BaseResp, AIAssistantV3Model()

    // 5. 資料傳輸 (對應 type: "aiEventData")
    data class AiEventData(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String,
        val data: Map<String, Any>?
    ) : BaseResp, AIAssistantV3Model()

    // 6. 訊息串流
    data class AiStreamMessageResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String,
        val content: String // 本段實際回覆內容
    ) : BaseResp, AIAssistantV3Model()

    // 7. 串流結束
    data class AiSteamEndResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String
    ) : BaseResp, AIAssistantV3Model()


}
