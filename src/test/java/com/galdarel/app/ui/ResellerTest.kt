/*
 * Exercises the reseller screens: the level list and the reseller list it opens, the balance,
 * password and PIN dialogs on a reseller row, and the add-reseller form. Inputs the app refuses
 * itself are checked with an immediate toast. Refusals from the server are waited for with
 * idleUntilToast, and then the stored row is checked unchanged.
 */
package com.galdarel.app.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityResellerAddBinding
import com.galdarel.app.databinding.ActivityResellerLevelsBinding
import com.galdarel.app.databinding.ActivityResellerListBinding
import com.galdarel.app.databinding.ItemResellerBinding
import com.galdarel.app.ui.resellers.ResellerAddActivity
import com.galdarel.app.ui.resellers.ResellerLevelListActivity
import com.galdarel.app.ui.resellers.ResellerListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ResellerTest : AppTest() {
    /**
     * Waits for at least one row, so it only suits a level that has resellers.
     */
    private fun list(level: String = "all"): ActivityResellerListBinding {
        val a = launch<ResellerListActivity>(Intent().putExtra("level", level).putExtra("label", "L"))
        val b = ActivityResellerListBinding.bind(root(a))
        idleUntil("resellers") { b.recyclerView.adapter!!.itemCount > 0 }
        return b
    }

    private fun ActivityResellerListBinding.item(i: Int) = ItemResellerBinding.bind(recyclerView.rowAt(i))

    /** Opens row 0's dialog from a button, types into its EditText and presses OK. */
    private fun ActivityResellerListBinding.submit(button: (ItemResellerBinding) -> View, text: String) {
        button(item(0)).performClick()
        dialog().views<EditText>()[0].setText(text)
        dialog().press()
    }

    @Test fun levelsOpenListAndSearchFilters() {
        val levels = launch<ResellerLevelListActivity>()
        val rv = ActivityResellerLevelsBinding.bind(root(levels)).recyclerView
        idleUntil("levels") { rv.adapter!!.itemCount == 3 }
        assertEquals("Reseller All", (rv.rowAt(0) as TextView).text.toString())
        // Row 0 is the All entry, so row 1 is the first real level, Dealer, and starts the list
        // with level 1.
        rv.rowAt(1).performClick()
        val open = started(levels)
        assertEquals(ResellerListActivity::class.java.name, open.component!!.className)
        assertEquals("1" to "Dealer", open.getStringExtra("level") to open.getStringExtra("label"))

        val dealers = list("1")
        assertEquals(1, dealers.recyclerView.adapter!!.itemCount)
        // A single-level list hides the add button, while the all list shows it.
        assertEquals(View.GONE, dealers.fabAddUser.visibility)

        val all = list()
        assertEquals(3, all.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, all.fabAddUser.visibility)
        all.etSearch.setText("karim")
        // The search is sent by the keyboard search action, and karim finds retail1 through its
        // name Karim Telecom, whatever the case.
        all.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("search") { all.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("retail1", all.item(0).itemTitle.text.toString())
    }

    @Test fun addAndReturnBalancePerSource() {
        val b = list()
        b.item(0).btnAddBalance.performClick()
        dialog().views<RadioButton>()[1].isChecked = true // drive
        dialog().views<EditText>()[0].setText("100")
        dialog().press()
        // dealer1's drive balance goes from 1200.00 + 100 to 1300.00, and the wait on the row's
        // text proves the list reloaded.
        idleUntil("drive added") { b.item(0).itemBalances.text.contains("Drive: 1300.00") }
        assertEquals("1300.00", row("resellers", "id", "1")["drive_bal"])

        // The return goes to main: 5000.00 - 5000 leaves 0.00. The server row changes before the
        // list shows it, hence the two waits.
        b.submit({ it.btnReturn }, "5000")
        idleUntil("main returned") { row("resellers", "id", "1")["balance"] == "0.00" }
        idleUntil("row shows main") { b.item(0).itemBalances.text.startsWith("Main: 0.00") }
    }

    @Test fun balanceRefusals() {
        val b = list()
        // A zero amount is refused before any request, so the toast is read at once.
        b.submit({ it.btnAddBalance }, "0")
        assertEquals("সঠিক Amount দিন", toast())
        // This is 0.01 more than the 5000.00 main balance, so the server refuses and the balance
        // stays put.
        b.submit({ it.btnReturn }, "5000.01")
        idleUntilToast("Not enough balance to return")
        assertEquals("5000.00", row("resellers", "id", "1")["balance"])
    }

    @Test fun passwordAndPinAreStoredAndShortOnesRefused() {
        val b = list()
        // A password or PIN that is too short is refused in the app, so the seeded pass1111 and
        // 1111 stay untouched.
        b.submit({ it.btnPassword }, "abc")
        assertEquals("কমপক্ষে ৪ ক্যারেক্টার দিন", toast())
        b.submit({ it.btnPinSet }, "123")
        assertEquals("৪-৬ ডিজিটের Pin দিন", toast())
        assertEquals("pass1111" to "1111", row("resellers", "id", "1").let { it["password"] to it["pin"] })

        b.submit({ it.btnPassword }, "newpass")
        idleUntilToast("Password updated")
        b.submit({ it.btnPinSet }, "567890")
        idleUntilToast("PIN updated")
        assertEquals("newpass" to "567890", row("resellers", "id", "1").let { it["password"] to it["pin"] })
    }

    /**
     * Fills all but the username, the reseller's PIN and the checkboxes. Level index 1 is stored
     * as level 2, and self PIN 1234 must match the signed-in admin's PIN.
     */
    private fun addForm(): Pair<ResellerAddActivity, ActivityResellerAddBinding> {
        val a = launch<ResellerAddActivity>()
        val b = ActivityResellerAddBinding.bind(root(a))
        idleUntil("form") { b.spinnerLevel.adapter?.count == 3 && b.permissionContainer.childCount == 3 }
        b.spinnerLevel.setSelection(1)
        b.etPassword.setText("pass9")
        b.etSelfPin.setText("1234")
        return a to b
    }

    @Test fun addResellerWithLevelAndPermissions() {
        val (a, b) = addForm()
        b.etUsername.setText("newshop")
        b.etPin.setText("9999")
        b.cbAllPermissions.isChecked = true
        (b.permissionContainer.getChildAt(1) as CheckBox).isChecked = false
        b.cbActive.isChecked = true
        b.btnAddReseller.performClick()
        idleUntil("added") { a.isFinishing }
        assertEquals("Reseller added", toast())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).resultCode)
        val r = row("resellers", "username", "newshop")
        assertEquals(listOf("2", "pass9", "9999", "1,4", "1"),
            listOf(r["level"], r["password"], r["pin"], r["permissions"], r["status"]))
    }

    @Test fun addResellerRefusals() {
        val (a, b) = addForm()
        b.etUsername.setText("ab")
        b.btnAddReseller.performClick()
        assertEquals("সঠিক Username দিন", toast())

        b.etUsername.setText("dealer1")
        b.btnAddReseller.performClick()
        // dealer1 already exists, so the server refuses: the button is enabled again, the form
        // stays open and no fourth reseller is added.
        idleUntilToast("Username already exists")
        assertTrue(b.btnAddReseller.isEnabled)
        assertFalse(a.isFinishing)
        assertEquals(3, rows("resellers").size)
    }
}
