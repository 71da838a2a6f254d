/*
 * Shows the packages of one type, either for one operator or for all of them, and lets the user
 * tick rows. It sends list, status, delete, bulk-price and save requests through ApiService, with
 * the session token as a bearer header. onCreate reads the intent extras, checks the login, builds
 * the API client and wires the toolbar, list and buttons before the first load; a missing login
 * goes to the login screen before the API is built. The linked set of selected ids is shared with
 * the adapter and is the input of every bulk action. Each successful change reloads the list, and
 * the reload trims the selection to ids still present.
 */
package com.galdarel.app.ui.offers

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityGenericListBinding
import com.galdarel.app.databinding.DialogBulkPriceBinding
import com.galdarel.app.databinding.DialogPackageEditBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.common.WebViewActivity
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Package list used for both Regular Packages ("net") and Drive Packages
 * ("drive"). Launched with an [EXTRA_TYPE] extra; [EXTRA_OP_ID]/[EXTRA_OP_NAME]
 * optionally scope the list to a single operator.
 */
class PackageListActivity : AppCompatActivity() {

    /**
     * Extra keys for the launching intent, plus the two type values; the chosen value is sent
     * unchanged as the "type" field of every request, and an absent type falls back to regular.
     */
    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_OP_ID = "op_id"
        const val EXTRA_OP_NAME = "op_name"
        const val TYPE_REGULAR = "net"
        const val TYPE_DRIVE = "drive"
    }

    private lateinit var binding: ActivityGenericListBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: PackageAdapter

    /**
     * Set once in onCreate; it picks the titles and the sync code, and it is sent with each call.
     */
    private lateinit var type: String
    /**
     * Empty means the screen is not tied to an operator: rows are not filtered, adding is refused
     * and the sync row stays hidden.
     */
    private var opId: String = ""
    private var opName: String = ""

    /**
     * Ids of ticked rows in tick order; the same set object is handed to the adapter, so both
     * sides see one selection, and bulk calls send it as a list.
     */
    private val selectedIds = linkedSetOf<String>()
    /**
     * Rows of the last successful load after the operator filter; select-all and the empty view
     * read from it.
     */
    private var allRows: List<Map<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getStringExtra(EXTRA_TYPE) ?: TYPE_REGULAR
        opId = intent.getStringExtra(EXTRA_OP_ID) ?: ""
        opName = intent.getStringExtra(EXTRA_OP_NAME) ?: ""

        session = SessionManager(this)
        // Returning here leaves api uninitialized, which is why onResume checks it before loading.
        if (!session.isLoggedIn()) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        val baseTitle = if (type == TYPE_DRIVE) "Drive Package" else "Regular Package"
        supportActionBar?.title = if (opName.isNotEmpty()) "$opName - $baseTitle" else baseTitle
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter gets the live selection set, a callback that refreshes the count bar after a
        // tick changes, and a callback that opens the edit dialog for a tapped row.
        adapter = PackageAdapter(
            emptyList(),
            selectedIds,
            { updateSelectionBar() },
            { row -> showEditDialog(row) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.fabAdd.setOnClickListener { showEditDialog(null) }

        binding.btnActivate.setOnClickListener { bulkStatus(1) }
        binding.btnDeactivate.setOnClickListener { bulkStatus(0) }
        binding.btnDelete.setOnClickListener { confirmBulkDelete() }
        binding.btnBulkPrice.visibility = View.VISIBLE
        binding.btnBulkPrice.setOnClickListener { showBulkPriceDialog() }

        // The sync row is only wired for a single operator, because its URL carries opId.
        if (opId.isNotEmpty()) {
            binding.rowUpdateFromApi.visibility = View.VISIBLE
            binding.btnUpdateFromApi.setOnClickListener { openUpdateFromApi() }
        }

        // Draws the bar as "0 selected" with buttons disabled before the first load returns.
        updateSelectionBar()
        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen comes back, for example after the sync WebView closes; it is
        // skipped when onCreate went to login before api was set, since reading an unset lateinit
        // throws.
        if (::api.isInitialized) loadData()
    }

    /**
     * Opens the admin panel's list sync page in a WebView. The admin panel URL
     * is asked for once and saved in the session for later calls.
     */
    private fun openUpdateFromApi() {
        // A saved admin URL skips the prompt; otherwise the launch happens only from the prompt's
        // save callback, after the URL is stored.
        if (session.adminWebUrl.isNotBlank()) {
            launchUpdateFromApi()
        } else {
            promptForAdminWebUrl { launchUpdateFromApi() }
        }
    }

    private fun promptForAdminWebUrl(onSaved: () -> Unit) {
        val input = EditText(this).apply {
            hint = "https://yoursite.com/yadmin_1234"
            setPadding(40, 30, 40, 10)
        }
        AlertDialog.Builder(this)
            .setTitle("আপনার Admin Panel URL দিন")
            .setMessage(
                "যেই গোপন লিংক দিয়ে আপনি ব্রাউজারে ওয়েবসাইটের অ্যাডমিন প্যানেলে লগইন করেন (যেমন https://yoursite.com/yadmin_1234), " +
                "সেটা এখানে একবার দিন। শুধু একবারই লাগবে।"
            )
            .setView(input)
            .setPositiveButton("Save") { _, _ ->
                val url = input.text.toString().trim()
                // The "http" prefix accepts both http and https; anything else shows a toast, the
                // dialog still closes and onSaved is not called, so the user must tap again.
                if (url.startsWith("http")) {
                    session.adminWebUrl = url
                    onSaved()
                } else {
                    Toast.makeText(this, "সঠিক URL দিন (http/https সহ)", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun launchUpdateFromApi() {
        // Each package type maps to its own fixed code in the sync path; opId is non-empty here
        // because the button is only wired when it is set.
        val opCode = if (type == TYPE_DRIVE) "64" else "16384"
        // The base comes from session.panelWebUrl(), and the operator and code are appended as
        // path segments.
        val url = "${session.panelWebUrl()}/sync_list/$opId/$opCode"
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", "Update List from api")
        )
    }

    /**
     * Called after every load, every tick and every select-all change, so the count and button
     * state match selectedIds.
     */
    private fun updateSelectionBar() {
        binding.tvSelectedCount.text = "${selectedIds.size} selected"
        // All four bulk buttons share one state: enabled and fully opaque with at least one id
        // selected, disabled and dimmed to 0.35 with none.
        val enabled = selectedIds.isNotEmpty()
        binding.btnActivate.isEnabled = enabled
        binding.btnDeactivate.isEnabled = enabled
        binding.btnDelete.isEnabled = enabled
        binding.btnBulkPrice.isEnabled = enabled
        binding.btnActivate.alpha = if (enabled) 1f else 0.35f
        binding.btnDeactivate.alpha = if (enabled) 1f else 0.35f
        binding.btnDelete.alpha = if (enabled) 1f else 0.35f
        binding.btnBulkPrice.alpha = if (enabled) 1f else 0.35f
    }

    private fun loadData() {
        // The spinner is turned off in finally, so every path through the coroutine clears it,
        // including the 401 redirect and exceptions.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = api.packageList("Bearer ${session.token}", type)
                // On a 401 the session is wiped and the screen is replaced by login before any
                // rows are touched.
                if (resp.code() == 401) {
                    session.clear(); goToLogin(); return@launch
                }
                val body = resp.body()
                // Both the HTTP status and the body's own status flag must be true; a null data
                // list counts as an empty result rather than a failure.
                if (resp.isSuccessful && body?.status == true) {
                    val all = body.data ?: emptyList()
                    // Filter client-side when launched for a specific operator.
                    val filtered = if (opId.isNotEmpty()) all.filter { it["op"] == opId } else all
                    allRows = filtered

                    // Drops selections whose rows vanished. Example: with {a, b, c} selected and
                    // new rows carrying ids a, c and d, the set becomes {a, c}. Rows without an id
                    // are ignored.
                    val availableIds = allRows.mapNotNull { it["id"] }.toSet()
                    selectedIds.retainAll(availableIds)

                    // The listener is detached first so that setting isChecked from code does not
                    // run the handler, which would clear or refill the selection.
                    binding.checkboxSelectAll.setOnCheckedChangeListener(null)
                    // Checked only when there are rows and every one is selected, e.g. 4 of 4; 3
                    // of 4 or an empty list leaves it unchecked.
                    binding.checkboxSelectAll.isChecked =
                        allRows.isNotEmpty() && selectedIds.size == allRows.size
                    // Re-attached after each load so the closure reads the current allRows.
                    // Unchecking clears every selection and checking selects all ids; then the
                    // list is redrawn to show the new ticks.
                    binding.checkboxSelectAll.setOnCheckedChangeListener { _, isChecked ->
                        selectedIds.clear()
                        if (isChecked) selectedIds.addAll(allRows.mapNotNull { it["id"] })
                        adapter.submitList(allRows)
                        updateSelectionBar()
                    }

                    // Submitted after the selection is trimmed, so the rows draw with the right
                    // ticks.
                    adapter.submitList(allRows)
                    binding.tvEmpty.visibility =
                        if (allRows.isEmpty()) View.VISIBLE else View.GONE
                    updateSelectionBar()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        body?.message ?: "Failed to load",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * The activate button passes 1 and the deactivate button passes 0.
     */
    private fun bulkStatus(status: Int) {
        if (selectedIds.isEmpty()) return
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // On success the spinner is left on because loadData turns it off in its own
                // finally; failure paths clear it here.
                val resp = api.packageStatus(
                    "Bearer ${session.token}",
                    mapOf("type" to type, "ids" to selectedIds.toList(), "status" to status)
                )
                val body = resp.body()
                if (resp.isSuccessful && body?.status == true) {
                    Toast.makeText(this@PackageListActivity, body.message ?: "Updated", Toast.LENGTH_SHORT).show()
                    selectedIds.clear()
                    // The selection is cleared before reloading, so the refreshed list shows no
                    // ticks.
                    loadData()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG
                    ).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Asks for confirmation before runBulkDelete; nothing is sent if the user declines.
     */
    private fun confirmBulkDelete() {
        if (selectedIds.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle("Delete package(s)?")
            .setMessage(
                "নির্বাচিত ${selectedIds.size} টি Package ডিলিট করা হবে। " +
                "এটা আর ফেরানো যাবে না।"
            )
            .setPositiveButton("হ্যাঁ, ডিলিট করুন") { _, _ -> runBulkDelete() }
            .setNegativeButton("না", null)
            .show()
    }

    private fun runBulkDelete() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // Sends the selection as it stands when the coroutine runs; deleteOne uses the
                // same packageDelete call with a one-item list.
                val resp = api.packageDelete(
                    "Bearer ${session.token}",
                    mapOf("type" to type, "ids" to selectedIds.toList())
                )
                val body = resp.body()
                if (resp.isSuccessful && body?.status == true) {
                    Toast.makeText(this@PackageListActivity, body.message ?: "Deleted", Toast.LENGTH_SHORT).show()
                    selectedIds.clear()
                    loadData()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG
                    ).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun showBulkPriceDialog() {
        if (selectedIds.isEmpty()) return
        val dialogBinding = DialogBulkPriceBinding.inflate(layoutInflater)
        dialogBinding.tvBulkPriceCount.text =
            "নির্বাচিত ${selectedIds.size} টি অফারের price একসাথে পরিবর্তন হবে"

        // Apply gets no handler here; the real handler is set in the show listener.
        val dialog = AlertDialog.Builder(this)
            .setTitle("Bulk Price Update")
            .setView(dialogBinding.root)
            .setPositiveButton("Apply", null)
            .setNegativeButton("Cancel", null)
            .create()

        // Buttons exist only once the dialog is shown, so the click handler is attached here;
        // returning without dismiss keeps the dialog open after a bad value.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val valueText = dialogBinding.etBulkPriceValue.text.toString().trim()
                val value = valueText.toDoubleOrNull()
                // Rejects text that is not a number, and rejects zero; negative values pass, so
                // "-10" is sent as -10.0.
                if (value == null || value == 0.0) {
                    Toast.makeText(this, "একটি সংখ্যা দিন (যেমন 10 অথবা -10)", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The percent radio sends mode "percent" and anything else sends "fixed"; the
                // value goes into the body as the parsed double.
                val mode = if (dialogBinding.rbPercent.isChecked) "percent" else "fixed"
                bulkPriceUpdate(mode, value)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Uses the same request and spinner pattern as bulkStatus, with mode and value added to the
     * body.
     */
    private fun bulkPriceUpdate(mode: String, value: Double) {
        if (selectedIds.isEmpty()) return
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = api.packagePriceBulk(
                    "Bearer ${session.token}",
                    mapOf("type" to type, "ids" to selectedIds.toList(), "mode" to mode, "value" to value)
                )
                val body = resp.body()
                if (resp.isSuccessful && body?.status == true) {
                    Toast.makeText(this@PackageListActivity, body.message ?: "Price updated", Toast.LENGTH_SHORT).show()
                    selectedIds.clear()
                    loadData()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG
                    ).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * A null row means add; otherwise the row map prefills the form and supplies id, op, volume,
     * charge and status for the save.
     */
    private fun showEditDialog(row: Map<String, String>?) {
        // A new package needs an operator to belong to.
        if (row == null && opId.isEmpty()) {
            Toast.makeText(this, "Operator পাওয়া যায়নি, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show()
            return
        }
        val dialogBinding = DialogPackageEditBinding.inflate(layoutInflater)
        val isAdd = row == null
        if (row != null) {
            dialogBinding.etPkName.setText(row["pk_name"] ?: "")
            dialogBinding.etPrice.setText(row["price"] ?: "")
            dialogBinding.etComm.setText(row["comm"] ?: "")
            dialogBinding.etExp.setText(row["exp"] ?: "")
        }
        // Default a new package's expiry to 3 days from now.
        if (isAdd && dialogBinding.etExp.text.isNullOrEmpty()) {
            // Calendar.add rolls the month and year over, so three days after the 30th of a 30-day
            // month gives day 3 of the next month; MONTH is zero-based, hence the +1 in the text.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, 3)
            dialogBinding.etExp.setText(
                String.format(
                    Locale.US,
                    "%04d-%02d-%02d",
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)
                )
            )
        }

        // exp field is a date (Y-m-d) - open a date picker instead of the raw keyboard.
        dialogBinding.etExp.setOnClickListener {
            // Starts the picker at the date already in the field when the text splits into three
            // dash-separated parts, otherwise at today; a part that is not a number leaves that
            // field at today's value.
            val cal = Calendar.getInstance()
            val existing = dialogBinding.etExp.text.toString()
                .split("-")
            if (existing.size == 3) {
                existing[0].toIntOrNull()?.let { cal.set(Calendar.YEAR, it) }
                // The text holds months 1 to 12 while Calendar uses 0 to 11, so 1 is subtracted
                // here and 1 is added back to the picker's m when writing.
                existing[1].toIntOrNull()?.let { cal.set(Calendar.MONTH, it - 1) }
                existing[2].toIntOrNull()?.let { cal.set(Calendar.DAY_OF_MONTH, it) }
            }
            DatePickerDialog(
                this,
                { _, y, m, d ->
                    dialogBinding.etExp.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d))
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        val title = if (isAdd) {
            if (type == TYPE_DRIVE) "Add Drive Package" else "Add Regular Package"
        } else {
            if (type == TYPE_DRIVE) "Edit Drive Package" else "Edit Regular Package"
        }

        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(dialogBinding.root)
            .setPositiveButton("Submit", null)
            .setNegativeButton("Cancel", null)
        // Only existing rows get Delete, so row is non-null there and row!! holds. The neutral
        // button closes the dialog and deletes that one id with no second confirmation.
        if (!isAdd) {
            builder.setNeutralButton("Delete") { _, _ -> deleteOne(row!!["id"] ?: "") }
        }
        val dialog = builder.create()
        dialog.setOnShowListener {
            // Submit checks for a name and an operator and builds the body, leaving the dialog
            // open; savePackage closes it only after the server accepts.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val pkName = dialogBinding.etPkName.text.toString().trim()
                // Prefer the row's own operator; fall back to the screen's operator.
                val rowOpId = row?.get("op").orEmpty()
                // Editing keeps the row's own op; adding uses the screen's opId, which
                // showEditDialog already required to be non-empty.
                val chosenOpId = rowOpId.ifEmpty { opId }
                // The same toast covers both an empty name and a missing operator.
                if (pkName.isEmpty() || chosenOpId.isEmpty()) {
                    Toast.makeText(this, "Package name আবশ্যক", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val priceStr = dialogBinding.etPrice.text.toString().trim()
                val commStr = dialogBinding.etComm.text.toString().trim()
                // An empty price or commission becomes "0", and volume, charge and id come from
                // the row. An add therefore sends an empty id and volume, with charge "0".
                val body = mapOf(
                    "type" to type,
                    "id" to (row?.get("id") ?: ""),
                    "op" to chosenOpId,
                    "pk_name" to pkName,
                    "volume" to (row?.get("volume") ?: ""),
                    "price" to priceStr.ifEmpty { "0" },
                    "comm" to commStr.ifEmpty { "0" },
                    "charge" to (row?.get("charge") ?: "0"),
                    "exp" to dialogBinding.etExp.text.toString().trim(),
                    // Keep the row's current status when editing; new packages are active.
                    "status" to (row?.get("status")?.takeIf { it.isNotEmpty() } ?: "1")
                )
                // The dialog is passed so the coroutine can dismiss it on success and keep the
                // input on failure.
                savePackage(body, dialog)
            }
        }
        dialog.show()
    }

    /**
     * Unlike the bulk calls, this does not start the refresh spinner itself; loadData starts it on
     * success.
     */
    private fun savePackage(body: Map<String, String>, dialog: AlertDialog) {
        lifecycleScope.launch {
            try {
                val resp = api.packageSave("Bearer ${session.token}", body)
                val b = resp.body()
                if (resp.isSuccessful && b?.status == true) {
                    Toast.makeText(this@PackageListActivity, b.message ?: "Saved", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    loadData()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        b?.message ?: "Save failed",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun deleteOne(id: String) {
        // A row without an "id" gives an empty id, and then nothing is sent.
        if (id.isEmpty()) return
        lifecycleScope.launch {
            try {
                val resp = api.packageDelete(
                    "Bearer ${session.token}",
                    mapOf("type" to type, "ids" to listOf(id))
                )
                val body = resp.body()
                if (resp.isSuccessful && body?.status == true) {
                    Toast.makeText(this@PackageListActivity, body.message ?: "Deleted", Toast.LENGTH_SHORT).show()
                    // No selection is cleared here; loadData's retainAll drops the deleted id if
                    // it was ticked.
                    loadData()
                } else {
                    Toast.makeText(
                        this@PackageListActivity,
                        body?.message ?: "Failed",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@PackageListActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
