/*
 * Shows recharge history rows in a list, where each row is a map from field names to string
 * values. onCreateViewHolder inflates one item layout per holder, and onBindViewHolder reads the
 * map at that position and fills the text views. Missing or blank values get fallback text, and
 * the status badge is tinted by the status value. submitList swaps the whole backing list and
 * redraws every row.
 */
package com.galdarel.app.ui.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemRechargeHistoryBinding

class RechargeHistoryAdapter(
    private var rows: List<Map<String, String>>
) : RecyclerView.Adapter<RechargeHistoryAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemRechargeHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemRechargeHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]

        // A missing key and a blank value both show "-": ifBlank handles the blank string and the
        // elvis handles null.
        holder.binding.itemNumber.text = row["number"]?.ifBlank { "-" } ?: "-"
        val offer = row["offer"].orEmpty()
        // A literal "-" offer counts as empty, so the offer line is hidden instead of showing a
        // dash.
        if (offer.isNotBlank() && offer != "-") {
            holder.binding.itemOffer.visibility = View.VISIBLE
            holder.binding.itemOffer.text = offer
        } else {
            holder.binding.itemOffer.visibility = View.GONE
        }
        // The date falls back to empty text, not "-" like the other fields.
        holder.binding.itemDate.text = row["date"] ?: ""

        holder.binding.itemService.text = row["service"]?.ifBlank { "-" }  ?: "-"
        holder.binding.itemType.text = row["type"]?.ifBlank { "-" } ?: "-"
        // A blank or missing amount shows as "Tk 0". The value is not parsed, so "12.5" shows as
        // "Tk 12.5".
        val amt = row["amount"].orEmpty().ifBlank { "0" }
        holder.binding.itemAmount.text = "Tk $amt"
        holder.binding.itemSender.text = "User: ${row["sender"]?.ifBlank { "-" } ?: "-"}"
        holder.binding.itemBalance.text = row["balance"]?.ifBlank { "-" } ?: "-"
        val route = row["route"].orEmpty().ifBlank { "-" }
        holder.binding.itemRoute.text = "Route: $route"

        val statusText = row["status"]?.takeIf { it.isNotBlank() } ?: "-"
        holder.binding.itemStatusBadge.text = statusText

        // The match is exact and case-sensitive, so "success" gets the grey else colour.
        // Processing, Waiting and Pending are blue, Success is green, and Failed and Cancelled are
        // red.
        val statusColor = when (statusText) {
            "Processing" -> "#1E88E5"
            "Waiting"    -> "#1E88E5"
            "Pending"    -> "#1E88E5"
            "Success"    -> "#00A65A"
            "Failed"     -> "#DD4B39"
            "Cancelled"  -> "#DD4B39"
            else         -> "#6B6B6B"
        }
        holder.binding.itemStatusBadge.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(statusColor))
    }

    override fun getItemCount(): Int = rows.size

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every visible row.
     */
    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        notifyDataSetChanged()
    }
}
