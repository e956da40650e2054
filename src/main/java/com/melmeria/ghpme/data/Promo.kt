/*
 * Holds one row of a promo-code list: the code, its period, a mutable status, its rewards and a
 * row type. same() gives the content check that list diffing uses.
 */
package com.melmeria.ghpme.data

import com.melmeria.ghpme.R

data class Promo(
    val code: String = "",
    val period: String = "",
    var status: Int = STATUS_AVAILABLE,
    val rewards: List<Reward> = emptyList(),
    val type: Int = TYPE_TITLE_ITEM
) {
    // Content comparison that ignores the period
    fun same(promo: Promo): Boolean {
        return code == promo.code
                && status == promo.status
                && type == promo.type
                && rewards == promo.rewards
    }

    companion object {
        @JvmStatic
        val TYPE_EMPTY_ITEM = 0
        /**
         * Status values are string resource ids, so a promo's status can be passed straight to a
         * text lookup to show its label.
         */
        @JvmStatic
        val STATUS_AVAILABLE = R.string.status_available
        @JvmStatic
        val STATUS_ACTIVATED = R.string.status_activated
        @JvmStatic
        val STATUS_EXPIRED = R.string.status_expired
        @JvmStatic
        val TYPE_TITLE_ITEM = 1
        @JvmStatic
        val TYPE_PROMO_ITEM = 2
    }
}
