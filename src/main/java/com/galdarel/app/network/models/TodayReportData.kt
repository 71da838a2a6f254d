/*
 * Holds the optional figures of the daily report, each kept as a string.
 */
package com.galdarel.app.network.models

data class TodayReportData(
    val today_pay: String?,
    val main_bal: String?,
    val bank_bal: String?,
    val drive_bal: String?,
    val sell_cost: String?,
    val sell_amount: String?,
    val new_account_charge: String?
)
