/*
 * Covers the dashboard and the web pages it opens: today's figures from the stub report, the
 * settings menu that asks once for the admin panel URL and then opens WebViewActivity at a page
 * below it, logout, and the WebView screen's reload, page-finished and back handling. The settings
 * items sit in a popup menu, so pickSetting finds the popup's ListView and clicks the entry whose
 * MenuItem title matches.
 */
package com.galdarel.app.ui

import android.content.Intent
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityDashboardBinding
import com.galdarel.app.databinding.ActivityWebViewBinding
import com.galdarel.app.network.ApiClient
import com.galdarel.app.ui.common.WebViewActivity
import com.galdarel.app.ui.dashboard.DashboardActivity
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.ui.notification.SendNotificationActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {
    // The androidx PopupMenu shows a PopupWindow holding the menu's ListView; click the row by title.
    private fun pickSetting(d: DashboardActivity, title: String) {
        ActivityDashboardBinding.bind(root(d)).cardSettings.performClick()
        // latestPopupWindow is the one the settings card just opened; its content holds the menu's
        // ListView.
        val list = views<ListView>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).first()
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        idle()
    }

    @Test fun showsTodayFiguresAndPendingCount() {
        val b = ActivityDashboardBinding.bind(root(launch<DashboardActivity>()))
        // Waiting on the pay figure alone is not enough: the swipe refresh must also have stopped
        // before the other fields are read.
        idleUntil("report") { b.tvTodayPay.text.toString() == "1500.00" && !b.swipeRefresh.isRefreshing }
        // The count shown must equal the stub's rows whose status is exactly Pending.
        assertEquals(rows("pending").count { it["status"] == "Pending" }.toString(), b.tvCount.text.toString())
        assertEquals(listOf("5870.50", "450.00", "1275.00", "${LocalDate.now()} sell:", "198.00", "50.00"),
            listOf(b.tvMainBal, b.tvBankBal, b.tvDriveBal, b.tvSellLabel, b.tvSellAmount, b.tvNewAccountCharge).map { it.text.toString() })
    }

    @Test fun settingsPagesAskPanelUrlOnceThenOpenWebView() {
        val d = launch<DashboardActivity>()
        pickSetting(d, "Branding")
        // A URL without a scheme is refused with a toast, nothing is started and the saved panel
        // URL stays empty.
        dialog().views<EditText>().single().setText("site.test/yadmin_1")
        dialog().press()
        assertEquals("সঠিক URL দিন (http/https সহ)", toast())
        assertNull(shadowOf(d).nextStartedActivity)
        assertEquals("", session.adminWebUrl)

        pickSetting(d, "Branding")
        dialog().views<EditText>().single().setText("https://site.test/yadmin_1/")
        dialog().press()
        assertEquals("https://site.test/yadmin_1/", session.adminWebUrl)
        for ((title, path) in listOf("Branding" to "brand", "Api Settings" to "apiset", "Deposit" to "deposit")) {
            if (title != "Branding") pickSetting(d, title)
            val i = started(d)
            assertEquals(WebViewActivity::class.java.name, i.component!!.className)
            assertEquals(listOf("https://site.test/yadmin_1/$path", title), listOf(i.getStringExtra("url"), i.getStringExtra("title")))
        }
        pickSetting(d, "Send Notification")
        assertEquals(SendNotificationActivity::class.java.name, started(d).component!!.className)
    }

    @Test fun logoutEndsServerTokenAndClearsSession() {
        val token = session.token
        val d = launch<DashboardActivity>()
        pickSetting(d, "Logout / Switch Website")
        dialog().press()
        // Logout confirms first; the dashboard finishing is the sign that the server call
        // returned.
        idleUntil("logout") { d.isFinishing }
        assertEquals(LoginActivity::class.java.name, started(d).component!!.className)
        assertFalse(session.isLoggedIn)
        assertEquals("", session.serverUrl)
        // The old token now gets 401 from the stub, so logout ended it on the server, not just
        // locally.
        assertEquals(401, runBlocking { ApiClient.create(server.url()).pendingList("Bearer $token") }.code())
    }

    private fun web(target: String): Pair<WebViewActivity, ActivityWebViewBinding> {
        val w = launch<WebViewActivity>(Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", target))
        return w to ActivityWebViewBinding.bind(root(w))
    }

    @Test fun goToPageReloadsTarget() {
        val target = "https://site.test/yadmin_1/brand"
        val (w, b) = web(target)
        b.webView.loadUrl("https://site.test/yadmin_1/login")
        // Options menu item id 1 loads the target again after the page has moved to the login URL.
        shadowOf(w).clickMenuItem(1)
        assertEquals(target, shadowOf(b.webView).lastLoadedUrl)
    }

    @Test fun targetFinishedWithTrailingSlashIsNotReloadedLater() {
        val (_, b) = web("https://site.test/yadmin_1/apiset")
        val client = shadowOf(b.webView).webViewClient
        // The target finishing with an extra trailing slash still counts as reached, so a later
        // page finishing elsewhere leaves that page loaded and shows no toast.
        client.onPageFinished(b.webView, "https://site.test/yadmin_1/apiset/")
        b.webView.loadUrl("https://site.test/yadmin_1/deposit")
        client.onPageFinished(b.webView, "https://site.test/yadmin_1/deposit")
        assertEquals("https://site.test/yadmin_1/deposit", shadowOf(b.webView).lastLoadedUrl)
        assertNull(toast())
    }

    @Test fun toolbarBackClosesScreenWithoutWebHistory() {
        val (w, b) = web("https://site.test/yadmin_1/brand")
        val icon = b.toolbar.navigationIcon!!
        // The toolbar's navigation button is found by matching its drawable to the navigation
        // icon; with no WebView history it closes the screen.
        views<ImageButton>(b.toolbar).single { it.drawable === icon }.performClick()
        assertTrue(w.isFinishing)
    }
}
