/*
 * Status flag and message; a missing status field deserializes as false.
 */
package com.galdarel.app.network.models

data class SimpleResponse(
    val status: Boolean,
    val message: String?
)
