/*
 * Shows a list of transaction rows from the API, with a text filter, pull-to-refresh, a summed
 * amount and a per-row action that marks a row sold out. onCreate checks the session, builds the
 * API client and wires the views. loadData runs on creation, on each resume, on refresh, on filter
 * and after a successful sold-out call. Both network calls send the session token as a Bearer
 * header, and on HTTP 401 they clear the session and open the login screen.
 */
package com.galdarel.app.ui.trnx

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityTrnxReportBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class TrnxReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTrnxReportBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: TrnxAdapter
    /**
     * Kept across reloads; a blank value means no filter is sent.
     */
    private var filterQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrnxReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api, adapter and the listeners uninitialized.
        if (!session.isLoggedIn) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Starts empty until the first load; the callback runs markSoldOut for a row.
        adapter = TrnxAdapter(emptyList()) { row -> markSoldOut(row) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.btnAddTrnx.setOnClickListener {
            startActivity(Intent(this, TrnxAddActivity::class.java))
        }
        binding.btnFilter.setOnClickListener {
            // The filter only changes when the button is pressed, not while typing.
            filterQuery = binding.etFilter.text.toString().trim()
            loadData()
        }

        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Skips loading when onCreate returned early for a logged-out session and api was never
        // set.
        if (::api.isInitialized) loadData()
    }

    private fun markSoldOut(row: Map<String, String>) {
        // A row with no "id" key is ignored without any message.
        val id = row["id"] ?: return
        lifecycleScope.launch {
            try {
                val r = api.trnxStatus("Bearer ${session.token}", mapOf("id" to id, "action" to "sold_out"))
                if (r.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = r.body()
                if (r.isSuccessful && body != null && body.status) {
                    loadData()
                } else {
                    Toast.makeText(this@TrnxReportActivity, body?.message ?: "Failed to update", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@TrnxReportActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // A blank filter is sent as null.
                val r = api.trnxList("Bearer ${session.token}", filterQuery.takeIf { it.isNotBlank() }, 50)
                if (r.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = r.body()
                if (r.isSuccessful && body?.status == true) {
                    val rows = body.data ?: emptyList()
                    adapter.submitList(rows)
                    binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE

                    // Missing or unparseable amounts count as zero, so "12.5", "abc" and "0.25"
                    // give 12.750.
                    val total = rows.sumOf { it["amount"]?.toDoubleOrNull() ?: 0.0 }
                    binding.tvTotal.text = "%.3f".format(total)
                } else {
                    Toast.makeText(this@TrnxReportActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@TrnxReportActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // Runs after success, failure, an exception, and the early return on 401.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
