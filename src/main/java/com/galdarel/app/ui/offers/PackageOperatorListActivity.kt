/*
 * Lists the operators for one pricing type and opens the package screen for the operator the user
 * taps. onCreate reads the type, checks the session, then builds the API client, toolbar, adapter
 * and pull-to-refresh before the first load. loadData fetches the operator rows with the session
 * token and fills the adapter and the empty label. A 401 reply clears the session and sends the
 * user to login.
 */
package com.galdarel.app.ui.offers

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityPackageOperatorsBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

/** Shows operators for the selected pricing type and opens the package list for the operator. */
class PackageOperatorListActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers put the pricing type under this key, and openPackages passes it on to
         * PackageListActivity under the same literal "type".
         */
        const val EXTRA_TYPE = "type"
    }

    private lateinit var binding: ActivityPackageOperatorsBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: PackageOperatorAdapter
    private lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageOperatorsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to "net". Only "drive" picks the drive title; any other value
        // shows the regular title.
        type = intent.getStringExtra(EXTRA_TYPE) ?: "net"
        session = SessionManager(this)
        // Returning here leaves api, adapter and the listeners uninitialised, so loadData must
        // never be reached on this path.
        if (!session.isLoggedIn) {
            goToLogin()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = if (type == "drive") "Drive Package - Operator" else "Regular Package - Operator"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The list starts empty, and each tap passes that row's map to openPackages.
        adapter = PackageOperatorAdapter(emptyList()) { openPackages(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadData() }

        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun openPackages(row: Map<String, String>) {
        startActivity(
            Intent(this, PackageListActivity::class.java)
                .putExtra("type", type)
                .putExtra("op_id", row["id"].orEmpty())
                .putExtra("op_name", row["opname"].orEmpty())
        )
    }

    private fun loadData() {
        // The spinner is shown before the request, and the finally block hides it on every path,
        // including the 401 return and exceptions.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val response = api.netOpList("Bearer ${session.token}")
                if (response.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }
                val body = response.body()
                // The list is replaced only on HTTP success with status true. Otherwise a toast
                // shows the server message or "Failed to load", and the old rows stay.
                if (response.isSuccessful && body?.status == true) {
                    val rows = body.data.orEmpty()
                    adapter.submitList(rows)
                    binding.tvEmpty.visibility = if (rows.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                } else {
                    Toast.makeText(this@PackageOperatorListActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@PackageOperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
