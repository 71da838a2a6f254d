/*
 * Drives the admin account screens against the stub server: changing the signed-in admin's
 * password and PIN, refusing mismatched or wrong current values, and adding a second admin who can
 * then sign in. Each check reads the stub's admins table to confirm what the server stored, not
 * just what the screen showed.
 */
package com.galdarel.app.ui

import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityAddAdminUserBinding
import com.galdarel.app.databinding.ActivityManageAdminUserBinding
import com.galdarel.app.ui.settings.AddAdminUserActivity
import com.galdarel.app.ui.settings.ManageAdminUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdminSettingsTest : AppTest() {
    /**
     * Launches the manage screen and rebinds its content view for typed access to the form.
     */
    private fun manage() = ActivityManageAdminUserBinding.bind(root(launch<ManageAdminUserActivity>()))

    /**
     * Fills the three password fields and presses save; idling is left to the caller so local
     * refusals can be checked at once.
     */
    private fun ActivityManageAdminUserBinding.password(current: String, new: String, confirm: String) {
        etCurrentPassword.setText(current); etNewPassword.setText(new); etConfirmPassword.setText(confirm)
        btnSavePassword.performClick()
    }

    private fun ActivityManageAdminUserBinding.pin(current: String, new: String, confirm: String) {
        etCurrentPin.setText(current); etNewPin.setText(new); etConfirmPin.setText(confirm)
        btnSavePin.performClick()
    }

    private fun admin() = row("admins", "username", "admin")

    /**
     * The stub starts with admin123 and PIN 1234; after each success the stored value changes and
     * the form is emptied.
     */
    @Test fun changesPasswordAndPin() {
        val b = manage()
        b.password("admin123", "secret99", "secret99")
        idleUntilToast("Password changed")
        assertEquals("secret99", admin()["password"])
        assertEquals("", b.etCurrentPassword.text.toString())
        b.pin("1234", "5678", "5678")
        idleUntilToast("PIN changed")
        assertEquals("5678", admin()["pin"])
        assertEquals("", b.etNewPin.text.toString())
    }

    @Test fun mismatchAndWrongCurrentRefused() {
        val b = manage()
        // Mismatched confirmations are read from the toast right after the click, with no looper
        // idling, so they are refused before any request is made.
        b.password("admin123", "secret99", "secret98")
        assertEquals("নতুন পাসওয়ার্ড দুইবার একই দিন", toast())
        b.pin("1234", "5678", "5679")
        assertEquals("নতুন PIN দুইবার একই দিন", toast())
        // A wrong current value does reach the server and its message comes back; the typed PIN
        // stays in its field and neither stored value changes.
        b.password("wrong1", "secret99", "secret99")
        idleUntilToast("Current password is wrong")
        b.pin("9999", "5678", "5678")
        idleUntilToast("Current pin is wrong")
        assertEquals("9999", b.etCurrentPin.text.toString())
        assertEquals("admin123", admin()["password"])
        assertEquals("1234", admin()["pin"])
    }

    @Test fun addsAdminUserWhoCanSignIn() {
        val m = launch<ManageAdminUserActivity>()
        ActivityManageAdminUserBinding.bind(root(m)).rowAddAdminUser.performClick()
        val intent = started(m)
        assertEquals(AddAdminUserActivity::class.java.name, intent.component!!.className)

        val add = launch<AddAdminUserActivity>(intent)
        val b = ActivityAddAdminUserBinding.bind(root(add))
        b.etUsername.setText("manager")
        b.etPassword.setText("mgr12345")
        b.etPin.setText("4321")
        b.etSelfPin.setText("1111")
        b.cbManagePermission.isChecked = true
        b.btnAddUser.performClick()
        // The self PIN is the signed-in admin's own, 1234; with 1111 the server refuses and the
        // table still holds one admin.
        idleUntilToast("Wrong self PIN")
        assertEquals(1, rows("admins").size)
        b.etSelfPin.setText("1234")
        b.btnAddUser.performClick()
        idleUntil("added") { add.isFinishing }
        assertEquals("Admin user added", toast())
        val a = row("admins", "username", "manager")
        assertEquals("1", a["active"])
        // Ticking the manage permission gives a permission list that starts with these two
        // entries.
        assertTrue(a["permissions"]!!.startsWith("request_view,request_cancel,"))
        signIn("manager", "mgr12345")
        assertTrue(session.isLoggedIn)
    }
}
