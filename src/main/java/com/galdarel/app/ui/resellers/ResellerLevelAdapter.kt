package com.galdarel.app.ui.resellers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One tappable row per level (its "label", or the given key), on the platform's simple_list_item_1. */
open class ResellerLevelAdapter(
    private var rows: List<Map<String, String>>,
    private val key: String = "label",
    private val onClick: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<ResellerLevelAdapter.RowViewHolder>() {

    inner class RowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        // The layout is a single TextView (android.R.id.text1).
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return RowViewHolder(view)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        holder.text.text = row[key] ?: "-"
        holder.itemView.setOnClickListener { onClick(row) }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        notifyDataSetChanged()
    }
}
