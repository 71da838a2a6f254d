/*
 * Shows reseller levels as a list and opens a filtered reseller list when one is tapped. onCreate
 * checks the session, then builds the API client, toolbar, adapter and pull-to-refresh before the
 * first load. loadData fetches the levels with the stored token on the activity's lifecycle scope
 * and puts a fixed "all" entry ahead of the API's levels. A 401 clears the session and returns to
 * login, and other failures show a toast.
 */
package com.galdarel.app.ui.resellers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityResellerLevelsBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ResellerLevelListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityResellerLevelsBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: ResellerLevelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResellerLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api and adapter uninitialized, so none of the setup below may run
        // for a logged-out user.
        if (!session.isLoggedIn()) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Resellers"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter starts empty, and each tap passes that row's map to openLevel.
        adapter = ResellerLevelAdapter(emptyList()) { item -> openLevel(item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadData() }

        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /** Open the reseller list filtered by this level (or "all"). */
    private fun openLevel(item: Map<String, String>) {
        val i = Intent(this, ResellerListActivity::class.java)
        // Missing keys fall back to the same values as the fixed "all" tile.
        i.putExtra("level", item["level"] ?: "all")
        i.putExtra("label", item["label"] ?: "Resellers")
        startActivity(i)
    }

    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = api.resellerLevels("Bearer ${session.getToken()}")
                // A 401 ends the coroutine early after clearing the session, and the finally block
                // still stops the spinner.
                if (resp.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = resp.body()
                if (resp.isSuccessful && body?.status == true) {
                    // If data is null, the list still shows the single "all" tile.
                    val levels = body.data ?: emptyList()
                    // Prepend the fixed "Reseller All" tile, then the list from the API.
                    val all = mutableListOf<Map<String, String>>(
                        mapOf("level" to "all", "label" to "Reseller All")
                    )
                    all.addAll(levels)
                    adapter.submitList(all)
                    binding.tvEmpty.visibility = View.GONE
                } else {
                    Toast.makeText(this@ResellerLevelListActivity,
                        body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerLevelListActivity,
                    "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // This runs after success, failure, an exception or the early 401 return, so the
                // refresh indicator is cleared in each case.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
