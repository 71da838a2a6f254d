/*
 * Follows recharge history from the service list into the per-service list and checks the row
 * count and total shown there. The list is launched with the very intent the service row started,
 * so the extra that the row passes on is what drives it. The second test narrows the full list by
 * number.
 */
package com.galdarel.app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityRechargeHistoryBinding
import com.galdarel.app.databinding.ActivityRechargeHistoryListBinding
import com.galdarel.app.databinding.ItemRechargeHistoryBinding
import com.galdarel.app.ui.history.RechargeHistoryActivity
import com.galdarel.app.ui.history.RechargeHistoryListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class RechargeHistoryTest : AppTest() {
    private fun list(intent: Intent) =
        ActivityRechargeHistoryListBinding.bind(root(launch<RechargeHistoryListActivity>(intent)))

    @Test fun serviceOpensItsHistoryWithTotal() {
        val services = launch<RechargeHistoryActivity>()
        val b = ActivityRechargeHistoryBinding.bind(root(services))
        idleUntil("services") { b.recyclerView.adapter!!.itemCount == 3 }
        val row = b.recyclerView.rowAt(2) as TextView
        assertEquals("Internet Pack", row.text.toString())
        row.performClick()
        val intent = started(services)
        assertEquals(RechargeHistoryListActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("service"))

        val h = list(intent)
        idleUntil("history") { h.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("Internet Pack", ItemRechargeHistoryBinding.bind(h.recyclerView.rowAt(0)).itemService.text.toString())
        // Service 2's history rows, 98.00 and 299.00, sum to 397.00.
        assertEquals("397.00", h.tvTotalAmount.text.toString())
    }

    @Test fun filterByNumberNarrowsListAndTotal() {
        val h = list(Intent().putExtra("service", "all"))
        idleUntil("history") { h.recyclerView.adapter!!.itemCount == 4 }
        // All four history rows: 100 + 98 + 50 + 299 = 547.00.
        assertEquals("547.00", h.tvTotalAmount.text.toString())
        h.etNumber.setText("0191")
        h.btnFilter.performClick()
        idleUntil("filtered") { h.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("01912345003", ItemRechargeHistoryBinding.bind(h.recyclerView.rowAt(0)).itemNumber.text.toString())
        // 0191 is part of only one number, so the total falls to that row's 50.00.
        assertEquals("50.00", h.tvTotalAmount.text.toString())
        h.etNumber.setText("0999")
        h.btnFilter.performClick()
        // With no match there is no row to count, so the wait is on the empty view.
        idleUntil("no match") { h.tvEmpty.visibility == View.VISIBLE }
        assertEquals("0.00", h.tvTotalAmount.text.toString())
    }
}
