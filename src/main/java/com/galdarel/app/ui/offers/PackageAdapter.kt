/*
 * Binds package rows, each a string map, into list items that can be checked. The caller's
 * selectedIds set holds the selection. Checkbox changes update that set directly and then call
 * onSelectionChanged. Tapping a row's content passes its map to onEdit. submitList replaces the
 * rows and redraws everything.
 */
package com.galdarel.app.ui.offers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemPackageBinding

class PackageAdapter(
    private var rows: List<Map<String, String>>,
    private val selectedIds: MutableSet<String>,
    private val onSelectionChanged: () -> Unit,
    private val onEdit: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<PackageAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        val id = row["id"] ?: ""
        // Missing money fields show "0.00" and a missing name shows "-". Missing volume and expiry
        // become empty, which hides them below.
        val name = row["pk_name"] ?: "-"
        val volume = row["volume"] ?: ""
        val price = row["price"] ?: "0.00"
        val comm = row["comm"] ?: "0.00"
        val charge = row["charge"] ?: "0.00"
        val exp = row["exp"] ?: ""
        val status = row["status"]?.toIntOrNull() ?: 0

        // The volume is appended only when present. For example, pk_name "Gold" with volume "1GB"
        // shows "Gold (1GB)", while a blank volume shows just "Gold".
        holder.binding.itemTitle.text = if (volume.isNotBlank()) "$name ($volume)" else name
        holder.binding.itemSubtitle.text = "Price: $price   |   Comm: $comm   |   Charge: $charge"
        // The text is set to "" rather than left alone, so a recycled view never keeps the
        // previous row's expiry.
        holder.binding.itemExp.text = if (exp.isNotBlank()) "Expiry: $exp" else ""

        // Only a status that parses to 1 shows as Active; a missing or non-numeric status shows
        // Inactive.
        if (status == 1) {
            holder.binding.itemStatus.text = "Active"
            holder.binding.itemStatus.setBackgroundColor(Color.parseColor("#00A65A"))
        } else {
            holder.binding.itemStatus.text = "Inactive"
            holder.binding.itemStatus.setBackgroundColor(Color.parseColor("#9E9E9E"))
        }

        // The listener is cleared first so setting isChecked on a reused holder doesn't change the
        // earlier row's id in the shared set.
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
