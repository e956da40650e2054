/*
 * Gathers compile-time constants in a companion object: messaging topic names, a notification
 * channel id, JSON file paths and default site addresses. URLs uses the address constants as
 * fallbacks when Paper holds no value under the matching PaperKeys entry.
 */
package com.melmeria.ghpme.utils

class Defaults {
    companion object {
        const val GITHUB_TOKEN = "YOUR_GITHUB_TOKEN"

        const val PROMO_TOPIC = "gh-promo"
        const val EVENT_TOPIC = "gh-event"
        /**
         * Unlike the promo and event topics, these three names end with a hyphen, so they read as
         * prefixes rather than complete topic names.
         */
        const val DAILY_TOPIC = "gh-daily-"
        const val PARAMETRIC_TOPIC = "gh-parametric-"
        const val RESIN_TOPIC = "gh-resin-"

        // Notification
        const val NOTIFICATION_CHANNEL = "com.melmeria.gipn2.notification.channel"

        // OneSignal
        const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

        // files
        const val JSON_EVENTS = "re/events.json"
        const val JSON_PROMO = "re/promos.json"
        const val JSON_URLS = "re/urls.json"

        // urls
        const val URL_REDEEM_CODE = "https://genshin.hoyoverse.com/gift?code="
        const val URL_DAILY_CHECK_IN = "https://act.hoyolab.com/ys/event/signin-sea-v3/index.html?act_id=e202102251931481"
        const val URL_MAP = "https://act.hoyolab.com/ys/app/interactive-map/index.html"
        const val URL_PAIMON_MOE = "https://paimon.moe/"
        const val URL_CALCULATOR = "https://act.hoyolab.com/ys/event/calculator-sea/index.html"
        const val URL_HOYOLAB = "https://www.hoyolab.com/home"
        const val URL_BUILDS = "https://act.hoyolab.com/ys/event/bbs-lineup-ys-sea/index.html"
    }
}
