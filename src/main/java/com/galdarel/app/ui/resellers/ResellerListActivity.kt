/*
 * Shows the resellers of the level given in the intent and runs balance, password and PIN actions
 * on each row through the API. onCreate checks the session, builds the ApiService and adapter,
 * then calls loadData. The refresh gesture, the search key and a successful add-user result all
 * call loadData again. Each row callback opens a dialog that checks the input locally, then passes
 * the row id to a matching run method. That method posts a map with the session token as a Bearer
 * header. Only a successful balance action reloads the list; password and PIN results are shown
 * only as a toast.
 */
package com.galdarel.app.ui.resellers

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityResellerListBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

/**
 * Lists resellers of one level, with search and pull-to-refresh.
 * Each row offers Add / Return balance, Change Password and Set Pin;
 * on the "all" level a floating button opens the screen to create a new reseller.
 */
class ResellerListActivity : AppCompatActivity() {

    /**
     * Intent extra keys that callers use to choose the level and the toolbar title.
     */
    companion object {
        const val EXTRA_LEVEL = "level"
        const val EXTRA_LABEL = "label"
    }

    private lateinit var binding: ActivityResellerListBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: ResellerAdapter
    /**
     * Sent unchanged to resellerList on every load, and compared with "all" to decide whether the
     * add-user button is shown.
     */
    private lateinit var level: String

    /**
     * Registered as a property so it exists before the activity starts. Only RESULT_OK from the
     * add screen triggers a reload; any other result leaves the list as it is.
     */
    private val addUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResellerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to level "all", which also shows the add-user button, and to
        // the title "Resellers".
        level = intent.getStringExtra(EXTRA_LEVEL) ?: "all"
        val label = intent.getStringExtra(EXTRA_LABEL) ?: "Resellers"

        session = SessionManager(this)
        // The session check runs before api and the listeners are set up. When logged out, the
        // activity finishes without ever calling loadData.
        if (!session.isLoggedIn()) {
            goToLogin()
            return
        }
        // Every request in this screen uses this one ApiService, built from the session's
        // normalized base URL.
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = label
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter starts empty, and loadData fills it through submitList. The "add" and
        // "return" strings reach the server unchanged as the action field.
        adapter = ResellerAdapter(
            emptyList(),
            onAdd = { row -> showBalanceDialog(row, "add") },
            onReturn = { row -> showBalanceDialog(row, "return") },
            onPassword = { row -> showPasswordDialog(row) },
            onPin = { row -> showPinDialog(row) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Only the "all" list shows the add-user button.
        if (level == "all") {
            binding.fabAddUser.visibility = View.VISIBLE
            binding.fabAddUser.setOnClickListener {
                addUserLauncher.launch(Intent(this, ResellerAddActivity::class.java))
            }
        }

        binding.swipeRefresh.setOnRefreshListener { loadData() }

        // A search runs on the IME search action, or on the key-down event of a hardware Enter.
        // The key-up of the same press is not counted as a second search. Returning true consumes
        // the event.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                loadData(); true
            } else false
        }

        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * The search text is trimmed and a blank query is sent as null, so "  ali " is sent as "ali"
     * and "   " sends no filter. The spinner turns on here and is turned off in finally on every
     * path.
     */
    private fun loadData() {
        binding.swipeRefresh.isRefreshing = true
        val query = binding.etSearch.text?.toString()?.trim().orEmpty()
        lifecycleScope.launch {
            try {
                val res = api.resellerList("Bearer ${session.token}", level, query.ifBlank { null })
                // A 401 clears the session and opens the login screen. The finally block still
                // runs and resets the spinner.
                if (res.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = res.body()
                // Success needs an HTTP success code, a non-null body and status true. A null data
                // list counts as empty, which shows the tvEmpty view.
                if (res.isSuccessful && body != null && body.status) {
                    val list = body.data ?: emptyList()
                    adapter.submitList(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // On failure the server's message is shown when a body exists; otherwise a
                    // generic text is used.
                    Toast.makeText(
                        this@ResellerListActivity,
                        body?.message ?: "Failed to load",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    // ---- Add / Return balance (with source selection: main / drive / bank) ----
    private fun showBalanceDialog(row: Map<String, String>, action: String) {
        // Row values are plain strings keyed by field name. Missing balances are shown as "0.00"
        // and a missing username as "-".
        val username = row["username"] ?: "-"
        val mainBal = row["balance"] ?: "0.00"
        val bankBal = row["bank_balance"] ?: "0.00"
        val driveBal = row["drive_bal"] ?: "0.00"

        val pad = 40
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, 20, pad, 10)
        }

        val tvSource = TextView(this).apply { text = "Source" }
        container.addView(tvSource)

        val radioGroup = RadioGroup(this).apply { orientation = RadioGroup.VERTICAL }
        // Main is checked by default, so a user who leaves the choice alone sends source "main".
        // generateViewId gives each button a distinct id that the when below can match.
        val rbMain = RadioButton(this).apply { text = "Main Balance: $mainBal"; id = View.generateViewId(); isChecked = true }
        val rbDrive = RadioButton(this).apply { text = "Drive Balance: $driveBal"; id = View.generateViewId() }
        val rbBank = RadioButton(this).apply { text = "Bank Balance: $bankBal"; id = View.generateViewId() }
        radioGroup.addView(rbMain); radioGroup.addView(rbDrive); radioGroup.addView(rbBank)
        container.addView(radioGroup)

        val etAmount = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "Amount"
            setPadding(0, 30, 0, 10)
        }
        container.addView(etAmount)

        val title = (if (action == "add") "Add Balance - " else "Return Balance - ") + username

        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(container)
            .setPositiveButton(if (action == "add") "Add" else "Return") { _, _ ->
                val amount = etAmount.text.toString().trim()
                // The amount must parse as a number above zero: "0", "-5" and "abc" are rejected,
                // while "12.50" passes. The trimmed text is sent, not the parsed Double. The
                // dialog still closes after the toast.
                if (amount.isEmpty() || amount.toDoubleOrNull() == null || amount.toDouble() <= 0) {
                    Toast.makeText(this, "সঠিক Amount দিন", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // The selected button maps to the source field, and else covers the main button.
                val source = when (radioGroup.checkedRadioButtonId) {
                    rbDrive.id -> "drive"
                    rbBank.id -> "bank"
                    else -> "main"
                }
                // A row without an id becomes "", which runBalanceAction drops without any
                // message.
                runBalanceAction(row["id"] ?: "", action, source, amount)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * The spinner stays on through the request. On success, loadData takes over and clears the
     * spinner in its own finally, so this method clears it only on the failure and exception
     * paths.
     */
    private fun runBalanceAction(id: String, action: String, source: String, amount: String) {
        if (id.isEmpty()) return
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val res = api.resellerBalance(
                    "Bearer ${session.token}",
                    mapOf("id" to id, "action" to action, "source" to source, "amount" to amount)
                )
                val body = res.body()
                if (res.isSuccessful && body != null && body.status) {
                    Toast.makeText(this@ResellerListActivity, body.message ?: "Done", Toast.LENGTH_SHORT).show()
                    loadData()
                } else {
                    Toast.makeText(this@ResellerListActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    // ---- Change Password ----
    private fun showPasswordDialog(row: Map<String, String>) {
        val username = row["username"] ?: "-"
        val etPass = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            hint = "New password (min 4 chars)"
            setPadding(40, 30, 40, 30)
        }
        AlertDialog.Builder(this)
            .setTitle("Change Password - $username")
            .setView(etPass)
            .setPositiveButton("Save") { _, _ ->
                val pass = etPass.text.toString()
                // The length is counted on the raw text without trimming, so spaces count toward
                // the minimum of 4.
                if (pass.length < 4) { Toast.makeText(this, "কমপক্ষে ৪ ক্যারেক্টার দিন", Toast.LENGTH_SHORT).show(); return@setPositiveButton }
                runPasswordAction(row["id"] ?: "", pass)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Unlike the balance action, this shows no spinner and does not reload the list; the outcome
     * is reported only by a toast.
     */
    private fun runPasswordAction(id: String, password: String) {
        if (id.isEmpty()) return
        lifecycleScope.launch {
            try {
                val res = api.resellerPassword("Bearer ${session.token}", mapOf("id" to id, "password" to password))
                val body = res.body()
                if (res.isSuccessful && body != null && body.status) {
                    Toast.makeText(this@ResellerListActivity, body.message ?: "Password updated", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ResellerListActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    // ---- Set Pin ----
    private fun showPinDialog(row: Map<String, String>) {
        val username = row["username"] ?: "-"
        val etPin = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            hint = "New PIN (4-6 digits)"
            setPadding(40, 30, 40, 30)
        }
        AlertDialog.Builder(this)
            .setTitle("Set Pin - $username")
            .setView(etPin)
            .setPositiveButton("Save") { _, _ ->
                val pin = etPin.text.toString().trim()
                // The PIN must be 4 to 6 digits after trimming: "1234" and "123456" pass, while
                // "123", "1234567" and "12a4" are rejected with a toast.
                if (!pin.matches(Regex("\\d{4,6}"))) { Toast.makeText(this, "৪-৬ ডিজিটের Pin দিন", Toast.LENGTH_SHORT).show(); return@setPositiveButton }
                runPinAction(row["id"] ?: "", pin)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Works like runPasswordAction: an empty id is ignored, no spinner is shown, no reload
     * happens, and the result appears only as a toast.
     */
    private fun runPinAction(id: String, pin: String) {
        if (id.isEmpty()) return
        lifecycleScope.launch {
            try {
                val res = api.resellerPin("Bearer ${session.token}", mapOf("id" to id, "pin" to pin))
                val body = res.body()
                if (res.isSuccessful && body != null && body.status) {
                    Toast.makeText(this@ResellerListActivity, body.message ?: "Pin updated", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ResellerListActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ResellerListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }
}
