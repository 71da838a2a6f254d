/*
 * Tests the package list, which shows one package type for one operator given as type and op_id
 * extras. It covers adding, editing and deleting through a dialog, a default expiry date, and bulk
 * status, percent and fixed price changes over checkbox selections. It also covers the
 * update-from-API button that opens a panel page in WebViewActivity. Rows and prices are checked
 * in the stub's packages table; after each bulk action the list reloads and the selection is
 * cleared or trimmed to ids still listed.
 */
package com.galdarel.app.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.galdarel.app.AppTest
import com.galdarel.app.R
import com.galdarel.app.databinding.ActivityGenericListBinding
import com.galdarel.app.databinding.ActivityOfferSettingsBinding
import com.galdarel.app.databinding.ActivityPackageOperatorsBinding
import com.galdarel.app.databinding.ItemPackageBinding
import com.galdarel.app.ui.common.WebViewActivity
import com.galdarel.app.ui.offers.OfferSettingsActivity
import com.galdarel.app.ui.offers.PackageListActivity
import com.galdarel.app.ui.offers.PackageOperatorListActivity
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PackageTest : AppTest() {
    /**
     * Opens the list directly with the extras the operator list would pass, skipping the screens
     * before it.
     */
    private fun list(type: String, op: String): Pair<PackageListActivity, ActivityGenericListBinding> {
        val i = Intent(RuntimeEnvironment.getApplication(), PackageListActivity::class.java)
        val a = launch<PackageListActivity>(i.putExtra("type", type).putExtra("op_id", op))
        return a to ActivityGenericListBinding.bind(root(a))
    }

    private fun ActivityGenericListBinding.item(i: Int) = ItemPackageBinding.bind(recyclerView.rowAt(i))
    private val ActivityGenericListBinding.count get() = recyclerView.adapter!!.itemCount
    private val ActivityGenericListBinding.selected get() = tvSelectedCount.text.toString()
    private fun AlertDialog.et(id: Int) = findViewById<EditText>(id)!!
    private fun price(id: String) = row("packages", "id", id)["price"]

    @Test fun addEditDeleteFromOperatorList() {
        val offers = launch<OfferSettingsActivity>()
        ActivityOfferSettingsBinding.bind(root(offers)).rowRegularPackage.performClick()
        val ops = launch<PackageOperatorListActivity>(started(offers))
        val rv = ActivityPackageOperatorsBinding.bind(root(ops)).recyclerView
        idleUntil("operators") { rv.adapter!!.itemCount == 3 }
        // Tapping the first operator row opens its net package list, which holds one stub package.
        rv.rowAt(0).performClick()
        val b = ActivityGenericListBinding.bind(root(launch<PackageListActivity>(started(ops))))
        idleUntil("GP net packages") { b.count == 1 }

        b.fabAdd.performClick(); idle()
        val add = dialog()
        // An empty name is refused with a toast and the dialog stays open for the same fields to
        // be filled.
        add.press()
        assertEquals("Package name আবশ্যক", toast())
        assertTrue(add.isShowing)
        add.et(R.id.etPkName).setText("2GB 3 Days"); add.et(R.id.etPrice).setText("45")
        add.press()
        idleUntil("added") { b.count == 2 }
        // The new package gets id 5 and takes type and op from the list, with commission 0, status
        // 1 and an expiry of today plus three days, left at its default.
        val p = row("packages", "id", "5")
        assertEquals(listOf("net", "1", "2GB 3 Days", "45", "0", "1", LocalDate.now().plusDays(3).toString()),
            listOf(p["type"], p["op"], p["pk_name"], p["price"], p["comm"], p["status"], p["exp"]))

        // edit resends the fields the dialog lacks (volume, charge, status)
        b.item(0).rowContent.performClick(); idle()
        dialog().et(R.id.etPrice).setText("95")
        dialog().press()
        // Only the price was changed; the check waits until the row subtitle shows the new price.
        idleUntil("edited") { b.item(0).itemSubtitle.text.startsWith("Price: 95 ") }
        assertEquals(listOf("95", "1GB", "0.00", "1"), row("packages", "id", "1").let { listOf(it["price"], it["volume"], it["charge"], it["status"]) })

        b.item(1).rowContent.performClick(); idle()
        // The neutral button in the edit dialog deletes, here the package just added.
        dialog().press(AlertDialog.BUTTON_NEUTRAL)
        idleUntil("deleted") { b.count == 1 }
        assertTrue(rows("packages").none { it["id"] == "5" })
    }

    @Test fun expiryDateKeepsAsciiDigitsUnderBengaliLocale() {
        val default = Locale.getDefault()
        // Under bn-BD, formatting with the default locale can produce non-ASCII digits; the
        // dialog's default date and the date picker's OK must both keep ISO ASCII text. The
        // finally block restores the default so other tests are not affected.
        Locale.setDefault(Locale.forLanguageTag("bn-BD"))
        try {
            val (_, b) = list("net", "1")
            idleUntil("GP net packages") { b.count == 1 }
            b.fabAdd.performClick(); idle()
            val exp = dialog().et(R.id.etExp)
            assertEquals(LocalDate.now().plusDays(3).toString(), exp.text.toString())
            exp.performClick(); idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            assertEquals(LocalDate.now().plusDays(3).toString(), exp.text.toString())
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test fun bulkStatusPriceDeleteAndSelection() {
        // Adds a second net package for operator 1, priced 150.00, so the list holds two rows and
        // the bulk actions have more than one target.
        rows("packages").add(linkedMapOf("id" to "9", "type" to "net", "op" to "1", "pk_name" to "3GB", "volume" to "3GB",
            "price" to "150.00", "comm" to "0", "charge" to "0", "exp" to "", "status" to "1"))
        val (_, b) = list("net", "1")
        idleUntil("GP net packages") { b.count == 2 }

        // select-all covers only this operator's rows
        b.checkboxSelectAll.performClick()
        // Select-all ticks ids 1 and 9 only; package 2 belongs to another list and keeps status 1.
        assertEquals("2 selected", b.selected)
        b.btnDeactivate.performClick()
        idleUntil("deactivated") { b.selected == "0 selected" }
        assertEquals(listOf("0", "1", "0"), listOf("1", "2", "9").map { row("packages", "id", it)["status"] })
        assertEquals("Inactive", b.item(1).itemStatus.text.toString())

        b.checkboxSelectAll.performClick()
        b.btnBulkPrice.performClick(); idle()
        val pct = dialog()
        pct.et(R.id.etBulkPriceValue).setText("0")
        pct.press()
        // A zero value is refused with a toast and the dialog stays open.
        assertEquals("একটি সংখ্যা দিন (যেমন 10 অথবা -10)", toast())
        assertTrue(pct.isShowing)
        pct.et(R.id.etBulkPriceValue).setText("10")
        pct.press()
        idleUntil("percent") { b.selected == "0 selected" }
        // Plus 10 percent on both selected rows: 150.00 becomes 165.00 and 98.00 becomes 107.80,
        // while package 2 keeps 299.00.
        assertEquals(listOf("107.80", "299.00", "165.00"), listOf("1", "2", "9").map(::price))

        b.item(0).checkbox.performClick()
        b.btnBulkPrice.performClick(); idle()
        // Fixed mode adds the value as an amount: 107.80 plus -7.8 gives 100.00, and package 9,
        // unticked, stays 165.00.
        dialog().findViewById<RadioButton>(R.id.rbFixed)!!.performClick()
        dialog().et(R.id.etBulkPriceValue).setText("-7.8")
        dialog().press()
        idleUntil("fixed") { price("1") == "100.00" && b.selected == "0 selected" }
        assertEquals("165.00", price("9"))

        // a reload keeps the selected ids still listed, and select-all shows when they are all rows
        b.item(0).checkbox.performClick(); b.item(1).checkbox.performClick()
        // Both rows are ticked, then package 9 is deleted on its own; after the reload only
        // package 1 is listed and selected, so select-all shows ticked.
        b.item(1).rowContent.performClick(); idle()
        dialog().press(AlertDialog.BUTTON_NEUTRAL)
        idleUntil("deleted one") { b.count == 1 }
        assertEquals("1 selected", b.selected)
        assertTrue(b.checkboxSelectAll.isChecked)

        b.btnDelete.performClick()
        dialog().press()
        idleUntil("bulk deleted") { b.count == 0 }
        // The bulk delete removes package 1, leaving the stub's other three packages and the empty
        // view.
        assertEquals(listOf("2", "3", "4"), rows("packages").map { it["id"] })
        assertEquals(View.VISIBLE, b.tvEmpty.visibility)
    }

    @Test fun updateFromApiAsksAdminUrlOnce() {
        val (a, b) = list("drive", "2")
        // The update row is shown for the drive list opened here.
        assertEquals(View.VISIBLE, b.rowUpdateFromApi.visibility)
        b.btnUpdateFromApi.performClick(); idle()
        dialog().views<EditText>().single().setText("panel.example.com")
        // A URL without http or https is refused and nothing starts.
        dialog().press()
        assertEquals("সঠিক URL দিন (http/https সহ)", toast())
        assertNull(shadowOf(a).nextStartedActivity)

        b.btnUpdateFromApi.performClick(); idle()
        dialog().views<EditText>().single().setText("https://panel.example.com/yadmin_1/")
        dialog().press()
        val web = started(a)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The page path appends sync_list and the list's operator id 2 to the saved URL.
        assertEquals("https://panel.example.com/yadmin_1/sync_list/2/64", web.getStringExtra("url"))
        assertEquals("https://panel.example.com/yadmin_1/", session.adminWebUrl)

        val shown = dialog()
        // With the URL saved, the button opens the page directly: no new dialog appears and the
        // same URL is started again.
        b.btnUpdateFromApi.performClick(); idle()
        assertTrue(shown === dialog())
        assertEquals("https://panel.example.com/yadmin_1/sync_list/2/64", started(a).getStringExtra("url"))
    }
}
