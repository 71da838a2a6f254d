/*
 * Signs in through the login form against the test server. A right password opens the dashboard
 * and stores the login with its server URL. A wrong one shows the server's message and leaves the
 * user on the form.
 */
package com.galdarel.app.ui

import android.view.View
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityLoginBinding
import com.galdarel.app.ui.dashboard.DashboardActivity
import com.galdarel.app.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInTest : AppTest() {
    private fun typeLogin(activity: LoginActivity, password: String) {
        val b = ActivityLoginBinding.bind(root(activity))
        b.etServerUrl.setText(server.url())
        b.etUsername.setText("admin")
        b.etPassword.setText(password)
        b.btnLogin.performClick()
    }

    @Test fun signInOpensDashboard() {
        // Without a saved login the dashboard hands over to login at once.
        session.clearAll()
        val dashboard = launch<DashboardActivity>()
        assertEquals(LoginActivity::class.java.name, started(dashboard).component!!.className)

        val login = launch<LoginActivity>()
        typeLogin(login, "admin123")
        idleUntil("sign-in") { login.isFinishing }
        assertEquals(DashboardActivity::class.java.name, started(login).component!!.className)
        assertTrue(session.isLoggedIn)
        assertEquals(server.url(), session.serverUrl)
    }

    @Test fun wrongPasswordShowsServerMessageAndStays() {
        session.clearAll()
        val login = launch<LoginActivity>()
        typeLogin(login, "nope")
        // Waiting also for the button to be enabled again means the request has completed, not
        // just that an error became visible.
        idleUntil("error") { ActivityLoginBinding.bind(root(login)).tvError.visibility == View.VISIBLE && ActivityLoginBinding.bind(root(login)).btnLogin.isEnabled }
        assertFalse(login.isFinishing)
        assertFalse(session.isLoggedIn)
        assertTrue(ActivityLoginBinding.bind(root(login)).tvError.text.isNotBlank())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
