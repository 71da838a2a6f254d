/*
 * Admin identity fields from the login reply; Gson leaves absent ones null.
 */
package com.galdarel.app.network.models

data class AdminInfo(
    val id: String?,
    val username: String?,
    val name: String?
)
