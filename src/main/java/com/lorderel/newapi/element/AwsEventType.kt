package com.lorderel.newapi.element

/**
 * The kind of user event on a job sent to the AWS log; it travels under its name.
 */
enum class AwsEventType {
    VIEW,
    SUBMIT,
}
