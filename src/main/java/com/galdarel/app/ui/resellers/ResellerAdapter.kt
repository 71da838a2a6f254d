package com.galdarel.app.ui.resellers

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemResellerBinding

class ResellerAdapter(
    private var rows: List<Map<String, String>>,
    private val onAdd: (Map<String, String>) -> Unit,
    private val onReturn: (Map<String, String>) -> Unit,
    private val onPassword: (Map<String, String>) -> Unit,
    private val onPin: (Map<String, String>) -> Unit
) : RecyclerView.Adapter<ResellerAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemResellerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemResellerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]

        holder.binding.itemTitle.text = row["username"] ?: "-"
        holder.binding.itemSubtitle.text = row["name"].orEmpty()
        holder.binding.itemBalances.text =
            "Main: ${row["balance"] ?: "0.00"}   |   Drive: ${row["drive_bal"] ?: "0.00"}   |   Bank: ${row["bank_balance"] ?: "0.00"}"
        holder.binding.itemLevelBadge.text = row["level"].orEmpty()

        // Only an exact "1" counts as active.
        val statusColor = if (row["status"] == "1") "#00A65A" else "#DD4B39"
        holder.binding.itemStatusDot.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(statusColor))

        holder.binding.btnAddBalance.setOnClickListener { onAdd(row) }
        holder.binding.btnReturn.setOnClickListener { onReturn(row) }
        holder.binding.btnPassword.setOnClickListener { onPassword(row) }
        holder.binding.btnPinSet.setOnClickListener { onPin(row) }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        notifyDataSetChanged()
    }
}
