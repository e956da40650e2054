/*
 * Defines the string keys under which values are stored in the Paper key-value book, one companion
 * constant per stored item. A writer and a reader of the same setting must use the same constant,
 * and changing a key's string leaves anything saved under the old string unreachable. URLs pairs
 * the URL_ keys here with the same-named Defaults constants and also reads THEME_CURRENT and
 * PREFS_CURRENT_MAP.
 */
package com.melmeria.ghpme.utils

class PaperKeys {
    companion object {
        // keys
        const val SET_PROMO_ACTIVATED = "gipn2.book.promo.activated"

        const val PREFS_DAILY_SUB_IS_ACTIVE =
            "gipn2.book.prefs.daily-is-active"
        const val PREFS_PROMO_SUB_IS_ACTIVE =
            "gipn2.book.prefs.promo-is-active"
        const val PREFS_EVENT_SUB_IS_ACTIVE =
            "gipn2.book.prefs.event-is-active"

        /**
         * URLs.openSite reads this as an Int: 0 picks cMainBackground for the toolbar, and any
         * other value picks cDarkMainBackground.
         */
        const val THEME_CURRENT = "gipn2.book.themes.current"
        const val ARRAY_EVENTS = "gipn2.book.array.events"
        const val ARRAY_PROMOS = "gipn2.book.array.promos"

        // resin / parametric timers
        const val TIMER_RESIN_TARGET = "gipn2.book.resin.target"
        const val TIMER_PARAMETRIC_TARGET = "gipn2.book.parametric.target"
        const val PREFS_RESIN_TOPIC = "gipn2.book.prefs.resin-topic"
        const val PREFS_PARAMETRIC_TOPIC = "gipn2.book.prefs.parametric-topic"

        const val PREFS_INVALID_TRAFFIC = "gipn2.book.prefs.invalid-traffic"

        // subscription states
        const val PREFS_DAILY_SUB_STATE = "gipn2.book.prefs.daily-state"
        const val PREFS_DAILY_SUB_OFFSET = "gipn2.book.prefs.daily-offset"
        const val PREFS_PROMO_SUB_STATE = "gipn2.book.prefs.promo-state"
        const val PREFS_EVENT_SUB_STATE = "gipn2.book.prefs.event-state"
        const val PREFS_BOUGHT_CACHE = "gipn2.book.prefs.bought-cache"

        // Permissions
        const val PERMISSION_NOTIFICATION =
            "gipn2.book.permission.notification"

        // maps
        const val PREFS_CURRENT_MAP = "gipn2.book.prefs.current-map"

        // stored urls
        const val URL_DAILY_CHECK_IN = "gipn2.book.url.daily.check-in"
        const val URL_MAP = "gipn2.book.url.map"
        const val URL_PAIMON_MOE = "gipn2.book.url.paimon.moe"
        const val URL_CALCULATOR = "gipn2.book.url.calculator"
        const val URL_HOYOLAB = "gipn2.book.url.hoyalab"
        const val URL_BUILDS = "gipn2.book.url.builds"
    }
}
