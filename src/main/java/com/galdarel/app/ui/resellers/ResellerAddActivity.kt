/*
 * Builds the screen for creating a reseller. onCreate checks the session, builds the API client
 * and starts two separate coroutines: one fills the level spinner and the other fills a list of
 * permission checkboxes from the server. The loaded level codes and checkbox pairs stay in fields,
 * so submit can map the spinner position and the checked boxes back to server values. submit
 * checks the input, posts one map body, and on success returns RESULT_OK and closes. A 401 from
 * any of the three calls clears the session and opens the login screen.
 */
package com.galdarel.app.ui.resellers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityResellerAddBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ResellerAddActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResellerAddBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService

    /**
     * Index-aligned with the spinner labels, so spinner position 2 maps to levelCodes[2]. It stays
     * empty until loadLevels succeeds, and submit then refuses to send.
     */
    private var levelCodes: List<String> = emptyList()
    /**
     * Filled in server order by loadPermissions. The "all permissions" toggle and submit both walk
     * this list.
     */
    private val permissionCheckBoxes = mutableListOf<Pair<String, CheckBox>>() // serviceid -> CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResellerAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here skips the api setup and both loads, which would otherwise use an unset
        // lateinit api.
        if (!session.isLoggedIn) { goToLogin(); return }

        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Add Reseller"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Only affects checkboxes that exist at that moment. Unticking a single box does not
        // untick this master box.
        binding.cbAllPermissions.setOnCheckedChangeListener { _, checked ->
            permissionCheckBoxes.forEach { (_, cb) -> cb.isChecked = checked }
        }
        binding.btnAddReseller.setOnClickListener { submit() }

        // The two loads run concurrently and may finish in either order. Each one touches its own
        // views only.
        loadLevels()
        loadPermissions()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun loadLevels() = lifecycleScope.launch {
        try {
            val res = api.resellerLevels("Bearer ${session.token}", "1")
            // 401 is checked first because a 401 is not isSuccessful and would otherwise only show
            // a toast.
            if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
            val body = res.body()
            if (res.isSuccessful && body != null && body.status) {
                val rows = body.data ?: emptyList()
                // A row without "level" still gets a slot (""), which keeps the codes aligned with
                // the labels built on the next line.
                levelCodes = rows.map { it["level"] ?: "" }
                // The label falls back to the level code, then to an empty string.
                val labels = rows.map { it["label"] ?: it["level"] ?: "" }
                binding.spinnerLevel.adapter = ArrayAdapter(
                    this@ResellerAddActivity, android.R.layout.simple_spinner_dropdown_item, labels
                )
            } else Toast.makeText(this@ResellerAddActivity, body?.message ?: "Level লোড করা যায়নি", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this@ResellerAddActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    private fun loadPermissions() = lifecycleScope.launch {
        try {
            val res = api.moduleList("Bearer ${session.token}")
            if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
            val body = res.body()
            if (res.isSuccessful && body != null && body.status) {
                val rows = body.data ?: emptyList()
                // Clearing the views and the list together keeps them in step if this runs again.
                binding.permissionContainer.removeAllViews()
                permissionCheckBoxes.clear()
                for (row in rows) {
                    // A row missing serviceid or title is skipped entirely, so it gets no checkbox
                    // and can never be sent.
                    val serviceId = row["serviceid"] ?: continue
                    val title = row["title"] ?: continue
                    val cb = CheckBox(this@ResellerAddActivity).apply {
                        text = title
                    }
                    binding.permissionContainer.addView(cb)
                    permissionCheckBoxes.add(serviceId to cb)
                }
            } else Toast.makeText(this@ResellerAddActivity, body?.message ?: "Permission লোড করা যায়নি", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this@ResellerAddActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    private fun submit() {
        // An empty spinner reports position -1. getOrNull turns that, or any out-of-range
        // position, into null.
        val level = levelCodes.getOrNull(binding.spinnerLevel.selectedItemPosition)
        val username = binding.etUsername.text.toString().trim()
        // Unlike the other fields, the password is not trimmed, so spaces count toward its
        // 4-character minimum.
        val password = binding.etPassword.text.toString()
        val pin = binding.etPin.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val selfPin = binding.etSelfPin.text.toString().trim()

        if (level == null) {
            Toast.makeText(this, "Level নির্বাচন করুন", Toast.LENGTH_SHORT).show(); return
        }
        // Only level, username, password and self PIN are checked. pin, mobile and email may be
        // sent empty.
        if (username.length < 3) {
            Toast.makeText(this, "সঠিক Username দিন", Toast.LENGTH_SHORT).show(); return
        }
        if (password.length < 4) {
            Toast.makeText(this, "Password কমপক্ষে ৪ ক্যারেক্টার দিন", Toast.LENGTH_SHORT).show(); return
        }
        if (selfPin.isEmpty()) {
            Toast.makeText(this, "নিজের Salf PIN দিন", Toast.LENGTH_SHORT).show(); return
        }
        // Non-numeric service ids are sent as 0
        val selectedPermissions = permissionCheckBoxes.filter { (_, cb) -> cb.isChecked }
            .map { (serviceId, _) -> serviceId.toIntOrNull() ?: 0 }

        // Values are mixed types: strings, booleans and a list of ints. For example, checked ids
        // "3" and "x" go out as [3, 0].
        val body = mapOf(
            "level" to level,
            "username" to username,
            "password" to password,
            "pin" to pin,
            "mobile" to mobile,
            "email" to email,
            "self_pin" to selfPin,
            "permissions" to selectedPermissions,
            "web_access" to binding.cbWeb.isChecked,
            "apps_access" to binding.cbApps.isChecked,
            "oversale" to binding.cbOversale.isChecked,
            "api_access" to binding.cbApi.isChecked,
            "active" to binding.cbActive.isChecked,
        )

        // Disabling the button blocks a second submit while a request is in flight.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val res = api.resellerAdd("Bearer ${session.token}", body)
                if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
                val resp = res.body()
                if (res.isSuccessful && resp != null && resp.status) {
                    Toast.makeText(
                        this@ResellerAddActivity,
                        resp.message ?: "Reseller তৈরি হয়েছে", Toast.LENGTH_LONG
                    ).show()
                    // Lets the calling screen know that a reseller was created.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this@ResellerAddActivity, resp?.message ?: "Failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerAddActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // Runs on every exit path, including the 401 return and success. The button is
                // therefore re-enabled even when the activity is finishing.
                setLoading(false)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnAddReseller.isEnabled = !loading
    }
}
