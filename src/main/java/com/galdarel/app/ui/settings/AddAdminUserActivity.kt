/*
 * Builds a form that creates an admin user, with text fields and a grid of permission checkboxes
 * generated at runtime from two static group lists. onCreate sends the user to login unless a
 * session exists, then creates the API client and fills both columns. Every generated checkbox is
 * recorded in one shared list, which the master toggle and submit both read. submit validates the
 * input, gathers the field names of the checked boxes and posts them with the session token.
 * setLoading disables the button for the length of the request.
 */
package com.galdarel.app.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityAddAdminUserBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class AddAdminUserActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; if the session check fails, onCreate returns before api is set and
     * before any listener exists, so submit can never run with it unassigned.
     */
    private lateinit var binding: ActivityAddAdminUserBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService

    // Permission field name paired with its checkbox; all are toggled by "Manage Permission"
    private val permissionCheckBoxes = mutableListOf<Pair<String, CheckBox>>()

    // Left column groups
    private val leftGroups = listOf(
        "Request Management" to listOf(
            "request_view" to "Pandding Requests",
            "request_cancel" to "Cancel Requests",
            "request_confirm" to "Confirm Requests",
            "request_resend" to "Resend Requests",
            "request_details" to "ALL History"
        ),
        "SMS Inbox" to listOf("sms_view" to "SMS History", "sms_delete" to "Delete SMS"),
        "Prepaid Card" to listOf(
            "prepaid_history" to "Card History",
            "prepaid_add" to "Add Card",
            "prepaid_manage" to "Manage Card"
        ),
        "Bills Pay" to listOf("billpay_history" to "BillPay History", "billpay_settings" to "BillPay Settings"),
        "Internet Banking" to listOf("bank_history" to "I-Bangking History", "bank_settings" to "Bank Settings"),
        "Message" to listOf(
            "message_history" to "Message History",
            "message_outbox" to "Message Outbox",
            "message_settings" to "Message Settings"
        ),
        "Reseller" to listOf(
            "reseller_manage" to "Manage Resellers",
            "reseller_add" to "Add Resellers",
            "reseller_edit" to "Edit Resellers"
        ),
        "Payments" to listOf("payment_history" to "Payments History", "payment_add_return" to "Add Payment")
    )

    /**
     * Same shape as leftGroups: a group title mapped to pairs of (field name sent to the server,
     * checkbox label shown to the user).
     */
    private val rightGroups = listOf(
        "Adminstration Management" to listOf(
            "server_module" to "Service Module",
            "server_rate" to "Product Module",
            "server_api" to "API Settings",
            "route" to "Route Module",
            "server_security" to "Security Settings",
            "server_delete_res" to "Deleted Resellers"
        ),
        "Tarif Management" to listOf(
            "tarif_per" to "Tarif View & Add",
            "country_per" to "Country View & Add",
            "Oparetor_per" to "Oparetor View & Add"
        ),
        "Tools Management" to listOf(
            "tools_branding" to "Manage Branding",
            "tools_latest_update" to "Latest Update",
            "tools_notice" to "Login Notice",
            "device_logs" to "Device Logs",
            "ip_restec" to "Ip Restaction",
            "tools_dbtool" to "Database Tools"
        ),
        "PaymentGatway Management" to listOf(
            "pay_log" to "Transactions Log",
            "getway_set" to "Gateways Settings"
        ),
        "Others" to listOf(
            "internet_per" to "Internet Pack",
            "reports" to "View Reports",
            "complain" to "Manage Complain",
            "online_user" to "Online Users",
            "access_logs" to "Access Logs",
            "api_info" to "API Info",
            "profile" to "Manage Profile"
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAdminUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // The early return skips every listener below, so no button can trigger submit and touch
        // the still-uninitialized api.
        if (!session.isLoggedIn()) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Left is built before right, so permissionCheckBoxes and the permissions array in the
        // request list left-column fields first, in declaration order.
        buildPermissionColumn(binding.permColumnLeft, leftGroups)
        buildPermissionColumn(binding.permColumnRight, rightGroups)

        // Overwrites every box, so unchecking the master clears choices made by hand; toggling
        // single boxes later does not update the master.
        binding.cbManagePermission.setOnCheckedChangeListener { _, isChecked ->
            permissionCheckBoxes.forEach { it.second.isChecked = isChecked }
        }

        binding.btnAddUser.setOnClickListener { submit() }
    }

    /**
     * Finishing here removes this form from the back stack, so Back from login does not return to
     * it.
     */
    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Each call appends to permissionCheckBoxes, so building the same groups twice would create
     * duplicate entries and repeat field names in the request.
     */
    private fun buildPermissionColumn(
        column: LinearLayout,
        groups: List<Pair<String, List<Pair<String, String>>>>
    ) {
        groups.forEach { (groupTitle, fields) ->
            // Group header
            val headerText = TextView(this).apply {
                text = groupTitle
                // The ARGB literal is a Long above Int.MAX_VALUE; toInt() keeps the low 32 bits,
                // giving the negative Int that the color setters expect.
                setTextColor(0xFF555555.toInt())
                setBackgroundColor(0xFFEDEDED.toInt())
                textSize = 12f
                gravity = android.view.Gravity.CENTER_VERTICAL
                // Padding and the margin below are raw pixels, not dp, so they look smaller on
                // dense screens.
                setPadding(12, 6, 12, 6)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = 14 }
            }
            column.addView(headerText)

            fields.forEach { (fieldName, label) ->
                val cb = CheckBox(this).apply {
                    text = label
                    textSize = 13f
                }
                column.addView(cb)
                // Keeping the field name beside the box lets submit map checked state back to
                // server keys without reading labels.
                permissionCheckBoxes.add(fieldName to cb)
            }
        }
    }

    private fun submit() {
        val username = binding.etUsername.text.toString().trim()
        // Password is not trimmed, so surrounding spaces count toward its length and are sent as
        // typed.
        val password = binding.etPassword.text.toString()
        val pin      = binding.etPin.text.toString().trim()
        val fullName = binding.etFullName.text.toString().trim()
        val mobile   = binding.etMobile.text.toString().trim()
        val email    = binding.etEmail.text.toString().trim()
        val selfPin  = binding.etSelfPin.text.toString().trim()

        // Checks run in order and stop at the first failure; for example, "ab" as username shows
        // only the username message. pin, name, mobile and email are not checked and may be sent
        // empty.
        if (username.length < 3) {
            Toast.makeText(this, "সঠিক Username দিন", Toast.LENGTH_SHORT).show(); return
        }
        if (password.length < 4) {
            Toast.makeText(this, "Password কমপক্ষে ৪ ক্যারেক্টার দিন", Toast.LENGTH_SHORT).show(); return
        }
        if (selfPin.isEmpty()) {
            Toast.makeText(this, "নিজের Salf PIN দিন", Toast.LENGTH_SHORT).show(); return
        }

        // For example, checking only "SMS History" and "Delete SMS" gives ["sms_view",
        // "sms_delete"]; nothing checked gives an empty list.
        val selectedPermissions = permissionCheckBoxes
            .filter { it.second.isChecked }
            .map { it.first }

        val body: Map<String, Any> = mapOf(
            "username"    to username,
            "password"    to password,
            "pin"         to pin,
            "name"        to fullName,
            "mobile"      to mobile,
            "email"       to email,
            "self_pin"    to selfPin,
            "active"      to binding.cbActive.isChecked,
            "permissions" to selectedPermissions
        )

        // Disabling the button before launching blocks a second tap from sending a duplicate
        // request.
        setLoading(true)
        // lifecycleScope cancels this coroutine if the activity is destroyed mid-request.
        lifecycleScope.launch {
            try {
                val r = api.adminUserAdd("Bearer ${session.token}", body)
                when {
                    // Tested first, so an unauthorized reply logs out whatever its body holds.
                    r.code() == 401 -> { session.clear(); goToLogin() }
                    // Success needs both a 2xx code and status true in the body; a 2xx with status
                    // false falls to the else branch and shows the server's message.
                    r.isSuccessful && r.body()?.status == true -> {
                        Toast.makeText(
                            this@AddAdminUserActivity,
                            r.body()?.message ?: "Admin User তৈরি হয়েছে",
                            Toast.LENGTH_LONG
                        ).show()
                        // Reports success to whatever started this activity for a result.
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> Toast.makeText(
                        this@AddAdminUserActivity,
                        r.body()?.message ?: "Failed", Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                // Covers connection and parsing failures thrown by the call; the finally block
                // below re-enables the button on every path.
                Toast.makeText(
                    this@AddAdminUserActivity,
                    "Network error: ${e.message}", Toast.LENGTH_LONG
                ).show()
            } finally { setLoading(false) }
        }
    }

    /**
     * Called only from the main thread, before the launch and from the coroutine's finally, so
     * touching views here is allowed.
     */
    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnAddUser.isEnabled = !loading
    }
}
