/*
 * Checks the device log list against the stub's devices table: denying and allowing a device
 * updates its status and badge, deleting asks for confirmation, and the username filter narrows a
 * list that shows at most 50 rows. open waits until the adapter holds the expected count, since
 * rows arrive after an asynchronous load.
 */
package com.galdarel.app.ui

import android.app.AlertDialog
import android.view.View
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityDeviceLogBinding
import com.galdarel.app.databinding.ItemDeviceLogBinding
import com.galdarel.app.ui.device.DeviceLogActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceLogTest : AppTest() {
    private lateinit var b: ActivityDeviceLogBinding

    private fun open(count: Int) {
        b = ActivityDeviceLogBinding.bind(root(launch<DeviceLogActivity>()))
        idleUntil("devices") { b.recyclerView.adapter!!.itemCount == count }
    }

    private fun item(i: Int) = ItemDeviceLogBinding.bind(b.recyclerView.rowAt(i))

    @Test fun denyAndAllowDevice() {
        open(3)
        // Device 1 starts active, so only deny is offered; after deny its status becomes 0 and
        // approve appears.
        assertEquals(View.GONE, item(0).btnDeviceApprove.visibility)
        item(0).btnDeviceDeny.performClick()
        idleUntil("denied") { item(0).itemDeviceStatusBadge.text.toString() == "Deactive" }
        assertEquals("0", row("devices", "id", "1")["status"])
        assertEquals(View.VISIBLE, item(0).btnDeviceApprove.visibility)
        item(1).btnDeviceApprove.performClick()
        idleUntil("allowed") { item(1).itemDeviceStatusBadge.text.toString() == "Active" }
        assertEquals("1", row("devices", "id", "2")["status"])
    }

    @Test fun deleteAsksFirst() {
        open(3)
        item(2).btnDeviceDelete.performClick()
        dialog().press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(3, rows("devices").size)
        item(2).btnDeviceDelete.performClick()
        dialog().press()
        idleUntil("row gone") { b.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("1", "2"), rows("devices").map { it["id"] })
    }

    @Test fun filterByUsernameShowsAtMost50() {
        // Adds 60 rows to the three seeded ones; 63 rows exist but only 50 are shown.
        repeat(60) { rows("devices").add(linkedMapOf("id" to "${it + 10}", "user" to "bulk$it", "status" to "1")) }
        open(50)
        b.etUsername.setText("dealer")
        b.btnFilter.performClick()
        idleUntil("filtered") { b.recyclerView.adapter!!.itemCount == 1 }
        // Only one device user matches dealer; a name with no match shows the empty view.
        assertEquals("User: dealer1", item(0).itemDeviceUser.text.toString())
        b.etUsername.setText("nobody")
        b.btnFilter.performClick()
        idleUntil("empty") { b.tvEmpty.visibility == View.VISIBLE }
    }
}
