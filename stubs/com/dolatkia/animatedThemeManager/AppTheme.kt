// Replacement for the animatedThemeManager library (not served): a theme is known by its id.
package com.dolatkia.animatedThemeManager

interface AppTheme {
    fun id(): Int
}
