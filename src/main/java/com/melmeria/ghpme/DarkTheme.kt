/*
 * Dark variant of GHAppTheme with id 1, taking its colours from the dark colour resources.
 * FAQActivity stores this id and maps any non-zero stored value back to this theme.
 */
package com.melmeria.ghpme

import android.content.Context
import androidx.core.content.ContextCompat

class DarkTheme : GHAppTheme {
    override fun id(): Int {
        return 1
    }

    override fun backgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.cDarkMainBackground)
    }

    override fun secondaryTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.cDarkItemsSecondaryText)
    }

    override fun itemBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.cDarkItemsBackground)
    }
}
