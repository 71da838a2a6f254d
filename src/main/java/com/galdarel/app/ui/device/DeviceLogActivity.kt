/*
 * Shows device log rows fetched from the API, optionally filtered by username, and lets the user
 * allow, deny or delete each row. onCreate checks the session, builds the API client and wires the
 * adapter callbacks into runAction. Each successful action, swipe-refresh or filter tap ends in
 * loadData, which replaces the adapter's list. Both network paths send the session token as a
 * bearer header, and on HTTP 401 they clear the session and switch to the login screen.
 */
package com.galdarel.app.ui.device

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityDeviceLogBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class DeviceLogActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceLogBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: DeviceLogAdapter
    /**
     * Empty means no filter; loadData sends null rather than a blank string.
     */
    private var query: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api, adapter and the listeners uninitialised, so nothing below may
        // run for a logged-out session.
        if (!session.isLoggedIn()) {
            goToLogin()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Rows are string maps; a missing "id" becomes an empty string, which runAction ignores.
        adapter = DeviceLogAdapter(
            emptyList(),
            onAllowClick = { row -> runAction(row["id"] ?: "", "allow") },
            onDenyClick = { row -> runAction(row["id"] ?: "", "deny") },
            onDeleteClick = { row -> confirmDelete(row) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.btnFilter.setOnClickListener {
            // The filter is captured only here, so text typed without pressing the button does not
            // affect swipe-refresh results.
            query = binding.etUsername.text.toString().trim()
            loadData()
        }

        loadData()
    }

    /**
     * Shows a confirmation dialog before deleting a device log entry.
     */
    private fun confirmDelete(row: Map<String, String>) {
        AlertDialog.Builder(this)
            .setTitle("Delete device log?")
            .setMessage("এই ডিভাইস লগটি ডিলিট করা হবে। এটা আর ফেরানো যাবে না।")
            .setPositiveButton("হ্যাঁ, ডিলিট করুন") { _, _ ->
                runAction(row["id"] ?: "", "delete")
            }
            .setNegativeButton("না", null)
            .show()
    }

    /**
     * Runs an allow/deny/delete action on a device log id, then reloads the list.
     */
    private fun runAction(id: String, action: String) {
        // Rows without an id never produce a request.
        if (id.isEmpty()) return
        lifecycleScope.launch {
            try {
                val res = api.deviceAction(
                    "Bearer ${session.token}",
                    mapOf("id" to id, "action" to action)
                )
                // A 401 clears the session and returns early, skipping both the reload and the
                // error toast.
                if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = res.body()
                // Success needs both an HTTP 2xx and status true in the body; a 2xx with status
                // false still shows the server message or the fallback text.
                if (res.isSuccessful && body?.status == true) {
                    loadData()
                } else {
                    Toast.makeText(this@DeviceLogActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@DeviceLogActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java)); finish()
    }

    private fun loadData() {
        // The spinner is turned on before launching, and the finally block turns it off on every
        // exit path, including 401 and exceptions.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val res = api.deviceList(
                    "Bearer ${session.token}",
                    query.takeIf { it.isNotBlank() },
                    50
                )
                if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = res.body()
                if (res.isSuccessful && body?.status == true) {
                    // A null data field is treated as an empty list, so the empty-state view is
                    // shown.
                    val rows = body.data ?: emptyList()
                    adapter.submitList(rows)
                    binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    Toast.makeText(this@DeviceLogActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@DeviceLogActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
