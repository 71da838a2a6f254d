/*
 * Covers the transaction report and the add-transaction form: listing with a text filter and
 * total, marking an unused transaction sold out, and adding one from a chosen sender. Refusals are
 * checked both from the app and from the server.
 */
package com.galdarel.app.ui

import android.view.View
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityTrnxAddBinding
import com.galdarel.app.databinding.ActivityTrnxReportBinding
import com.galdarel.app.databinding.ItemTrnxBinding
import com.galdarel.app.ui.trnx.TrnxAddActivity
import com.galdarel.app.ui.trnx.TrnxReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrnxTest : AppTest() {
    private fun report(): Pair<TrnxReportActivity, ActivityTrnxReportBinding> {
        val a = launch<TrnxReportActivity>()
        val b = ActivityTrnxReportBinding.bind(root(a))
        // The rows come newest id first: TX1003, TX1002, TX1001.
        idleUntil("trnx") { b.recyclerView.adapter!!.itemCount == 3 }
        return a to b
    }

    private fun item(b: ActivityTrnxReportBinding, i: Int) = ItemTrnxBinding.bind(b.recyclerView.rowAt(i))

    @Test fun listFilterAndTotal() {
        val (a, b) = report()
        // 1000 + 500 + 200, shown with three decimals.
        assertEquals("1700.000", b.tvTotal.text.toString())
        b.etFilter.setText("bkash")
        b.btnFilter.performClick()
        idleUntil("filter") { b.recyclerView.adapter!!.itemCount == 2 }
        // bkash matches the bKash sender whatever the case, which leaves TX1002 and TX1001: 500 +
        // 200 = 700.
        assertEquals("700.000", b.tvTotal.text.toString())
        assertEquals("TX1002", item(b, 0).itemTrnxId.text.toString())
        b.btnAddTrnx.performClick()
        assertEquals(TrnxAddActivity::class.java.name, started(a).component!!.className)
    }

    @Test fun soldOutOnlyOnUnused() {
        val (_, b) = report()
        assertEquals(View.GONE, item(b, 0).btnSoldOut.visibility) // TX1003 used
        // Row 1 is TX1002, still unused, and selling it out stores status 2 and hides its button.
        item(b, 1).btnSoldOut.performClick()
        idleUntil("sold out") { item(b, 1).itemStatusBadge.text == "Sold Out" }
        assertEquals("2", row("trnx", "id", "2")["status"])
        assertEquals(View.GONE, item(b, 1).btnSoldOut.visibility)
    }

    private fun addForm(): Pair<TrnxAddActivity, ActivityTrnxAddBinding> {
        val a = launch<TrnxAddActivity>()
        val b = ActivityTrnxAddBinding.bind(root(a))
        // Three entries: index 0 counts as no sender, and the distinct senders of stored
        // transactions follow it, with bKash at index 2.
        idleUntil("senders") { b.spinnerSender.adapter.count == 3 }
        b.etAmount.setText("250")
        b.etTrnxNo.setText("TX2000")
        b.etSelfPin.setText("1234")
        return a to b
    }

    @Test fun addTrnxFromChosenSender() {
        val (a, b) = addForm()
        assertEquals("bKash", b.spinnerSender.adapter.getItem(2))
        b.spinnerSender.setSelection(2)
        b.btnAddTrnx.performClick()
        idleUntil("added") { a.isFinishing }
        assertEquals("Trnx added", toast())
        val t = row("trnx", "trnx", "TX2000")
        // The typed 250 is stored as 250.00, and a new transaction starts unused with status 0.
        assertEquals(listOf("bKash", "250.00", "0"), listOf(t["sender"], t["amount"], t["status"]))
    }

    @Test fun noSenderOrWrongPinRefused() {
        val (a, b) = addForm()
        // Index 0 is still selected, so the app refuses before any request.
        b.btnAddTrnx.performClick()
        assertEquals("Sender বাছাই করুন", toast())
        b.spinnerSender.setSelection(1)
        b.etSelfPin.setText("9999")
        b.btnAddTrnx.performClick()
        // 9999 is not the admin's PIN 1234, so the server refuses: the button comes back and no
        // fourth row is added.
        idleUntilToast("Wrong PIN")
        assertTrue(b.btnAddTrnx.isEnabled)
        assertFalse(a.isFinishing)
        assertEquals(3, rows("trnx").size)
    }
}
