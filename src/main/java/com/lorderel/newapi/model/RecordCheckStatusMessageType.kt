/*
 * Lists the record check status outcomes, each paired with a fixed string key held in value.
 */
package com.lorderel.newapi.model

enum class RecordCheckStatusMessageType(val value: String) {
    PARAMETER_MISSING("record_check_status_parameter_missing"),
    TRANSFORM_MP3_NOT_YET("record_check_status_transform_mp3_not_yet"),
    TRANSFORM_RECORD_RESUME_SUCCESS("record_check_status_transform_record_resume_success"),
    VOICE_ERROR("record_check_status_voice_error")
}
