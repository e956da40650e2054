/*
 * Colour contract that each app theme adds on top of AppTheme, each colour resolved through a
 * Context.
 */
package com.melmeria.ghpme

import android.content.Context
import com.dolatkia.animatedThemeManager.AppTheme

interface GHAppTheme : AppTheme {
    fun backgroundColor(context: Context): Int
    fun secondaryTextColor(context: Context): Int
    fun itemBackgroundColor(context: Context): Int
}
