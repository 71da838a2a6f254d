/*
 * Works through the pending-request screen's two actions on the two requests listed as Pending.
 * The first request is marked a success, then the one left is cancelled. After each confirmed
 * dialog the test waits for the list to reload and checks the toast, the stored status and the
 * sender's balance.
 */
package com.galdarel.app.ui

import android.view.View
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityPendingRequestBinding
import com.galdarel.app.databinding.ItemPendingRequestBinding
import com.galdarel.app.ui.pending.PendingRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class PendingTest : AppTest() {
    @Test fun successThenCancelRefundsSender() {
        val b = ActivityPendingRequestBinding.bind(root(launch<PendingRequestActivity>()))
        val rv = b.recyclerView
        fun item(i: Int) = ItemPendingRequestBinding.bind(rv.rowAt(i))
        idleUntil("pending rows") { rv.adapter!!.itemCount == 2 }
        assertEquals("#1  •  01712345678  •  Tk 50.00", item(0).itemTitle.text.toString())

        item(0).btnSuccess.performClick()
        dialog().press()
        idleUntil("reload after success") { rv.adapter!!.itemCount == 1 }
        assertEquals("Request marked as success", toast())
        assertEquals("Success", row("pending", "id", "1")["status"])
        // Success on a still-pending request moves no money, so dealer1 keeps its seeded 5000.00.
        assertEquals("5000.00", row("resellers", "username", "dealer1")["balance"])

        item(0).btnCancel.performClick()
        dialog().press()
        idleUntil("reload after cancel") { rv.adapter!!.itemCount == 0 }
        assertEquals("Request cancelled and refunded", toast())
        assertEquals("Cancelled", row("pending", "id", "2")["status"])
        // Cancel refunds the sender: retail1's 850.50 plus request 2's 98.00 gives 948.50.
        assertEquals("948.50", row("resellers", "username", "retail1")["balance"])
        assertEquals(View.VISIBLE, b.tvEmpty.visibility)
    }
}
