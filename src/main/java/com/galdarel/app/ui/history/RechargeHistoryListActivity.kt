/*
 * Lists recharge history for one service, with an optional filter by number. onCreate reads the
 * service and title from the intent, sends the user to login when there is no session, and builds
 * the API client from the stored base URL. It then wires up three reload triggers: swipe refresh,
 * the filter button and the keyboard search action. loadData calls the API inside lifecycleScope
 * and pushes the rows to the adapter. It also toggles the empty label and shows the summed amount.
 * A 401 clears the session and returns to login.
 */
package com.galdarel.app.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityRechargeHistoryListBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class RechargeHistoryListActivity : AppCompatActivity() {

    /**
     * Callers pass the service name and toolbar title under these keys; a missing service becomes
     * "all".
     */
    companion object {
        const val EXTRA_SERVICE = "service"
        const val EXTRA_TITLE = "title"
    }

    private lateinit var binding: ActivityRechargeHistoryListBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: RechargeHistoryAdapter
    private lateinit var service: String
    /**
     * Holds the last applied number filter. It changes only on the filter button or search key, so
     * text typed but not applied is ignored by swipe refresh.
     */
    private var numberQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeHistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        service = intent.getStringExtra(EXTRA_SERVICE) ?: "all"
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "All History"

        session = SessionManager(this)
        // Returning here leaves api and adapter unassigned, so no later setup or loadData call may
        // run.
        if (!session.isLoggedIn) {
            goToLogin()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = title
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = RechargeHistoryAdapter(emptyList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.btnFilter.setOnClickListener {
            numberQuery = binding.etNumber.text.toString().trim()
            loadData()
        }
        // Both the IME search action and a hardware Enter count as search. For Enter, only
        // ACTION_DOWN counts, so the matching up event does not load a second time. Returning
        // isSearch consumes only those keys.
        binding.etNumber.setOnEditorActionListener { _, actionId, event ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                            event.action == KeyEvent.ACTION_DOWN)
            if (isSearch) {
                numberQuery = binding.etNumber.text.toString().trim()
                loadData()
            }
            isSearch
        }

        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * The spinner is turned on before the request and turned off in finally, so it stops on
     * success, on failure, after an exception, and after the 401 early return.
     */
    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // A blank query is passed as null instead of an empty string. The limit caps the
                // list at 100 rows.
                val res = api.rechargeHistoryList(
                    token = "Bearer ${session.token}",
                    service = service,
                    number = numberQuery.takeIf { it.isNotBlank() },
                    limit = 100
                )

                // This is checked before isSuccessful, so an expired token sends the user to login
                // instead of showing a toast.
                if (res.code() == 401) {
                    session.clear(); goToLogin(); return@launch
                }

                if (res.isSuccessful && res.body()?.status == true) {
                    val rows = res.body()?.data ?: emptyList()
                    adapter.submitList(rows)
                    binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE

                    var total = 0.0
                    // Missing or non-numeric amounts add 0. For example, "50", "abc" and "20.5"
                    // sum to 70.50. "%.2f" formats with the default locale.
                    for (r in rows) total += r["amount"]?.toDoubleOrNull() ?: 0.0
                    binding.tvTotalAmount.text = "%.2f".format(total)
                } else {
                    Toast.makeText(this@RechargeHistoryListActivity,
                        res.body()?.message ?: "Failed to load",
                        Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or by parsing the response ends here, not only
                // connection failures.
                Toast.makeText(this@RechargeHistoryListActivity,
                    "Network error: " + e.message,
                    Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
