package com.galdarel.app.ui.history

import com.galdarel.app.ui.resellers.ResellerLevelAdapter

/** One tappable row per service, showing its title. */
class RechargeHistoryServiceAdapter(
    rows: List<Map<String, String>>,
    onClick: (Map<String, String>) -> Unit
) : ResellerLevelAdapter(rows, "title", onClick)
