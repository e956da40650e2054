/*
 * Supplies a theme with id 0 whose background, item background and secondary text colours come
 * from the app's colour resources for the given context.
 */
package com.melmeria.ghpme

import android.content.Context
import androidx.core.content.ContextCompat

class LightTheme : GHAppTheme {
    override fun id(): Int = 0

    override fun backgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.cMainBackground)

    override fun itemBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.cItemsBackground)

    override fun secondaryTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.cItemsSecondaryText)
}
