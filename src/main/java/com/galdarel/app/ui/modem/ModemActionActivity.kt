/*
 * Edits one modem's settings. The screen is filled from intent extras, the user adjusts the
 * values, and confirming sends every field plus an admin PIN to the server's modem-save call. A
 * session check runs first and sends logged-out users to the login screen, so the API client is
 * only built for a logged-in session. Status and SIM slot are shown as radio buttons and a
 * two-item spinner, and they are mapped back to the string codes the save request carries. The
 * confirm button stays disabled while a save is in flight and is re-enabled on any failure.
 */
package com.galdarel.app.ui.modem

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityModemActionBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class ModemActionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityModemActionBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService
    /**
     * Empty when the launching intent has no id extra; confirmSave then does nothing.
     */
    private var modemId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModemActionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning early leaves api uninitialised, so the activity finishes here instead of
        // continuing.
        if (!session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())
        binding.toolbar.setNavigationOnClickListener { finish() }

        modemId = intent.getStringExtra(EXTRA_ID).orEmpty()
        binding.tvOperator.text = intent.getStringExtra(EXTRA_OPERATOR) ?: "-"
        binding.etSimNo.setText(intent.getStringExtra(EXTRA_NUMBER).orEmpty().trim())
        binding.etPin.setText(intent.getStringExtra(EXTRA_PIN).orEmpty().trim())
        binding.etSimBalance.setText(intent.getStringExtra(EXTRA_BALANCE).orEmpty().trim())
        // A blank or missing tolerance falls back to 30, the same default confirmSave applies.
        binding.etTolerance.setText(intent.getStringExtra(EXTRA_TOLERANCE).orEmpty().trim().ifBlank { "30" })

        // Only status 1 selects Running. Any other value selects Close, including a missing or
        // non-numeric one, which defaults to 3.
        val statusValue = intent.getStringExtra(EXTRA_STATUS).orEmpty().toIntOrNull() ?: 3
        if (statusValue == 1) binding.rbRunning.isChecked = true else binding.rbClose.isChecked = true

        val simSlotAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf("Sim 1", "Sim 2"))
        binding.spinnerSimSlot.adapter = simSlotAdapter
        val simSlot = intent.getStringExtra(EXTRA_SIM_SLOT).orEmpty().trim()
        // Slot "2" selects the second entry (position 1). Anything else, including blank, selects
        // Sim 1.
        binding.spinnerSimSlot.setSelection(if (simSlot == "2") 1 else 0)

        binding.btnClose.setOnClickListener { finish() }
        binding.btnConfirm.setOnClickListener { confirmSave() }
    }

    /**
     * Reads the form, maps the radio and spinner state back to codes, and posts them in one
     * request. It stops silently when there is no id, and shows a toast when the admin PIN is
     * blank.
     */
    private fun confirmSave() {
        if (modemId.isEmpty()) return
        val adminPin = binding.etAdminPin.text?.toString().orEmpty().trim()
        if (adminPin.isEmpty()) {
            Toast.makeText(this, "Admin PIN দিন", Toast.LENGTH_SHORT).show()
            return
        }
        val number = binding.etSimNo.text?.toString().orEmpty().trim()
        val pin = binding.etPin.text?.toString().orEmpty().trim()
        val balance = binding.etSimBalance.text?.toString().orEmpty().trim()
        val tolerance = binding.etTolerance.text?.toString().orEmpty().trim().ifBlank { "30" }
        // Running sends "1" and otherwise "3", so a status of 2 received from the intent is saved
        // back as 3.
        val status = if (binding.rbRunning.isChecked) "1" else "3"
        // Spinner position 1 maps to slot "2" and position 0 to "1"; for example, choosing "Sim 2"
        // sends sim_slot=2.
        val simSlot = if (binding.spinnerSimSlot.selectedItemPosition == 1) "2" else "1"
        // Disabled before launching so repeated taps don't start overlapping saves; each failure
        // branch below turns it back on.
        binding.btnConfirm.isEnabled = false
        lifecycleScope.launch {
            try {
                val res = api.modemSave(
                    "Bearer ${session.token}",
                    mapOf(
                        "id" to modemId,
                        "number" to number,
                        "pin" to pin,
                        "balance" to balance,
                        "tolerance" to tolerance,
                        "status" to status,
                        "sim_slot" to simSlot,
                        "admin_pin" to adminPin
                    )
                )
                val body = res.body()
                // Success needs both an HTTP 2xx response and status true in the body. A 2xx
                // response with status false or no body counts as a failure and shows the server
                // message or "Failed".
                if (res.isSuccessful && body?.status == true) {
                    Toast.makeText(this@ModemActionActivity, body.message ?: "Modem updated", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@ModemActionActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                    binding.btnConfirm.isEnabled = true
                }
            } catch (e: Exception) {
                Toast.makeText(this@ModemActionActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.btnConfirm.isEnabled = true
            }
        }
    }

    /**
     * Extra keys callers must use when starting this screen. The values are read as strings, so
     * numeric fields like status must be passed as text.
     */
    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_OPERATOR = "operator"
        const val EXTRA_NUMBER = "number"
        const val EXTRA_SIM_SLOT = "sim_slot"
        const val EXTRA_PIN = "pin"
        const val EXTRA_BALANCE = "balance"
        const val EXTRA_TOLERANCE = "tolerance"
        const val EXTRA_STATUS = "status"
    }
}
