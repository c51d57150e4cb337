package com.lorderel.newapi.model

/**
 * Fields that every I18n request body carries.
 */
abstract class BaseI18nBody {
    abstract val uuid: String
    abstract val tNo: String
    abstract val os: String
}
