/*
 * Lists the outcomes of creating record info, from missing parameters or a repeated uuid to a
 * database error, each paired with a fixed string key held in value.
 */
package com.lorderel.newapi.model

enum class RecordCreateInfoMessageType(val value: String) {
    PARAMETER_MISSING("record_create_info_parameter_missing"),
    REPEAT_UUID("record_create_info_uudi_repeat"),
    CREATE_SUCCESS("record_create_info_record_resume_create_success"),
    DATABASE_ERROR("record_create_info_database_error"),
    FILE_MISSING("record_create_info_voice_file_missing"),
    HAS_UNFINISHED_RECORD("record_create_info_has_unfinished_record")
}
