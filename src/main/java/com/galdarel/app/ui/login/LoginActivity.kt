package com.galdarel.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityLoginBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.ui.dashboard.DashboardActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Empty after Logout; after a 401 the last server URL is kept.
        binding.etServerUrl.setText(session.serverUrl)

        binding.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        val serverUrl = binding.etServerUrl.text.toString().trim()
        val username = binding.etUsername.text.toString().trim()
        val password = binding.etPassword.text.toString()

        if (serverUrl.isEmpty() || username.isEmpty() || password.isEmpty()) {
            showError("Server URL, Username এবং Password দিন")
            return
        }

        binding.tvError.visibility = View.GONE
        setLoading(true)
        lifecycleScope.launch {
            try {
                val api = ApiClient.create(SessionManager.normalizedBaseUrl(serverUrl))
                val res = api.login(mapOf("username" to username, "password" to password))
                val body = res.body()
                val token = body?.token
                if (res.isSuccessful && body?.status == true && !token.isNullOrBlank()) {
                    session.saveLogin(serverUrl, token, body.admin?.id, body.admin?.username, body.admin?.name)
                    startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                    finish()
                } else {
                    showError(body?.message ?: "HTTP ${res.code()}")
                }
            } catch (e: Exception) {
                showError("Network error: ${e.message}")
            } finally {
                setLoading(false)
            }
        }
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnLogin.isEnabled = !loading
    }
}
