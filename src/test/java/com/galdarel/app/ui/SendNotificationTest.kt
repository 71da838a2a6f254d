/*
 * Sends a notification to everyone and to one searched reseller. In both cases the test checks
 * that exactly one row is added to the two already stored, and what that row holds.
 */
package com.galdarel.app.ui

import android.view.View
import android.widget.TextView
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivitySendNotificationBinding
import com.galdarel.app.ui.notification.SendNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SendNotificationTest : AppTest() {
    private fun send(a: SendNotificationActivity, b: ActivitySendNotificationBinding): Map<String, String> {
        b.etTitle.setText("Offer")
        b.etMessage.setText("New packs")
        b.btnSend.performClick()
        idleUntil("sent") { a.isFinishing }
        assertEquals("Notification sent", toast())
        assertEquals(3, rows("notifications").size)
        return rows("notifications").last()
    }

    @Test fun sendsToAll() {
        val a = launch<SendNotificationActivity>()
        val n = send(a, ActivitySendNotificationBinding.bind(root(a)))
        assertEquals(listOf("Offer", "New packs", "all", ""), listOf(n["title"], n["message"], n["target"], n["user_id"]))
    }

    @Test fun sendsToOneSearchedUserAndRefusesShortSearch() {
        val a = launch<SendNotificationActivity>()
        val b = ActivitySendNotificationBinding.bind(root(a))
        b.rbSingle.performClick()
        assertEquals(View.VISIBLE, b.llSingleUserPicker.visibility)
        b.etSearchUser.setText("r")
        // A one-letter search is refused in the app before any request.
        b.btnSearchUser.performClick()
        assertEquals("কমপক্ষে ২ অক্ষর দিয়ে খুঁজুন", toast())

        b.etSearchUser.setText("retail")
        b.btnSearchUser.performClick()
        // retail matches retail1 and retail2, and waiting for the button to be enabled again means
        // the search has finished.
        idleUntil("results") { b.searchResultsContainer.childCount == 2 && b.btnSearchUser.isEnabled }
        val pick = b.searchResultsContainer.getChildAt(1) as TextView
        assertEquals("retail2  (Shapla Shop)", pick.text.toString())
        pick.performClick()
        assertEquals("সিলেক্ট করা হয়েছে: retail2", b.tvSelectedUser.text.toString())
        val n = send(a, b)
        // retail2 is reseller id 3, so picking it stores user_id 3 with target single.
        assertEquals(listOf("single", "3"), listOf(n["target"], n["user_id"]))
    }
}
