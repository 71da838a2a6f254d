/*
 * Checks rules that span screens: any screen that loads data sends the user back to login when the
 * server refuses the token. It also checks the helpers that tidy the server and panel URLs.
 */
package com.galdarel.app.ui

import com.galdarel.app.AppTest
import com.galdarel.app.ui.dashboard.DashboardActivity
import com.galdarel.app.ui.device.DeviceLogActivity
import com.galdarel.app.ui.history.RechargeHistoryActivity
import com.galdarel.app.ui.history.RechargeHistoryListActivity
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.app.ui.modem.ModemListActivity
import com.galdarel.app.ui.notice.ResellerNoticeActivity
import com.galdarel.app.ui.offers.OperatorListActivity
import com.galdarel.app.ui.offers.PackageListActivity
import com.galdarel.app.ui.offers.PackageOperatorListActivity
import com.galdarel.app.ui.pending.PendingRequestActivity
import com.galdarel.app.ui.resellers.ResellerAddActivity
import com.galdarel.app.ui.resellers.ResellerLevelListActivity
import com.galdarel.app.ui.resellers.ResellerListActivity
import com.galdarel.app.ui.trnx.TrnxReportActivity
import com.galdarel.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

class SessionRulesTest : AppTest() {
    @Test fun unauthorizedSendsEveryLoadingScreenToLoginKeepingServerUrl() {
        for (screen in listOf(DashboardActivity::class, PendingRequestActivity::class, OperatorListActivity::class,
            PackageOperatorListActivity::class, PackageListActivity::class, ResellerLevelListActivity::class,
            ResellerListActivity::class, ResellerAddActivity::class, ModemListActivity::class, TrnxReportActivity::class,
            ResellerNoticeActivity::class, RechargeHistoryActivity::class, RechargeHistoryListActivity::class,
            DeviceLogActivity::class)) {
            // The server knows no token named bogus, so each screen's first request is refused as
            // unauthorized. The login is saved again on each pass because the previous screen
            // cleared it.
            session.saveLogin(server.url(), "bogus", "1", "admin", "Main Admin")
            val a = Robolectric.buildActivity(screen.java).setup().get()
            idleUntil("${screen.simpleName} to login") { a.isFinishing }
            // The screen name is each assertion's message, so a failure names the screen that
            // broke the rule.
            assertEquals(screen.simpleName, LoginActivity::class.java.name, started(a).component!!.className)
            assertFalse(screen.simpleName, session.isLoggedIn)
            // The login is cleared, but the server URL survives.
            assertEquals(screen.simpleName, server.url(), session.serverUrl)
        }
    }

    @Test fun urlNormalising() {
        assertEquals("https://example.com/api/", SessionManager.normalizedBaseUrl(" example.com/api// "))
        // An explicit http scheme and port are kept, and the missing trailing slash is added.
        assertEquals("http://127.0.0.1:8080/", SessionManager.normalizedBaseUrl("http://127.0.0.1:8080"))
        session.adminWebUrl = " https://site.test/yadmin_1// "
        // The panel URL is trimmed and loses every trailing slash instead.
        assertEquals("https://site.test/yadmin_1", session.panelWebUrl())
    }
}
