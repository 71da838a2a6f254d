/*
 * Login reply with a status flag, message, token and admin details.
 */
package com.galdarel.app.network.models

data class LoginResponse(
    val status: Boolean,
    val message: String?,
    val token: String?,
    val admin: AdminInfo?
)
