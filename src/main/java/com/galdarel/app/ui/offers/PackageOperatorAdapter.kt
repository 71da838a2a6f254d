/*
 * Lists operators as numbered rows showing name and prefix, with no selection state. Tapping a row
 * passes its map to onClick. submitList swaps the data and redraws all rows, so the numbering
 * follows the new order.
 */
package com.galdarel.app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemPackageOperatorBinding

class PackageOperatorAdapter(
    private var rows: List<Map<String, String>>,
    private val onClick: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<PackageOperatorAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemPackageOperatorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemPackageOperatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        // The serial number is the position plus one, so position 0 shows "1".
        holder.binding.itemSl.text = (position + 1).toString()
        holder.binding.itemTitle.text = row["opname"] ?: "-"
        // A missing prefix still shows the label, as "Prefix: " with nothing after it.
        holder.binding.itemSubtitle.text = "Prefix: ${row["prefix"] ?: ""}"
        holder.binding.root.setOnClickListener { onClick(row) }
    }

    override fun getItemCount() = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        notifyDataSetChanged()
    }
}
