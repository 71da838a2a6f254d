/*
 * Generic list reply: each row is a string-to-string map; data may be null.
 */
package com.galdarel.app.network.models

data class ListResponse(
    val status: Boolean,
    val message: String?,
    val total: Int?,
    val data: List<Map<String, String>>?
)
