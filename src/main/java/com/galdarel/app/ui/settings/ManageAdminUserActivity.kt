/*
 * Lets a logged-in user change the admin password and PIN, and opens the screen for adding an
 * admin user. onCreate sends the user to login when there is no session. Otherwise it builds the
 * API client from the session's base URL and wires the toolbar, the add row and the two save
 * buttons. Each save method checks its three fields locally, then sends the current and new values
 * with the session token as a Bearer header inside lifecycleScope, and reports the outcome in a
 * toast.
 */
package com.galdarel.app.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityManageAdminUserBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ManageAdminUserActivity : AppCompatActivity() {

    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var binding: ActivityManageAdminUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageAdminUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // The session check runs before api is assigned, so on the redirect path api is never set.
        // The early return keeps the code below from using it.
        if (!session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rowAddAdminUser.setOnClickListener {
            startActivity(Intent(this, AddAdminUserActivity::class.java))
        }

        binding.btnSavePassword.setOnClickListener {
            savePassword()
        }

        binding.btnSavePin.setOnClickListener {
            savePin()
        }
    }

    private fun savePassword() {
        val current = binding.etCurrentPassword.text.toString()
        val newPass = binding.etNewPassword.text.toString()
        val confirm = binding.etConfirmPassword.text.toString()

        // Checks run in order and stop at the first failure: an empty current password, then a new
        // password shorter than six characters, then a confirmation that differs. Password fields
        // are not trimmed, so spaces count as characters.
        if (current.isEmpty()) {
            Toast.makeText(this, "বর্তমান পাসওয়ার্ড দিন", Toast.LENGTH_SHORT).show()
            return
        }
        if (newPass.length < 6) {
            Toast.makeText(this, "নতুন পাসওয়ার্ড কমপক্ষে ৬ ক্যারেক্টার হতে হবে", Toast.LENGTH_SHORT).show()
            return
        }
        if (newPass != confirm) {
            Toast.makeText(this, "নতুন পাসওয়ার্ড দুইবার একই দিন", Toast.LENGTH_SHORT).show()
            return
        }

        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate requests. The finally block turns it back on for every outcome.
        binding.btnSavePassword.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = api.adminPasswordChange(
                    "Bearer ${session.token}",
                    mapOf(
                        "current_password" to current,
                        "new_password" to newPass,
                    ),
                )
                val body = response.body()
                // Success needs both an HTTP 2xx response and a body whose status is true. A 200
                // with status false, or a null body, goes to the failure toast, which shows the
                // server's message when there is one.
                if (response.isSuccessful && body?.status == true) {
                    Toast.makeText(
                        this@ManageAdminUserActivity,
                        body.message ?: "Password updated",
                        Toast.LENGTH_SHORT,
                    ).show()
                    // Fields are cleared only after a confirmed change, so a failed attempt keeps
                    // the user's input for a retry.
                    binding.etCurrentPassword.text.clear()
                    binding.etNewPassword.text.clear()
                    binding.etConfirmPassword.text.clear()
                } else {
                    Toast.makeText(
                        this@ManageAdminUserActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or by reading its response is shown as a
                // network error with the exception's message.
                Toast.makeText(
                    this@ManageAdminUserActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            } finally {
                binding.btnSavePassword.isEnabled = true
            }
        }
    }

    private fun savePin() {
        // Unlike the password fields, PIN inputs are trimmed before they are checked and sent. The
        // current PIN gets no local check.
        val current = binding.etCurrentPin.text.toString().trim()
        val newPin = binding.etNewPin.text.toString().trim()
        val confirm = binding.etConfirmPin.text.toString().trim()

        // The whole string must be four to six digits: "1234" and "123456" pass, "123" and "12a4"
        // fail.
        if (!newPin.matches(Regex("\\d{4,6}"))) {
            Toast.makeText(this, "৪-৬ ডিজিটের নতুন PIN দিন", Toast.LENGTH_SHORT).show()
            return
        }
        if (newPin != confirm) {
            Toast.makeText(this, "নতুন PIN দুইবার একই দিন", Toast.LENGTH_SHORT).show()
            return
        }

        binding.btnSavePin.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = api.adminPinChange(
                    "Bearer ${session.token}",
                    mapOf(
                        "current_pin" to current,
                        "new_pin" to newPin,
                    ),
                )
                val body = response.body()
                // Same success rule as the password flow: an HTTP success plus status true.
                if (response.isSuccessful && body?.status == true) {
                    Toast.makeText(
                        this@ManageAdminUserActivity,
                        body.message ?: "Pin updated",
                        Toast.LENGTH_SHORT,
                    ).show()
                    binding.etCurrentPin.text.clear()
                    binding.etNewPin.text.clear()
                    binding.etConfirmPin.text.clear()
                } else {
                    Toast.makeText(
                        this@ManageAdminUserActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@ManageAdminUserActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            } finally {
                binding.btnSavePin.isEnabled = true
            }
        }
    }
}
