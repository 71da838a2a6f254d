/*
 * Shows modem rows, each a map of string fields, as list items with a colour-coded status badge
 * and two buttons that hand the whole row back to the caller. Rows are replaced all at once
 * through submitList, which redraws every item.
 */
package com.galdarel.app.ui.modem

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemModemBinding

class ModemAdapter(
    private var rows: List<Map<String, String>>,
    private val onAction: (Map<String, String>) -> Unit,
    private val onUssd: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<ModemAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemModemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val b = ItemModemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(b)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        val id = row["id"].orEmpty()
        val operator = row["name"] ?: "-"
        val simNo = row["number"].orEmpty()
        val simSlot = row["modem_port"].orEmpty()
        val pin = row["pin"].orEmpty()
        val code = row["pcode"].orEmpty()
        val lastUpdate = row["time"].orEmpty()
        // A missing or non-numeric status becomes 0 and falls into the Deactive case.
        val statusValue = row["status"].orEmpty().toIntOrNull() ?: 0

        holder.binding.itemTitle.text = "$id  •  $operator"
        // 1 shows green Active, 2 shows orange DisConnect, and any other value shows red Deactive.
        val (statusText, statusHex) = when (statusValue) {
            1 -> Pair("Active", "#00A65A")
            2 -> Pair("DisConnect", "#FF9500")
            else -> Pair("Deactive", "#DD4B39")
        }
        holder.binding.itemStatusBadge.text = statusText
        holder.binding.itemStatusBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(statusHex))

        // Blank fields show "-", except the code, which is printed as it is, so a missing pcode
        // leaves "Code: " with nothing after it.
        holder.binding.itemSubtitle.text = "SIM No: ${simNo.ifBlank { "-" }}   |   Sim Slot: ${simSlot.ifBlank { "-" }}   |   Pin: ${pin.ifBlank { "-" }}   |   Code: $code"
        holder.binding.itemLastUpdate.text = "Last Update: ${lastUpdate.ifBlank { "-" }}"

        // Listeners are reset on every bind so that a recycled holder reports the row it now
        // shows, not an earlier one.
        holder.binding.btnAction.setOnClickListener { onAction(row) }
        holder.binding.btnUssd.setOnClickListener { onUssd(row) }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        // A full refresh with no diffing, so every visible row rebinds even if only one row
        // changed.
        notifyDataSetChanged()
    }
}
