/*
 * Lets a logged-in reseller list, add, edit and delete notices through the remote API, and returns
 * to login when there is no session or a call gets a 401 response. onCreate builds the API client
 * from the session's base URL, wires the list adapter and the form buttons, then loads the list.
 * One form serves both adding and editing: editingId holds the row being edited, and its empty
 * value is sent as the id when adding. Each network call runs in lifecycleScope, shows the server
 * message or a fallback in a toast on failure, and reloads the list after a successful change.
 */
package com.galdarel.app.ui.notice

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdarel.app.databinding.ActivityResellerNoticeBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ResellerNoticeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResellerNoticeBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    private lateinit var adapter: NoticeAdapter
    /**
     * Empty means the form adds a new notice; startEdit sets it from a row, clearForm resets it,
     * and submitNotice sends it unchanged as the "id" field.
     */
    private var editingId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResellerNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api and adapter uninitialized, so nothing below may run for a
        // logged-out user; goToLogin also finishes the activity.
        if (!session.isLoggedIn) {
            goToLogin()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Starts with no rows; loadData supplies them through submitList once the first response
        // arrives.
        adapter = NoticeAdapter(
            emptyList(),
            onEditClick = { row -> startEdit(row) },
            onDeleteClick = { row -> confirmDelete(row) },
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { loadData() }

        binding.btnSubmitNotice.setOnClickListener { submitNotice() }
        binding.btnCancelEdit.setOnClickListener { clearForm() }

        loadData()
    }

    private fun startEdit(row: Map<String, String>) {
        // A row without an "id" key yields an empty id, which the save call then sends as it would
        // for a new notice.
        editingId = row["id"].orEmpty()

        binding.etNotice.setText(row["notice"].orEmpty())

        binding.btnSubmitNotice.text = "Save Change"
        binding.btnCancelEdit.visibility = android.view.View.VISIBLE
        binding.etNotice.requestFocus()
    }

    private fun clearForm() {
        editingId = ""

        binding.etNotice.setText("")

        binding.btnSubmitNotice.text = "Add notice"
        binding.btnCancelEdit.visibility = android.view.View.GONE
    }

    private fun confirmDelete(row: Map<String, String>) {
        // The id is read before the dialog opens, so the confirm callback deletes this row even if
        // the list reloads while the dialog is showing.
        val id = row["id"].orEmpty()

        AlertDialog.Builder(this)
            .setTitle("Delete notice?")
            .setMessage("এই নোটিসটি ডিলিট করা হবে। এটা আর ফেরানো যাবে না।")
            .setPositiveButton("হ্যাঁ, ডিলিট করুন") { _, _ ->
                deleteNotice(id)
            }
            .setNegativeButton("না", null)
            .show()
    }

    private fun deleteNotice(id: String) {
        // Rows that have no id are ignored and nothing is sent to the server.
        if (id.isEmpty()) return

        lifecycleScope.launch {
            try {
                val response = api.noticeDelete(
                    token = "Bearer ${session.token}",
                    body = mapOf("id" to id),
                )

                // A rejected token ends the session: stored data is cleared and the user goes back
                // to login without a toast.
                if (response.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }

                val body = response.body()
                if (response.isSuccessful && body?.status == true) {
                    // If the deleted notice is open in the form, the form is reset so a later save
                    // does not send the removed id.
                    if (editingId == id) clearForm()
                    loadData()
                } else {
                    Toast.makeText(
                        this@ResellerNoticeActivity,
                        body?.message ?: "Failed to delete",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@ResellerNoticeActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    private fun submitNotice() {
        val notice = binding.etNotice.text.toString().trim()

        // The button stays disabled until the finally block, so repeated taps cannot start a
        // second save while one is in flight.
        binding.btnSubmitNotice.isEnabled = false

        lifecycleScope.launch {
            try {
                val response = api.noticeSave(
                    token = "Bearer ${session.token}",
                    body = buildMap {
                        put("id", editingId)
                        put("notice", notice)
                    }
                )

                if (response.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }

                val body = response.body()
                // Inside this branch body is non-null because status == true was checked through
                // the safe call, which lets body.message be read directly.
                if (response.isSuccessful && body?.status == true) {
                    Toast.makeText(
                        this@ResellerNoticeActivity,
                        body.message ?: "Saved",
                        Toast.LENGTH_SHORT,
                    ).show()

                    // Clearing before the reload puts the form back in add mode, so the next
                    // submit creates a new notice.
                    clearForm()
                    loadData()
                } else {
                    Toast.makeText(
                        this@ResellerNoticeActivity,
                        body?.message ?: "Failed to save",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@ResellerNoticeActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            } finally {
                // This runs even after the 401 branch returns, so the button is re-enabled
                // whatever the outcome.
                binding.btnSubmitNotice.isEnabled = true
            }
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun loadData() {
        // The spinner is shown for both pull-to-refresh and calls from code, and the finally block
        // hides it in every case.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val response = api.noticeList(token = "Bearer ${session.token}")
                if (response.code() == 401) {
                    session.clear()
                    goToLogin()
                    return@launch
                }
                val body = response.body()
                if (response.isSuccessful && body?.status == true) {
                    val rows = body.data ?: emptyList()

                    adapter.submitList(rows)

                    binding.tvEmpty.visibility =
                        if (rows.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE

                    // When the server omits total, the row count stands in; for 5 rows and no
                    // total the summary reads "Showing rows 0 - 5 (5 total)".
                    val total = body.total ?: rows.size

                    binding.tvSummary.text =
                        "Showing rows 0 - ${rows.size} ($total total)"
                } else {
                    Toast.makeText(
                        this@ResellerNoticeActivity,
                        body?.message ?: "Failed to load",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@ResellerNoticeActivity,
                    "Network error: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
