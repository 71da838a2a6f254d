/*
 * Shows a list of notices, each a string map read for its "date" and "notice" keys, with edit and
 * delete buttons that pass the clicked row to the callbacks given at construction. submitList
 * swaps in a whole new list and redraws every row.
 */
package com.galdarel.app.ui.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemNoticeBinding

class NoticeAdapter(
    private var rows: List<Map<String, String>>,
    private val onEditClick: (Map<String, String>) -> Unit = {},
    private val onDeleteClick: (Map<String, String>) -> Unit = {}
) : RecyclerView.Adapter<NoticeAdapter.RowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        // A missing key shows as empty text rather than failing.
        holder.binding.itemNoticeDate.text = row["date"] ?: ""
        holder.binding.itemNoticeText.text = row["notice"] ?: ""
        // Listeners are set again on every bind, so a recycled holder reports the row it now
        // shows, not an earlier one.
        holder.binding.btnEditNotice.setOnClickListener { onEditClick(row) }
        holder.binding.btnDeleteNotice.setOnClickListener { onDeleteClick(row) }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        // Every row is rebound without diffing, because the whole list was replaced.
        notifyDataSetChanged()
    }

    inner class RowViewHolder(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root)
}
