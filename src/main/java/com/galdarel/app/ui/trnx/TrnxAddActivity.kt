/*
 * Form screen for adding a transaction: it sends the user to login when there is no session, fills
 * the sender spinner from the server, checks the form and posts the fields as a map with the
 * session token as a bearer header. The senders list stays in step with the spinner's items, so
 * submitTrnx can turn the selected position back into a sender name. loadSenders must run after
 * api is created in onCreate. The submit button stays disabled while a request runs; success
 * closes the screen, and a failure turns the button back on.
 */
package com.galdarel.app.ui.trnx

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityTrnxAddBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class TrnxAddActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrnxAddBinding
    private lateinit var session: SessionManager
    private lateinit var api: ApiService

    /**
     * Index 0 is always the placeholder; loadSenders rebuilds the list with it still first.
     */
    private var senders: MutableList<String> = mutableListOf("Choose--")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrnxAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        if (!session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            // The return stops onCreate, so api and the listeners are never set up for a
            // logged-out user; finish() alone would let the method go on.
            return
        }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Initialize spinner with placeholder until API loads
        binding.spinnerSender.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            senders
        )

        binding.btnAddTrnx.setOnClickListener { submitTrnx() }

        loadSenders()
    }

    private fun loadSenders() {
        lifecycleScope.launch {
            // Any failure, including a non-success response, leaves only the placeholder, so every
            // submit is refused; the failure is shown so the user knows why.
            try {
                val res = api.trnxSenders("Bearer ${session.token}")
                val body = res.body()
                if (res.isSuccessful && body != null && body.status) {
                    // Entries without a "sender" key are dropped, and a null data list adds no
                    // senders after the placeholder.
                    val fetched = body.data?.mapNotNull { it["sender"] } ?: emptyList()
                    senders = mutableListOf("Choose--")
                    senders.addAll(fetched)
                    // The adapter still holds the list it was built with, not the new senders
                    // list. Clearing and refilling it makes its positions line up with senders
                    // again.
                    val adapter = binding.spinnerSender.adapter as? ArrayAdapter<String>
                    adapter?.let {
                        it.clear()
                        it.addAll(senders)
                        it.notifyDataSetChanged()
                    }
                } else {
                    Toast.makeText(this@TrnxAddActivity, body?.message ?: "Failed to load senders", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@TrnxAddActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun submitTrnx() {
        val selectedIndex = binding.spinnerSender.selectedItemPosition
        // When nothing is selected the position is -1, which gives "" and is refused below, as is
        // the placeholder.
        val sender = if (selectedIndex >= 0 && selectedIndex < senders.size) senders[selectedIndex] else ""
        if (sender.isEmpty() || sender == "Choose--") {
            Toast.makeText(this, "Sender বাছাই করুন", Toast.LENGTH_SHORT).show()
            return
        }
        val amount = binding.etAmount.text.toString().trim()
        if (amount.isEmpty()) {
            Toast.makeText(this, "Amount দিন", Toast.LENGTH_SHORT).show()
            return
        }
        // New balance, trnx number and message are optional and are sent as empty strings when
        // left blank.
        val newBalance = binding.etNewBalance.text.toString().trim()
        val trnxNo = binding.etTrnxNo.text.toString().trim()
        val message = binding.etMessage.text.toString().trim()
        val pin = binding.etSelfPin.text.toString().trim()
        if (pin.isEmpty()) {
            Toast.makeText(this, "Salf PIN দিন", Toast.LENGTH_SHORT).show()
            return
        }

        // Disabling the button blocks a second submit while this request is still running.
        binding.btnAddTrnx.isEnabled = false
        lifecycleScope.launch {
            try {
                val res = api.trnxAdd(
                    "Bearer ${session.token}",
                    mapOf(
                        "sender" to sender,
                        "amount" to amount,
                        "new_balance" to newBalance,
                        "trnx_no" to trnxNo,
                        "message" to message,
                        "pin" to pin
                    )
                )
                val body = res.body()
                // The call succeeds only if the HTTP response succeeded and the body's status is
                // true; otherwise the server's message, or "Failed", is shown.
                if (res.isSuccessful && body != null && body.status) {
                    Toast.makeText(this@TrnxAddActivity, body.message ?: "Trnx added", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@TrnxAddActivity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
                    binding.btnAddTrnx.isEnabled = true
                }
            } catch (e: Exception) {
                Toast.makeText(this@TrnxAddActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
                binding.btnAddTrnx.isEnabled = true
            }
        }
    }
}
