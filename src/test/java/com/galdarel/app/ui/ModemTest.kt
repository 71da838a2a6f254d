/*
 * Tests the modem list and the per-modem manage screen reached from a row's Action button: list
 * titles, status badges and the USSD dialog, then saving edits guarded by an admin PIN. manage
 * waits for both stub modems before clicking, because the row views exist only after the load.
 */
package com.galdarel.app.ui

import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityModemActionBinding
import com.galdarel.app.databinding.ActivityModemListBinding
import com.galdarel.app.databinding.ItemModemBinding
import com.galdarel.app.ui.modem.ModemActionActivity
import com.galdarel.app.ui.modem.ModemListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ModemTest : AppTest() {
    private fun item(b: ActivityModemListBinding, i: Int) = ItemModemBinding.bind(b.recyclerView.rowAt(i))

    /** Opens Robi's (id 2) manage screen from its row's Action button. */
    private fun manage(): Pair<ModemActionActivity, ActivityModemActionBinding> {
        val list = launch<ModemListActivity>()
        val b = ActivityModemListBinding.bind(root(list))
        idleUntil("modems") { b.recyclerView.adapter!!.itemCount == 2 }
        item(b, 1).btnAction.performClick()
        val a = launch<ModemActionActivity>(started(list))
        return a to ActivityModemActionBinding.bind(root(a))
    }

    @Test fun listShowsModemsAndUssdCode() {
        val list = launch<ModemListActivity>()
        val b = ActivityModemListBinding.bind(root(list))
        idleUntil("modems") { b.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("1  •  Grameenphone", item(b, 0).itemTitle.text.toString())
        assertEquals("Active" to "Deactive", item(b, 0).itemStatusBadge.text.toString() to item(b, 1).itemStatusBadge.text.toString())
        item(b, 0).btnUssd.performClick()
        // The USSD button shows the code in a dialog instead of starting anything.
        assertEquals("Code: *566#", shadowOf(dialog()).message.toString())
    }

    @Test fun saveWithAdminPin() {
        val (a, b) = manage()
        // The form is prefilled from modem 2: its SIM number, the Close state and slot position 1.
        assertEquals("01800000002", b.etSimNo.text.toString())
        assertTrue(b.rbClose.isChecked)
        assertEquals(1, b.spinnerSimSlot.selectedItemPosition)
        b.etSimBalance.setText("300")
        b.rbRunning.isChecked = true
        b.spinnerSimSlot.setSelection(0)
        b.etAdminPin.setText("1234")
        b.btnConfirm.performClick()
        idleUntil("saved") { a.isFinishing }
        assertEquals("Modem updated", toast())
        val m = row("modems", "id", "2")
        // Running is stored as status 1, and spinner position 0 is stored as port 1.
        assertEquals(listOf("300", "1", "1"), listOf(m["simbalance"], m["status"], m["modem_port"]))
    }

    @Test fun emptyOrWrongAdminPinRefused() {
        val (a, b) = manage()
        b.etSimBalance.setText("300")
        // An empty PIN is refused at once, before any request; a wrong one comes back from the
        // server, the button is enabled again, the screen stays open and the balance remains
        // 250.00.
        b.btnConfirm.performClick()
        assertEquals("Admin PIN দিন", toast())
        b.etAdminPin.setText("9999")
        b.btnConfirm.performClick()
        idleUntilToast("Wrong admin PIN")
        assertTrue(b.btnConfirm.isEnabled)
        assertFalse(a.isFinishing)
        assertEquals("250.00", row("modems", "id", "2")["simbalance"])
    }
}
