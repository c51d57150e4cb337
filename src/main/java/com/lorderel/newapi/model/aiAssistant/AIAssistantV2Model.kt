/*
 * Describes the messages exchanged with an AI assistant service: a request for a connection id, a
 * chatbot call that carries that id along with metadata and message data, and responses marked by
 * a type string. ReqAction and RespType hold these strings, and both response classes implement
 * BaseResp so they share the type field.
 */
package com.lorderel.newapi.model.aiAssistant

sealed class AIAssistantV2Model {
    interface BaseResp {
        val type: String
    }

    enum class ReqAction(val value: String) {
        GetConnectionId("getConnectionId"),
        CallChatbot("callChatbot")
    }


    data class GetConnectionIdReq(
        val action: String = ReqAction.GetConnectionId.value
    ) : AIAssistantV2Model()

    enum class RespType(val value: String) {
        ConnectionInfo("connectionInfo"),
        AiStreamError("ai_stream_error"),
        AiStreamStart("aiStreamStart"),
        AiStreamMessage("aiStreamMessage"),
        AiStreamEnd("aiStreamEnd")
    }

    data class GetConnectionIdResp(
        override val type: String,
        val connectionId: String
    ) : AIAssistantV2Model(), BaseResp


    data class SendMessageReq(
        val action: String = ReqAction.CallChatbot.value,
        val connectionId: String,
        val metadata: Metadata,
        val data: Data
    ) : AIAssistantV2Model() {
        data class Metadata(
            val userId: String,
            val sessionId: String,
            val platform: String = "16",
            val clientRequestTime: String
        )

        data class Data(
            val message: String,
            val specifyingInput: String,
            val isEvent: Boolean
        )
    }

    /**
     * beginTimestamp is read from the clock each time an instance is built without one, while
     * endTimestamp stays 0 unless it is given.
     */
    data class SendMessageResp(
        override val type: String,
        val content: String? = null,
        val error: String? = null,
        val beginTimestamp: Long = System.currentTimeMillis(),
        val endTimestamp: Long = 0
    ) : AIAssistantV2Model(), BaseResp

}
