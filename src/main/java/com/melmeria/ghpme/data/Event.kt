/*
 * Holds one row of an event list: title, period and a link, plus a type code that marks it as an
 * empty placeholder, a title header or an event entry.
 */
package com.melmeria.ghpme.data

data class Event(
    val title: String = "",
    val period: String = "",
    val url: String = "",
    val type: Int = TYPE_TITLE_ITEM
) {
    // Content comparison that ignores the url
    fun same(event: Event): Boolean {
        return title == event.title
                && period == event.period
                && type == event.type
    }

    /**
     * Type codes are plain integers 0, 1 and 2, so a row's kind comes from its type field.
     */
    companion object {
        @JvmStatic
        val TYPE_EMPTY_ITEM = 0
        @JvmStatic
        val TYPE_TITLE_ITEM = 1
        @JvmStatic
        val TYPE_EVENT_ITEM = 2
    }
}
