/*
 * Binds operator rows, each a string map, into list items that can be checked. The caller owns the
 * selectedIds set. The adapter adds and removes ids in it directly, then calls onSelectionChanged
 * so the caller can read the set again. Tapping a row's content passes that row's whole map to
 * onEdit. submitList swaps the whole list and redraws every item.
 */
package com.galdarel.app.ui.offers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemOperatorBinding

/**
 * selectedIds is held by reference, so changes here are visible in the caller's own set.
 */
class OperatorAdapter(
    private var rows: List<Map<String, String>>,
    private val selectedIds: MutableSet<String>,
    private val onSelectionChanged: () -> Unit,
    private val onEdit: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<OperatorAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemOperatorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemOperatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        // A row with no "id" maps to "", so all such rows share one selection entry.
        val id = row["id"] ?: ""
        // A blank or missing title_op falls back to opname, and then to "-". For example, title_op
        // "" with opname "ABC" shows "ABC".
        val title = row["title_op"]?.ifBlank { row["opname"] } ?: row["opname"] ?: "-"
        val opname = row["opname"] ?: ""
        val pcode = row["pcode"] ?: ""
        // Only a status that parses to 1 counts as Active; a missing or non-numeric status falls
        // to 0.
        val status = row["status"]?.toIntOrNull() ?: 0

        holder.binding.itemTitle.text = title
        holder.binding.itemSubtitle.text = "Code: $opname   |   Prefix: $pcode"

        if (status == 1) {
            holder.binding.itemStatus.text = "Active"
            holder.binding.itemStatus.setBackgroundColor(Color.parseColor("#00A65A"))
        } else {
            holder.binding.itemStatus.text = "Inactive"
            holder.binding.itemStatus.setBackgroundColor(Color.parseColor("#9E9E9E"))
        }

        // The old listener is removed before setting isChecked. Otherwise a recycled holder's
        // previous listener would fire and add or remove the earlier row's id.
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.isChecked = selectedIds.contains(id)
        holder.binding.checkbox.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedIds.add(id) else selectedIds.remove(id)
            onSelectionChanged()
        }

        holder.binding.rowContent.setOnClickListener {
            onEdit(row)
        }
    }

    override fun getItemCount() = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        notifyDataSetChanged()
    }
}
