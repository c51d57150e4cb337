/*
 * An empty BaseBody subclass, so the request sends no fields.
 */
package com.lorderel.newapi.model

class GetResumeUploadListBody : BaseBody()
