/*
 * Shows the logged-in user's modems in a swipe-refreshable list fetched from the API, and lets
 * each row open a management screen or a dialog with its USSD code. onCreate checks the session
 * first, then builds the API client from the session's base URL, wires the adapter with two row
 * callbacks, and loads the list. onResume reloads whenever the API client exists. Rows arrive as
 * string maps and go straight into intent extras or dialog text. A 401 response clears the session
 * and returns to login.
 */
package com.galdarel.app.ui.modem

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityModemListBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ModemListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModemListBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: ModemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModemListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Without a session the activity finishes before api and adapter are set, which is why
        // onResume checks api before loading.
        if (!session.isLoggedIn()) {
            goToLogin()
            return
        }

        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Modem List"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The first callback opens a row's management screen and the second shows its USSD code;
        // the list stays empty until loadData submits rows.
        adapter = ModemAdapter(
            emptyList(),
            { row -> openManageModem(row) },
            { row -> showUssdDialog(row) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload when onCreate went to login, since api would still be uninitialized; on
        // first start this runs right after onCreate's own load.
        if (::api.isInitialized) loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = api.modemList("Bearer ${session.token}")
                // Checked before reading the body, so an expired token ends the session instead of
                // showing an error toast.
                if (resp.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.status) {
                    // A null data list counts as empty, so the empty-state label is shown.
                    val rows = body.data ?: emptyList()
                    adapter.submitList(rows)
                    binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // A non-2xx code, a null body or a false status lands here, using the server's
                    // message when a body exists.
                    Toast.makeText(this@ModemListActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ModemListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // Runs after success, failure and the 401 return alike, so the refresh spinner
                // always stops.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun openManageModem(row: Map<String, String?>) {
        val intent = Intent(this, ModemActionActivity::class.java).apply {
            putExtra("id", row["id"])
            putExtra("operator", row["name"])
            putExtra("number", row["number"])
            putExtra("pin", row["pin"])
            putExtra("balance", row["simbalance"])
            putExtra("tolerance", row["tolerance"])
            putExtra("status", row["status"])
            // Extra names differ from map keys: name becomes operator, simbalance becomes balance,
            // and modem_port becomes sim_slot; a missing key puts a null extra.
            putExtra("sim_slot", row["modem_port"])
        }
        startActivity(intent)
    }

    private fun showUssdDialog(row: Map<String, String?>) {
        val name = row["name"] ?: "-"
        val code = row["pcode"] ?: ""
        // A missing pcode and a blank one both display as a dash.
        val displayCode = if (code.isBlank()) "-" else code
        AlertDialog.Builder(this)
            .setTitle("USSD - $name")
            .setMessage("Code: $displayCode")
            .setPositiveButton("Close", null)
            .show()
    }
}
