/*
 * Renders device-log rows, each a string map read by keys such as "id", "date", "user" and
 * "status", into RecyclerView cards with a coloured status badge and approve, deny and delete
 * buttons. The caller's list is swapped wholesale through submitList. Each button tap hands the
 * bound row's map back to a callback supplied by the caller, and every callback defaults to doing
 * nothing.
 */
package com.galdarel.app.ui.device

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.databinding.ItemDeviceLogBinding

class DeviceLogAdapter(
    private var rows: List<Map<String, String>>,
    private val onAllowClick: (Map<String, String>) -> Unit = {},
    private val onDenyClick: (Map<String, String>) -> Unit = {},
    private val onDeleteClick: (Map<String, String>) -> Unit = {}
) : RecyclerView.Adapter<DeviceLogAdapter.RowViewHolder>() {

    inner class RowViewHolder(val binding: ItemDeviceLogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemDeviceLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        // A missing or non-numeric status becomes 0, so the row is treated as inactive: red badge,
        // approve shown, deny hidden.
        val status = row["status"]?.toIntOrNull() ?: 0

        holder.binding.itemDeviceNr.text = "Nr. ${row["id"].orEmpty()}"
        holder.binding.itemDeviceTime.text = row["date"].orEmpty()
        holder.binding.itemDeviceUser.text = "User: ${row["user"].orEmpty()}"
        holder.binding.itemDeviceIp.text = "IP: ${row["ip"].orEmpty()}"
        holder.binding.itemDeviceBrowserOs.text = "Browser + OS: ${row["browser_os"].orEmpty()}"
        holder.binding.itemDeviceVerify.text = "2 Step Verify: ${row["verify"].orEmpty()}"

        // Server-supplied status_text wins unless blank; for example status "1" with empty text
        // shows "Active", and status "2" shows "Deactive".
        val statusText = row["status_text"].orEmpty().ifBlank {
            if (status == 1) "Active" else "Deactive"
        }
        val statusColor = if (status == 1) "#00A65A" else "#DD4B39"
        holder.binding.itemDeviceStatusBadge.text = statusText
        holder.binding.itemDeviceStatusBadge.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(statusColor))

        // Exactly one of approve or deny is visible: status 1 shows only deny, and any other value
        // shows only approve.
        holder.binding.btnDeviceApprove.visibility = if (status == 1) View.GONE else View.VISIBLE
        holder.binding.btnDeviceDeny.visibility = if (status == 1) View.VISIBLE else View.GONE

        // Listeners are reassigned on every bind so a recycled holder reports the row it currently
        // shows, not one bound earlier.
        holder.binding.btnDeviceApprove.setOnClickListener { onAllowClick(row) }
        holder.binding.btnDeviceDeny.setOnClickListener { onDenyClick(row) }
        holder.binding.btnDeviceDelete.setOnClickListener { onDeleteClick(row) }
    }

    override fun getItemCount(): Int = rows.size

    fun submitList(newRows: List<Map<String, String>>) {
        rows = newRows
        // Rebinds every visible row with no diffing, since the whole list reference is replaced.
        notifyDataSetChanged()
    }
}
