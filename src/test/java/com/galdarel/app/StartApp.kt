/*
 * Runs the app end to end from a command line. A dashboard launched with no saved session hands
 * over to the login screen. The form is then filled and submitted, and the dashboard built from
 * the login's next intent is waited on before its figures are printed. The in-process stub server
 * is started only when no server.url property is given.
 */
package com.galdarel.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.galdarel.app.databinding.ActivityDashboardBinding
import com.galdarel.app.databinding.ActivityLoginBinding
import com.galdarel.app.ui.dashboard.DashboardActivity
import com.galdarel.app.ui.login.LoginActivity
import com.galdarel.stub.AdminApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (mvn -B test -Dtest=StartApp): runs the app from its launcher under
 * Robolectric, signs in on the stub API server (or on -Dserver.url with -Dadmin.user and
 * -Dadmin.password) and prints what the dashboard then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Polls for up to 20 seconds, running queued main-looper work between 10 ms sleeps; unlike
     * AppTest.idleUntil it returns quietly on timeout, so each caller asserts the outcome itself.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun start() {
        val url = System.getProperty("server.url")
        // Null when server.url is set, which keeps the finally block from stopping a server this
        // run did not start.
        val server = if (url == null) AdminApiServer.start(0) else null
        try {
            val launcher = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            // The dashboard starts the login screen itself; its intent is taken from the
            // launcher's shadow and built into a real LoginActivity.
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            val form = ActivityLoginBinding.bind(login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            form.etServerUrl.setText(url ?: server!!.url())
            form.etUsername.setText(System.getProperty("admin.user", "admin"))
            form.etPassword.setText(System.getProperty("admin.password", "admin123"))
            println("Signing in to ${form.etServerUrl.text} as ${form.etUsername.text}")
            form.btnLogin.performClick()
            // Sign-in ends either by finishing the login screen or by showing the error line; the
            // assert reports that line's text on failure.
            waitFor { login.isFinishing || form.tvError.visibility == View.VISIBLE }
            assertTrue("Sign-in failed: ${form.tvError.text}", login.isFinishing)

            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            val b = ActivityDashboardBinding.bind(dashboard.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            // The sell label gets its "sell:" suffix once the report has been bound, and the
            // refresh spinner stopping marks the load as done, so both must hold before printing.
            waitFor { b.tvSellLabel.text.endsWith("sell:") && !b.swipeRefresh.isRefreshing }
            println("""
                |== ${dashboard.supportActionBar?.title} (${dashboard.supportActionBar?.subtitle})
                |Pending requests: ${b.tvCount.text}
                |Today pay:          ${b.tvTodayPay.text}
                |Main balance:       ${b.tvMainBal.text}
                |Bank balance:       ${b.tvBankBal.text}
                |Drive balance:      ${b.tvDriveBal.text}
                |${b.tvSellLabel.text} ${b.tvSellAmount.text}
                |New account charge: ${b.tvNewAccountCharge.text}
                |""".trimMargin())
        } finally {
            server?.stop()
        }
    }
}
