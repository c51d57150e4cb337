/*
 * Defines the one work-to-MRT distance option, whose value is kept as a string.
 */
package com.lorderel.newapi.element

/**
 * 工作地點與捷運站距離
 */
enum class WorkToMrtDistanceType(val value: String) {
    SHORT_DISTANCE("1~800")
}
