/*
 * Shows the admin dashboard: when the session is not logged in it goes straight to the login
 * screen, and otherwise it builds an API client from the session's base URL, links each dashboard
 * card to its screen, and loads two server summaries into the views. loadDashboard runs from
 * onCreate, from every onResume once the API exists, and from pull-to-refresh; it asks for the
 * pending count first and then today's report. A settings popup opens device logs or
 * notifications, opens three admin panel pages in a web view after asking once for the panel URL,
 * or logs out.
 */
package com.galdarel.app.ui.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.galdarel.app.databinding.ActivityDashboardBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.network.ApiService
import com.galdarel.app.ui.common.WebViewActivity
import com.galdarel.app.ui.device.DeviceLogActivity
import com.galdarel.app.ui.history.RechargeHistoryActivity
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.ui.modem.ModemListActivity
import com.galdarel.app.ui.notice.ResellerNoticeActivity
import com.galdarel.app.ui.notification.SendNotificationActivity
import com.galdarel.app.ui.offers.OfferSettingsActivity
import com.galdarel.app.ui.pending.PendingRequestActivity
import com.galdarel.app.ui.resellers.ResellerLevelListActivity
import com.galdarel.app.ui.settings.ManageAdminUserActivity
import com.galdarel.app.ui.trnx.TrnxReportActivity
import com.galdarel.app.utils.SessionManager
import kotlinx.coroutines.launch

class DashboardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDashboardBinding
    private lateinit var session: SessionManager
    /**
     * Assigned only after the login check passes, so any code that may run without it must test
     * isInitialized first, as onResume does.
     */
    private lateinit var api: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        if (!session.isLoggedIn) {
            // The return skips all wiring and loading, which leaves api unset on this path.
            goToLogin()
            return
        }

        api = ApiClient.create(session.normalizedBaseUrl())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "My Admin"
        supportActionBar?.subtitle = session.serverUrl

        binding.cardPendingStat.setOnClickListener {
            startActivity(Intent(this, PendingRequestActivity::class.java))
        }
        binding.cardOfferSettings.setOnClickListener {
            startActivity(Intent(this, OfferSettingsActivity::class.java))
        }
        binding.cardResellers.setOnClickListener {
            startActivity(Intent(this, ResellerLevelListActivity::class.java))
        }
        binding.cardModem.setOnClickListener {
            startActivity(Intent(this, ModemListActivity::class.java))
        }
        binding.cardTrnx.setOnClickListener {
            startActivity(Intent(this, TrnxReportActivity::class.java))
        }
        binding.cardResellerNotice.setOnClickListener {
            startActivity(Intent(this, ResellerNoticeActivity::class.java))
        }
        binding.cardRechargeHistory.setOnClickListener {
            startActivity(Intent(this, RechargeHistoryActivity::class.java))
        }
        binding.cardDeviceLogs.setOnClickListener {
            startActivity(Intent(this, DeviceLogActivity::class.java))
        }
        binding.cardManageAdmin.setOnClickListener {
            startActivity(Intent(this, ManageAdminUserActivity::class.java))
        }
        // The clicked card is passed in as the view the popup menu is anchored to.
        binding.cardSettings.setOnClickListener { anchor -> showSettingsMenu(anchor) }

        binding.swipeRefresh.setOnRefreshListener { loadDashboard() }

        // onResume runs after onCreate, so on first start loadDashboard is launched once here and
        // again there.
        loadDashboard()
    }

    override fun onResume() {
        super.onResume()
        // Without this guard, resuming after the not-logged-in path would read api before it is
        // set and throw.
        if (::api.isInitialized) loadDashboard()
    }

    private fun showSettingsMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.menu.add(0, 1, 0, "Device Logs")
        popup.menu.add(0, 2, 1, "Branding")
        popup.menu.add(0, 4, 2, "Api Settings")
        popup.menu.add(0, 5, 3, "Deposit")
        // Item ids are not in display order: ids 1,2,4,5,6,3 use order 0 to 5, and the when below
        // matches on id.
        popup.menu.add(0, 6, 4, "Send Notification")
        popup.menu.add(0, 3, 5, "Logout / Switch Website")
        // Known ids return true to mark the click handled; any other id returns false so the menu
        // treats it as unhandled.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> startActivity(Intent(this, DeviceLogActivity::class.java))
                2 -> openBranding()
                4 -> openApiSettings()
                5 -> openDeposit()
                6 -> startActivity(Intent(this, SendNotificationActivity::class.java))
                3 -> confirmLogout()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popup.show()
    }

    /** ব্র্যান্ডিং স্ক্রিনটি ওয়েবভিউতে (WebViewActivity) দেখায়।
     *  অ্যাডমিন Panel URL সেভ করা না থাকলে আগে সেটা চাইবে। */
    private fun openBranding() {
        // A blank saved URL opens the prompt, and the page opens only if a valid URL is saved;
        // Cancel or bad input opens nothing.
        if (session.adminWebUrl.isBlank()) {
            promptForAdminWebUrl { launchBranding() }
        } else {
            launchBranding()
        }
    }

    private fun launchBranding() {
        // The path is added to whatever panelWebUrl() returns: a base P gives the page P/brand.
        val url = "${session.panelWebUrl()}/brand"
        // The address and screen title go to the web view under the extra keys "url" and "title".
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", "Branding"))
    }

    /** API সেটিংস স্ক্রিনটি ওয়েবভিউতে দেখায় */
    private fun openApiSettings() {
        if (session.adminWebUrl.isBlank()) {
            promptForAdminWebUrl { launchApiSettings() }
        } else {
            launchApiSettings()
        }
    }

    private fun launchApiSettings() {
        // Same pattern as launchBranding, with the path /apiset added to the panel URL.
        val url = "${session.panelWebUrl()}/apiset"
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", "Api Settings"))
    }

    /** ডিপোজিট স্ক্রিনটি ওয়েবভিউতে দেখায় */
    private fun openDeposit() {
        if (session.adminWebUrl.isBlank()) {
            promptForAdminWebUrl { launchDeposit() }
        } else {
            launchDeposit()
        }
    }

    private fun launchDeposit() {
        // Same pattern as launchBranding, with the path /deposit added to the panel URL.
        val url = "${session.panelWebUrl()}/deposit"
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", "Deposit"))
    }

    /**
     * Calls onSaved only after a URL has been accepted and stored, so callers can open their page
     * right away.
     */
    private fun promptForAdminWebUrl(onSaved: () -> Unit) {
        val input = EditText(this).apply {
            hint = "https://yoursite.com/yadmin_1234"
            setPadding(40, 30, 40, 10)
        }
        AlertDialog.Builder(this)
            .setTitle("আপনার Admin Panel URL দিন")
            .setMessage("যেই গোপন লিংক দিয়ে আপনি ব্রাউজারে ওয়েবসাইটের অ্যাডমিন প্যানেলে লগইন করেন (যেমন https://yoursite.com/yadmin_1234), সেটা এখানে একবার দিন। শুধু একবারই লাগবে।")
            .setView(input)
            .setPositiveButton("Save") { _, _ ->
                val url = input.text.toString().trim()
                // Only the prefix is checked after trimming, so both http and https addresses
                // pass; text without a scheme shows a toast and the dialog closes without calling
                // onSaved.
                if (url.startsWith("http")) {
                    // Stored before onSaved runs, so the launch that follows reads the new value.
                    session.adminWebUrl = url
                    onSaved()
                } else {
                    Toast.makeText(this, "সঠিক URL দিন (http/https সহ)", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun confirmLogout() {
        AlertDialog.Builder(this)
            .setTitle("Logout")
            .setMessage("লগআউট করতে চান?")
            .setPositiveButton("হ্যাঁ") { _, _ -> doLogout() }
            .setNegativeButton("না", null)
            .show()
    }

    /**
     * Runs in lifecycleScope, so the server call is cancelled if the activity is destroyed first.
     */
    private fun doLogout() {
        lifecycleScope.launch {
            try {
                api.logout("Bearer ${session.token}")
            } catch (e: Exception) {
                // সার্ভার কল ব্যর্থ হলেও লোকালি লগআউট হবে
            }
            // Runs only after the logout request, because that request needs the token that
            // clearing removes.
            session.clearAll()
            goToLogin()
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the dashboard, so Back from the login screen does not return to it.
        finish()
    }

    private fun loadDashboard() {
        // Turned on before the coroutine starts; the finally block turns it off on every exit,
        // including the 401 return.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                // ১) পেন্ডিং Request এর সংখ্যা
                val pendingResp = api.pendingList("Bearer ${session.token}")
                // A 401 on the first request clears the session and leaves before the report is
                // requested.
                if (pendingResp.code() == 401) {
                    session.clear(); goToLogin(); return@launch
                }
                val countBody = pendingResp.body()
                if (pendingResp.isSuccessful && countBody?.status == true) {
                    // The count uses total first, then the size of data, then 0: with total null
                    // and three items in data, it shows 3.
                    val count = countBody.total ?: countBody.data?.size ?: 0
                    binding.tvCount.text = count.toString()
                } else {
                    // A failed count only shows a toast; the report is still requested.
                    Toast.makeText(this@DashboardActivity,
                        countBody?.message ?: "Failed to load (HTTP ${pendingResp.code()})",
                        Toast.LENGTH_LONG).show()
                }

                // ২) আজকের রিপোর্ট
                val reportResp = api.todayReport("Bearer ${session.token}")
                val reportBody = reportResp.body()
                // The report fills the views only when the HTTP call succeeds, status is true and
                // data is present; otherwise the old values stay.
                if (reportResp.isSuccessful && reportBody?.status == true && reportBody.data != null) {
                    val d = reportBody.data
                    // A missing date makes the label read " sell:".
                    val date = reportBody.date ?: ""
                    // Missing money fields show "0.00", and a missing sell amount shows "0".
                    binding.tvTodayPay.text      = d.today_pay ?: "0.00"
                    binding.tvMainBal.text       = d.main_bal ?: "0.00"
                    binding.tvBankBal.text       = d.bank_bal ?: "0.00"
                    binding.tvDriveBal.text      = d.drive_bal ?: "0.00"
                    binding.tvSellLabel.text     = "$date sell:"
                    binding.tvSellAmount.text    = d.sell_amount ?: "0"
                    binding.tvNewAccountCharge.text = d.new_account_charge ?: "0.00"
                } else if (reportResp.code() != 401) {
                    Toast.makeText(this@DashboardActivity,
                        reportBody?.message ?: "Failed to load today's report (HTTP ${reportResp.code()})",
                        Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // An exception from either request lands here, and any count already written stays
                // on screen.
                Toast.makeText(this@DashboardActivity, "Network error: ${e.message}",
                    Toast.LENGTH_LONG).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
