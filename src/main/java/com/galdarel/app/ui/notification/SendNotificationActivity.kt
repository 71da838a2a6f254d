/*
 * Lets a logged-in user send a titled push message either to every user or to one user picked
 * through a search. onCreate checks the session, builds the API service from the session's base
 * URL and wires the buttons. searchUsers fills a tappable result list that stores the chosen id
 * and username in two fields, and submit reads those fields when building the request body. Both
 * network calls run in lifecycleScope, send the session token as a Bearer header, and on HTTP 401
 * clear the session and reopen login.
 */
package com.galdarel.app.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivitySendNotificationBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.network.models.SimpleResponse
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.utils.SessionManager
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.Response

class SendNotificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySendNotificationBinding
    private lateinit var api: ApiService
    private lateinit var session: SessionManager

    private var selectedUserId: String? = null
    private var selectedUsername: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Returning here leaves api uninitialised, so no listener is ever set up that could touch
        // it.
        if (!session.isLoggedIn()) { goToLogin(); return }
        api = ApiClient.create(session.normalizedBaseUrl())

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Show/hide user search
        binding.rgTarget.setOnCheckedChangeListener { _, id ->
            binding.llSingleUserPicker.visibility =
                if (id == binding.rbSingle.id) View.VISIBLE else View.GONE
        }

        binding.btnSearchUser.setOnClickListener { searchUsers() }
        binding.btnSend.setOnClickListener { submit() }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java)); finish()
    }

    private fun searchUsers() {
        val q = binding.etSearchUser.text.toString().trim()
        // Queries shorter than two characters after trimming are rejected with a toast, and no
        // request is made.
        if (q.length < 2) {
            Toast.makeText(this, "কমপক্ষে ২ অক্ষর দিয়ে খুঁজুন", Toast.LENGTH_SHORT).show(); return
        }

        // Search users of all roles
        binding.searchResultsContainer.removeAllViews()
        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = api.resellerList(
                    token = "Bearer ${session.token}",
                    level = "all",
                    q = q
                )
                // The 401 check comes before reading the body, so an expired session never shows
                // the no-users toast.
                if (resp.code() == 401) { session.clear(); goToLogin(); return@launch }

                val users = resp.body()?.data ?: emptyList()
                if (users.isEmpty()) {
                    Toast.makeText(this@SendNotificationActivity, "কোনো ইউজার পাওয়া যায়নি", Toast.LENGTH_SHORT).show()
                }

                // At most 20 rows are shown, and entries without an "id" are skipped. For example,
                // username "rahim" with name "Rahim Uddin" is shown as "rahim  (Rahim Uddin)", and
                // a blank name shows just "rahim".
                users.take(20).forEach { user ->
                    val uid  = user["id"]       ?: return@forEach
                    val uname = user["username"] ?: ""
                    val name  = user["name"]      ?: ""
                    val showName = if (name.isNotBlank()) "$uname  ($name)" else uname

                    binding.searchResultsContainer.addView(TextView(this@SendNotificationActivity).apply {
                        text = showName
                        textSize = 14f
                        setPadding(12, 14, 12, 14)
                        isClickable = true; isFocusable = true
                        // Tapping a row keeps its id and username until another row is tapped,
                        // even if the target is later switched to all, and clears the list.
                        setOnClickListener {
                            selectedUserId  = uid
                            selectedUsername = uname
                            binding.tvSelectedUser.text = "সিলেক্ট করা হয়েছে: $uname"
                            binding.searchResultsContainer.removeAllViews()
                        }
                    })
                }
            } catch (e: Exception) {
                Toast.makeText(this@SendNotificationActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally { setLoading(false) }
        }
    }

    private fun submit() {
        val title   = binding.etTitle.text.toString().trim()
        val message = binding.etMessage.text.toString().trim()
        val isSingle = binding.rbSingle.isChecked

        if (title.isEmpty() || message.isEmpty()) {
            Toast.makeText(this, "Title এবং Message দুটোই দিন", Toast.LENGTH_SHORT).show(); return
        }
        // This check guarantees that selectedUserId is non-empty before the !! further down
        // whenever single mode is on.
        if (isSingle && selectedUserId.isNullOrEmpty()) {
            Toast.makeText(this, "একজন কাস্টমার সিলেক্ট করুন", Toast.LENGTH_SHORT).show(); return
        }

        // target is "single" or "all". user_id is added only in single mode, so a stored selection
        // is not sent with an all-users message.
        val body = mutableMapOf<String, Any>(
            "title"   to title,
            "message" to message,
            "target"  to if (isSingle) "single" else "all"
        )
        if (isSingle) body["user_id"] = selectedUserId!!

        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = api.notificationSend(
                    token = "Bearer ${session.token}",
                    body  = body
                )
                if (resp.code() == 401) { session.clear(); goToLogin(); return@launch }
                val b = resp.body()
                // Success needs both a 2xx code and status true in the body. A 200 whose body has
                // status false goes to the error branch.
                if (resp.isSuccessful && b?.status == true) {
                    Toast.makeText(this@SendNotificationActivity, b.message ?: "পাঠানো হয়েছে", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this@SendNotificationActivity, resolveErrorMessage(resp), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@SendNotificationActivity, "Network error: ${e.message}", Toast.LENGTH_LONG).show()
            } finally { setLoading(false) }
        }
    }

    private fun resolveErrorMessage(resp: Response<SimpleResponse>): String {
        // Reading or parsing the error body may throw. Any exception, a blank body or a missing
        // message gives null here.
        val raw = try {
            resp.errorBody()?.string()
                ?.takeIf { it.isNotBlank() }
                ?.let { Gson().fromJson(it, SimpleResponse::class.java)?.message }
        } catch (e: Exception) { null }
        // On null the fallback names the HTTP code, so a 500 with an empty body shows a message
        // ending in "HTTP 500".
        return raw ?: "পাঠানো যায়নি (HTTP ${resp.code()})"
    }

    /**
     * Both buttons are disabled while either request runs, so a search and a send cannot start at
     * the same time.
     */
    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnSend.isEnabled      = !loading
        binding.btnSearchUser.isEnabled = !loading
    }
}
