/*
 * Shows a list of operators fetched from the API and lets the user add, edit or delete them one at
 * a time, or select several to activate, deactivate or delete together. onCreate checks the
 * session, builds the ApiService from the stored base URL and wires the adapter and buttons. Every
 * network call runs in lifecycleScope with a Bearer token from SessionManager. The selection lives
 * in selectedIds, a set handed to the adapter by reference, so the adapter and this class's
 * select-all, bulk actions and reloads all act on one set. Each successful change ends in
 * loadData, which replaces allRows, trims the selection to ids still present and redraws the list
 * and selection bar.
 */
package com.galdarel.app.ui.offers

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityGenericListBinding
import com.galdarel.app.databinding.DialogOperatorEditBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class OperatorListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGenericListBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: OperatorAdapter

    /**
     * Ids of checked rows; OperatorAdapter holds this same instance, so it must be changed in
     * place and never reassigned.
     */
    private val selectedIds = mutableSetOf<String>()
    /**
     * Last rows returned by operatorList, each a map keyed by field name; rows without an "id" key
     * are skipped by select-all and by selection trimming.
     */
    private var allRows: List<Map<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Without a session the activity hands off to login and returns early, so the lateinit api
        // and adapter are never used uninitialised.
        if (!session.isLoggedIn()) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Oparetor"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter starts empty and gets rows from loadData; onSelectionChanged refreshes the
        // count and buttons, and onEdit opens the dialog prefilled with that row.
        adapter = OperatorAdapter(
            emptyList(),
            selectedIds,
            onSelectionChanged = { updateSelectionBar() },
            onEdit = { row -> showEditDialog(row) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }

        // Passing null opens the dialog in add mode.
        binding.fabAdd.setOnClickListener { showEditDialog(null) }

        // Select-all replaces the selection wholesale: checking fills it with every loaded id,
        // unchecking empties it. The list is then resubmitted so the row checkboxes redraw.
        binding.checkboxSelectAll.setOnCheckedChangeListener { _, checked ->
            selectedIds.clear()
            if (checked) selectedIds.addAll(allRows.mapNotNull { it["id"] })
            adapter.submitList(allRows)
            updateSelectionBar()
        }

        // Activate sends status 1 and deactivate sends 0 for every selected id.
        binding.btnActivate.setOnClickListener { bulkStatus(1) }
        binding.btnDeactivate.setOnClickListener { bulkStatus(0) }
        binding.btnDelete.setOnClickListener { confirmBulkDelete() }

        // Runs before the first load so the bulk buttons start disabled while nothing is selected.
        updateSelectionBar()
        loadData()
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Keeps the count label and the three bulk buttons in step with selectedIds; with zero ids the
     * buttons are disabled and dimmed to 35% opacity.
     */
    private fun updateSelectionBar() {
        binding.tvSelectedCount.text = "${selectedIds.size} selected"
        val enabled = selectedIds.isNotEmpty()
        binding.btnActivate.isEnabled = enabled
        binding.btnDeactivate.isEnabled = enabled
        binding.btnDelete.isEnabled = enabled
        binding.btnActivate.alpha = if (enabled) 1f else 0.35f
        binding.btnDeactivate.alpha = if (enabled) 1f else 0.35f
        binding.btnDelete.alpha = if (enabled) 1f else 0.35f
    }

    private fun loadData() {
        // The refresh spinner doubles as the busy indicator; the finally block turns it off on
        // every path, including the early 401 return.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val response = api.operatorList("Bearer ${session.token}")
                // An HTTP 401 wipes the stored session and sends the user to login.
                if (response.code() == 401) { session.clear(); goToLogin(); return@launch }
                val body = response.body()
                if (response.isSuccessful && body != null && body.status) {
                    allRows = body.data ?: emptyList()
                    // preserve only ids that still exist
                    selectedIds.retainAll(allRows.mapNotNull { it["id"] }.toSet())
                    // The listener is detached while isChecked is set in code; otherwise the
                    // change would fire it and clear or refill the selection just trimmed. It is
                    // then reattached with the same logic as in onCreate.
                    binding.checkboxSelectAll.setOnCheckedChangeListener(null)
                    binding.checkboxSelectAll.isChecked = allRows.isNotEmpty() && selectedIds.size == allRows.size
                    binding.checkboxSelectAll.setOnCheckedChangeListener { _, checked ->
                        selectedIds.clear()
                        if (checked) selectedIds.addAll(allRows.mapNotNull { it["id"] })
                        adapter.submitList(allRows)
                        updateSelectionBar()
                    }
                    adapter.submitList(allRows)
                    binding.tvEmpty.visibility = if (allRows.isEmpty()) View.VISIBLE else View.GONE
                    updateSelectionBar()
                } else {
                    // An HTTP success whose body has status false still counts as a failure,
                    // showing the server's message if there is one.
                    Toast.makeText(this@OperatorListActivity, body?.message ?: "Failed to load", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@OperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun bulkStatus(status: Int) {
        // With an empty selection there is nothing to send.
        if (selectedIds.isEmpty()) return
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // toList copies the ids when the request is built, so later selection changes do
                // not alter it.
                val body = mapOf(
                    "ids" to selectedIds.toList(),
                    "status" to status
                )
                val response = api.operatorStatus("Bearer ${session.token}", body)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null && resBody.status) {
                    Toast.makeText(this@OperatorListActivity, resBody.message ?: "Updated", Toast.LENGTH_SHORT).show()
                    // The selection is cleared before reloading, and loadData turns the spinner
                    // off afterwards, so only the failure branches reset it here.
                    selectedIds.clear()
                    loadData()
                } else {
                    Toast.makeText(this@OperatorListActivity, resBody?.message ?: "Failed", Toast.LENGTH_LONG).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(this@OperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Only the positive button goes on to runBulkDelete; the negative button just closes the
     * dialog.
     */
    private fun confirmBulkDelete() {
        if (selectedIds.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle("Delete operator(s)?")
            .setMessage("নির্বাচিত ${selectedIds.size} টি Operator ডিলিট করা হবে। এটা আর ফেরানো যাবে না।")
            .setPositiveButton("হ্যাঁ, ডিলিট করুন") { _, _ -> runBulkDelete() }
            .setNegativeButton("না", null)
            .show()
    }

    /**
     * Follows the bulkStatus pattern but sends only the ids to operatorDelete; they are read when
     * the coroutine runs, after the user confirms.
     */
    private fun runBulkDelete() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val body = mapOf("ids" to selectedIds.toList())
                val response = api.operatorDelete("Bearer ${session.token}", body)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null && resBody.status) {
                    Toast.makeText(this@OperatorListActivity, resBody.message ?: "Deleted", Toast.LENGTH_SHORT).show()
                    selectedIds.clear()
                    loadData()
                } else {
                    Toast.makeText(this@OperatorListActivity, resBody?.message ?: "Failed", Toast.LENGTH_LONG).show()
                    binding.swipeRefresh.isRefreshing = false
                }
            } catch (e: Exception) {
                Toast.makeText(this@OperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * One dialog serves both modes: a null row means add with empty fields, while a row prefills
     * each field, with missing keys shown as empty text.
     */
    private fun showEditDialog(row: Map<String, String>?) {
        val dialogBinding = DialogOperatorEditBinding.inflate(layoutInflater)
        if (row != null) {
            dialogBinding.etOpname.setText(row["opname"].orEmpty())
            dialogBinding.etTitleOp.setText(row["title_op"].orEmpty())
            dialogBinding.etPcode.setText(row["pcode"].orEmpty())
            dialogBinding.etMinimum.setText(row["minimum"].orEmpty())
            dialogBinding.etMaximum.setText(row["maximum"].orEmpty())
            dialogBinding.etPin.setText(row["pin"].orEmpty())
            dialogBinding.etEx.setText(row["ex"].orEmpty())
            // The switch is on only for the value 1: "1" checks it, while "0", "2", a non-number
            // or a missing key leave it off.
            dialogBinding.switchStatus.isChecked = (row["status"]?.toIntOrNull() ?: 0) == 1
        }

        val isAdd = row == null
        // The positive button gets a null listener here and its real handler in the show listener
        // below, because a builder handler closes the dialog on every click.
        val builder = AlertDialog.Builder(this)
            .setTitle(if (isAdd) "Add Operator" else "Edit Operator")
            .setView(dialogBinding.root)
            .setPositiveButton(if (isAdd) "Add" else "Save", null)
            .setNegativeButton("Cancel", null)

        if (!isAdd) {
            // Only existing rows get a Delete button; it closes the dialog and deletes that row's
            // id, and deleteOne ignores an empty id.
            builder.setNeutralButton("Delete") { _, _ -> deleteOne(row!!["id"].orEmpty()) }
        }

        val dialog = builder.create()
        // Replacing the button's click listener after show keeps the dialog open, so a validation
        // error or failed save leaves the input in place. saveOperator dismisses it only on
        // success.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val opname = dialogBinding.etOpname.text.toString().trim()
                val titleOp = dialogBinding.etTitleOp.text.toString().trim()
                // opname and title_op are required; the other fields may be sent empty.
                if (opname.isEmpty() || titleOp.isEmpty()) {
                    Toast.makeText(this, "Code এবং Title আবশ্যক", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Every value is sent as a string; in add mode "id" is an empty string, and the
                // switch becomes "1" or "0".
                val body = mapOf(
                    "id" to (row?.get("id").orEmpty()),
                    "opname" to opname,
                    "title_op" to titleOp,
                    "pcode" to dialogBinding.etPcode.text.toString().trim(),
                    "minimum" to dialogBinding.etMinimum.text.toString().trim(),
                    "maximum" to dialogBinding.etMaximum.text.toString().trim(),
                    "pin" to dialogBinding.etPin.text.toString().trim(),
                    "ex" to dialogBinding.etEx.text.toString().trim(),
                    "status" to (if (dialogBinding.switchStatus.isChecked) "1" else "0")
                )
                saveOperator(body, dialog)
            }
        }
        dialog.show()
    }

    /**
     * Runs without the refresh spinner; on any failure the dialog stays open so the user can
     * retry.
     */
    private fun saveOperator(body: Map<String, String>, dialog: AlertDialog) {
        lifecycleScope.launch {
            try {
                val response = api.operatorSave("Bearer ${session.token}", body)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null && resBody.status) {
                    Toast.makeText(this@OperatorListActivity, resBody.message ?: "Saved", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    loadData()
                } else {
                    Toast.makeText(this@OperatorListActivity, resBody?.message ?: "Save failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@OperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Deletes one row through the same endpoint as bulk delete by wrapping the id in a one-element
     * list. The selection is left alone, and loadData trims the id once it disappears.
     */
    private fun deleteOne(id: String) {
        if (id.isEmpty()) return
        lifecycleScope.launch {
            try {
                val body = mapOf("ids" to listOf(id))
                val response = api.operatorDelete("Bearer ${session.token}", body)
                val resBody = response.body()
                if (response.isSuccessful && resBody != null && resBody.status) {
                    Toast.makeText(this@OperatorListActivity, resBody.message ?: "Deleted", Toast.LENGTH_SHORT).show()
                    loadData()
                } else {
                    Toast.makeText(this@OperatorListActivity, resBody?.message ?: "Failed", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@OperatorListActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }
}
