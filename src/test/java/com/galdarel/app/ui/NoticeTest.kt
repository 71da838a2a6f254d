/*
 * Tests the reseller notice screen, where one text box and one submit button either add a notice
 * or, after a row's edit button, update that notice. The Before step opens the screen and waits
 * for the stub's two notices, so each test starts from the same two rows.
 */
package com.galdarel.app.ui

import android.app.AlertDialog
import android.view.View
import com.galdarel.app.AppTest
import com.galdarel.app.databinding.ActivityResellerNoticeBinding
import com.galdarel.app.databinding.ItemNoticeBinding
import com.galdarel.app.ui.notice.ResellerNoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class NoticeTest : AppTest() {
    private lateinit var b: ActivityResellerNoticeBinding

    @Before fun open() {
        b = ActivityResellerNoticeBinding.bind(root(launch<ResellerNoticeActivity>()))
        idleUntil("notices") { b.recyclerView.adapter!!.itemCount == 2 }
    }

    private fun item(i: Int) = ItemNoticeBinding.bind(b.recyclerView.rowAt(i))

    @Test fun addsNotice() {
        b.etNotice.setText("Eid offer live")
        b.btnSubmitNotice.performClick()
        idleUntil("new row") { b.recyclerView.adapter!!.itemCount == 3 }
        assertEquals("Notice saved", toast())
        // The new notice is appended as the third stub row and the summary counts all three.
        assertEquals("Eid offer live", rows("notices")[2]["notice"])
        assertEquals("Eid offer live", item(2).itemNoticeText.text.toString())
        assertEquals("Showing rows 0 - 3 (3 total)", b.tvSummary.text.toString())
    }

    @Test fun editFillsFormAndUpdatesRow() {
        // Edit copies the row's text into the box and shows cancel; submit then updates notice 2
        // in place, with no new row, and resets the form.
        item(1).btnEditNotice.performClick()
        assertEquals("New drive packs are available.", b.etNotice.text.toString())
        assertEquals(View.VISIBLE, b.btnCancelEdit.visibility)
        b.etNotice.setText("Drive packs updated")
        b.btnSubmitNotice.performClick()
        idleUntil("row updated") { item(1).itemNoticeText.text.toString() == "Drive packs updated" }
        assertEquals("Drive packs updated", row("notices", "id", "2")["notice"])
        assertEquals(2, rows("notices").size)
        assertEquals(View.GONE, b.btnCancelEdit.visibility)
        assertEquals("", b.etNotice.text.toString())
    }

    @Test fun deleteAsksFirstAndLeavesEditMode() {
        // Deleting the notice being edited also leaves edit mode; the negative button keeps both
        // rows.
        item(0).btnEditNotice.performClick()
        item(0).btnDeleteNotice.performClick()
        dialog().press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(2, rows("notices").size)
        item(0).btnDeleteNotice.performClick()
        dialog().press()
        idleUntil("row gone") { b.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(listOf("2"), rows("notices").map { it["id"] })
        assertEquals(View.GONE, b.btnCancelEdit.visibility)
    }

    @Test fun cancelAndEmptyNoticeRefused() {
        item(0).btnEditNotice.performClick()
        b.btnCancelEdit.performClick()
        assertEquals(View.GONE, b.btnCancelEdit.visibility)
        b.btnSubmitNotice.performClick()
        // After cancel, an empty submit is refused, and a filled one adds a third row instead of
        // changing notice 1.
        idleUntilToast("Notice is empty")
        b.etNotice.setText("After cancel")
        b.btnSubmitNotice.performClick()
        idleUntil("added, not updated") { b.recyclerView.adapter!!.itemCount == 3 }
        assertEquals("Server maintenance tonight from 1 AM to 2 AM.", row("notices", "id", "1")["notice"])
    }
}
