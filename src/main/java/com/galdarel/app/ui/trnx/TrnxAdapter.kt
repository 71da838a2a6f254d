/*
 * Shows transaction rows, each a map of string fields, as RecyclerView items, putting "-" or "0"
 * in place of blank fields and tinting a status badge by a numeric status. Rows with status 0 show
 * a button that passes the whole row map to the onSoldOutClick callback supplied by the owner. The
 * owner swaps in new data through submitList, which redraws every item.
 */
package com.galdarel.app.ui.trnx

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemTrnxBinding

class TrnxAdapter(
    private var rows: List<Map<String, String>>,
    private val onSoldOutClick: (Map<String, String>) -> Unit = {}
) : RecyclerView.Adapter<TrnxAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemTrnxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemTrnxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]

        val trnx = row["trnx"].orEmpty().ifBlank { "-" }
        val time = row["time"].orEmpty()
        val user = row["user"].orEmpty().ifBlank { "-" }
        val message = row["message"].orEmpty()
        val statusText = row["status_text"].orEmpty().ifBlank { "-" }
        // A missing or non-numeric status becomes 0, so that row gets the status-0 tint and the
        // button.
        val status = row["status"]?.toIntOrNull() ?: 0
        val type = row["type"].orEmpty().ifBlank { "-" }
        val amount = row["amount"].orEmpty().ifBlank { "0" }

        holder.binding.itemTrnxId.text = trnx
        holder.binding.itemTime.text = time
        holder.binding.itemMessage.text = message
        holder.binding.itemUser.text = "User: $user"
        holder.binding.itemType.text = type
        holder.binding.itemAmount.text = amount
        holder.binding.itemStatusBadge.text = statusText

        val statusColor = when (status) {
            0 -> "#DE00FF"
            // Statuses 1 and 2 share one tint, and 3 or any other value falls to the default tint.
            1, 2 -> "#DD4B39"
            4 -> "#1E88E5"
            else -> "#6B6B6B"
        }
        holder.binding.itemStatusBadge.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(statusColor))

        // Both branches set visibility and the listener because holders are recycled. Without the
        // else branch, a view reused from a status-0 row would keep a visible button that calls
        // back with that earlier row.
        if (status == 0) {
            holder.binding.btnSoldOut.visibility = View.VISIBLE
            holder.binding.btnSoldOut.setOnClickListener { onSoldOutClick(row) }
        } else {
            holder.binding.btnSoldOut.visibility = View.GONE
            holder.binding.btnSoldOut.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        // No diff is computed, so every item is redrawn even if only one row changed.
        notifyDataSetChanged()
    }
}
