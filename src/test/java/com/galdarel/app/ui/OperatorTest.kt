/*
 * Tests the operator list reached from the offer settings screen. Adding, editing and deleting go
 * through one dialog. Bulk status and delete actions are driven by row checkboxes, a select-all
 * box and a selected-count label. After each bulk action the list reloads from the stub, and the
 * tests check how the selection survives that reload.
 */
package com.galdarel.app.ui

import android.app.AlertDialog
import android.widget.EditText
import com.galdarel.app.AppTest
import com.galdarel.app.R
import com.galdarel.app.databinding.ActivityGenericListBinding
import com.galdarel.app.databinding.ActivityOfferSettingsBinding
import com.galdarel.app.databinding.ItemOperatorBinding
import com.galdarel.app.ui.offers.OfferSettingsActivity
import com.galdarel.app.ui.offers.OperatorListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OperatorTest : AppTest() {
    private fun open(): ActivityGenericListBinding {
        val offers = launch<OfferSettingsActivity>()
        ActivityOfferSettingsBinding.bind(root(offers)).rowOperator.performClick()
        val b = ActivityGenericListBinding.bind(root(launch<OperatorListActivity>(started(offers))))
        idleUntil("operators") { b.recyclerView.adapter!!.itemCount == 3 }
        return b
    }

    /**
     * Lays the list out before fetching the row view, since unbound positions have no view holder.
     */
    private fun ActivityGenericListBinding.item(i: Int) = ItemOperatorBinding.bind(recyclerView.rowAt(i))
    private fun AlertDialog.et(id: Int) = findViewById<EditText>(id)!!
    private val ActivityGenericListBinding.count get() = recyclerView.adapter!!.itemCount

    @Test fun addEditAndDeleteOperator() {
        val b = open()
        b.fabAdd.performClick(); idle()
        val add = dialog()
        // Pressing OK with empty code and title shows a toast and keeps the dialog open, so the
        // same dialog is then filled and pressed again.
        add.press()
        assertEquals("Code এবং Title আবশ্যক", toast())
        assertTrue(add.isShowing)
        add.et(R.id.etOpname).setText("TT"); add.et(R.id.etTitleOp).setText("Teletalk"); add.et(R.id.etPcode).setText("015")
        add.press()
        idleUntil("added") { b.count == 4 }
        // The new operator gets id 4 and starts active.
        assertEquals(listOf("TT", "Teletalk", "015", "1"), row("operators", "id", "4").let { listOf(it["opname"], it["title_op"], it["pcode"], it["status"]) })
        assertEquals("Teletalk", b.item(3).itemTitle.text.toString())

        // Tapping a row's content opens the same dialog prefilled; OK updates that row and the
        // neutral button deletes it.
        b.item(3).rowContent.performClick(); idle()
        val edit = dialog()
        assertEquals("TT", edit.et(R.id.etOpname).text.toString())
        edit.et(R.id.etTitleOp).setText("Teletalk BD")
        edit.press()
        idleUntil("edited") { b.item(3).itemTitle.text.toString() == "Teletalk BD" }
        assertEquals("Teletalk BD", row("operators", "id", "4")["title_op"])
        assertEquals(4, rows("operators").size)

        b.item(3).rowContent.performClick(); idle()
        dialog().press(AlertDialog.BUTTON_NEUTRAL)
        idleUntil("deleted") { b.count == 3 }
        assertTrue(rows("operators").none { it["id"] == "4" })
    }

    @Test fun bulkStatusSelectAllAndRetainedSelection() {
        val b = open()
        b.item(0).checkbox.performClick(); b.item(1).checkbox.performClick()
        assertEquals("2 selected", b.tvSelectedCount.text.toString())
        b.btnDeactivate.performClick()
        idleUntil("deactivated") { b.tvSelectedCount.text.toString() == "0 selected" }
        // Only two rows were ticked, yet all three statuses read 0, so the third was already
        // inactive; the action clears the selection, which disables activate.
        assertEquals(listOf("0", "0", "0"), rows("operators").map { it["status"] })
        assertEquals("Inactive", b.item(0).itemStatus.text.toString())
        assertFalse(b.btnActivate.isEnabled)

        // select-all ticks every row; unticking it clears the selection
        b.checkboxSelectAll.performClick()
        assertEquals("3 selected", b.tvSelectedCount.text.toString())
        assertTrue(b.item(2).checkbox.isChecked)
        // Unticking select-all clears every row; ticking it again selects all three for activate.
        b.checkboxSelectAll.performClick()
        assertEquals("0 selected", b.tvSelectedCount.text.toString())
        b.checkboxSelectAll.performClick()
        b.btnActivate.performClick()
        idleUntil("activated") { b.tvSelectedCount.text.toString() == "0 selected" }
        assertEquals(listOf("1", "1", "1"), rows("operators").map { it["status"] })
        assertFalse(b.checkboxSelectAll.isChecked)

        // a reload keeps the selected ids still listed, even after select-all was partly unticked
        b.checkboxSelectAll.performClick(); b.item(0).checkbox.performClick()
        // Rows 1 and 2 are selected here. Deleting row 2 reloads the list; the remaining selected
        // id keeps its tick, giving 1 selected, and select-all stays off because row 0 is not
        // ticked.
        b.item(2).rowContent.performClick(); idle()
        dialog().press(AlertDialog.BUTTON_NEUTRAL)
        idleUntil("deleted one") { b.count == 2 }
        assertEquals("1 selected", b.tvSelectedCount.text.toString())
        assertFalse(b.checkboxSelectAll.isChecked)
        assertTrue(b.item(1).checkbox.isChecked)

        // Bulk delete asks first; confirming removes the selected row, leaving only operator 1.
        b.btnDelete.performClick()
        dialog().press()
        idleUntil("bulk deleted") { b.count == 1 }
        assertEquals(listOf("1"), rows("operators").map { it["id"] })
    }
}
