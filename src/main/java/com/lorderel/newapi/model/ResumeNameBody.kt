package com.lorderel.newapi.model

/**
 * Without Guid a resume named Name is created; with it that resume is copied or renamed.
 */
data class ResumeNameBody(
    val Guid: String? = null,
    val Name: String
)
