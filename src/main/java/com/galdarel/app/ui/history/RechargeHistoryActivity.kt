/*
 * Shows the recharge services the logged-in user can browse history for, and opens a per-service
 * list when one is tapped. onCreate checks the session first and builds the API client from its
 * base URL only when logged in. loadData sends the session token as a bearer header, prepends an
 * "All History" entry to the returned services and hands them to the adapter. Swipe-to-refresh
 * reruns the same load. A 401 response clears the session and returns to login.
 */
package com.galdarel.app.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityRechargeHistoryBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class RechargeHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRechargeHistoryBinding
    private lateinit var api: ApiService
    private lateinit var session: SessionManager
    private lateinit var adapter: RechargeHistoryServiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // The early return skips setting api and adapter and the first loadData, so those lateinit
        // fields stay untouched once the activity heads to login.
        if (!session.isLoggedIn()) {
            goToLogin()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Recharge History"
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = RechargeHistoryServiceAdapter(emptyList()) { row ->
            openService(row)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Missing serviceid or title fall back to "all" and "All History", the same values as the
     * prepended entry, so such a row opens the combined list.
     */
    private fun openService(row: Map<String, String>) {
        startActivity(
            Intent(this, RechargeHistoryListActivity::class.java)
                .putExtra("service", row["serviceid"] ?: "all")
                .putExtra("title", row["title"] ?: "All History")
        )
    }

    private fun loadData() {
        // The finally block turns the spinner off on every path, including the 401 return and
        // caught exceptions.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val response = api.rechargeHistoryServices("Bearer ${session.token}")
                // The 401 check runs before the body is read, so an expired token leads to login
                // rather than an error toast.
                if (response.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }
                val body = response.body()
                // Success needs an HTTP success code, a non-null body and a true status flag. Null
                // data still yields a one-row list holding only "All History".
                if (response.isSuccessful && body != null && body.status) {
                    val services = body.data ?: emptyList()
                    // Prepend "All History" option
                    val mutableServices = mutableListOf<Map<String, String>>(
                        mapOf("serviceid" to "all", "title" to "All History")
                    )
                    mutableServices.addAll(services)
                    adapter.submitList(mutableServices)
                    // On success the list always has at least the prepended entry, so the empty
                    // label is hidden. Failure paths leave it as it was.
                    binding.tvEmpty.visibility = View.GONE
                } else {
                    Toast.makeText(this@RechargeHistoryActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@RechargeHistoryActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
