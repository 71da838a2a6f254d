/*
 * Wraps the daily report reply: a success flag, message, date and report data.
 */
package com.galdarel.app.network.models

data class TodayReportResponse(
    val status: Boolean,
    val message: String?,
    val date: String?,
    val data: TodayReportData?
)
