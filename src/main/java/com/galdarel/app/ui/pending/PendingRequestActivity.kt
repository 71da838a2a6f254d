/*
 * Lists pending requests fetched from the server and lets the user mark each as success or cancel
 * it after a confirmation dialog. onCreate checks the session, builds the API client from the
 * stored base URL, and wires the adapter so that a row action goes to confirmAndRunAction and then
 * runAction. runAction posts the id and action and, on success, reloads the list through loadData.
 * Both network calls run in lifecycleScope, send the stored token as a Bearer header and share the
 * swipe-refresh spinner as their busy indicator.
 */
package com.galdarel.app.ui.pending

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityPendingRequestBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class PendingRequestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPendingRequestBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: PendingRequestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api and adapter unassigned, so any later code that touches these
        // lateinit fields must check them first, as onResume does.
        if (!session.isLoggedIn()) { goToLogin(); return }

        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Pendding Request"
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = PendingRequestAdapter(emptyList()) { id, action ->
            confirmAndRunAction(id, action)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }

        loadData()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreate, so on first open the list is
        // requested twice; the isInitialized check skips the reload when onCreate left early for
        // login.
        if (::adapter.isInitialized) loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun confirmAndRunAction(id: String, action: String) {
        // Any action other than "success" gets the cancel title and message, but the raw action
        // string is still sent unchanged by runAction.
        val title = if (action == "success") "Mark as Success?" else "Cancel & Refund?"
        val message = if (action == "success")
            "রিকোয়েস্ট #$id Success করা হবে। এটা আগে Cancel করা থাকলে, রিফান্ড হওয়া টাকা আবার কেটে নেওয়া হবে।"
        else
            "রিকোয়েস্ট #$id Cancel করা হবে এবং টাকা গ্রাহকের ব্যালেন্সে ফেরত যাবে।"

        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("হ্যাঁ") { _, _ -> runAction(id, action) }
            .setNegativeButton("না", null)
            .show()
    }

    /**
     * On success the spinner is left on because loadData takes it over and clears it in its
     * finally block; each failure path clears it here instead.
     */
    private fun runAction(id: String, action: String) {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = api.pendingAction(
                    "Bearer ${session.getToken()}",
                    mapOf("id" to id, "action" to action)
                )
                val body = resp.body()
                // The body's status must be true as well; a 2xx with status false or no body
                // counts as a failure and shows the server message or, for example, "Action failed
                // (HTTP 500)". A 401 here is shown like any other failure, since only loadData
                // clears the session.
                if (resp.isSuccessful && body?.status == true) {
                    Toast.makeText(this@PendingRequestActivity, body.message ?: "Done", Toast.LENGTH_SHORT).show()
                    loadData() // refresh list from server
                } else {
                    val msg = body?.message ?: "Action failed (HTTP ${resp.code()})"
                    Toast.makeText(this@PendingRequestActivity, msg, Toast.LENGTH_LONG).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(this@PendingRequestActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val response = api.pendingList("Bearer ${session.getToken()}")
                val body = response.body()

                // 401 is checked before the success test so an expired token clears the session
                // and opens login; the finally block still runs on return@launch and stops the
                // spinner.
                if (response.code() == 401) {
                    session.clear(); goToLogin(); return@launch
                }

                if (response.isSuccessful && body?.status == true) {
                    // A null data list is treated as empty, which shows tvEmpty.
                    val list = body.data ?: emptyList()
                    adapter.submitList(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    val msg = body?.message ?: "Failed to load (HTTP ${response.code()})"
                    Toast.makeText(this@PendingRequestActivity, msg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@PendingRequestActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
