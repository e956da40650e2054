// Replacement for the animatedThemeManager library (not served): holds the current theme, hands a
// new one to the ThemeActivity whose view asked for it, and colours the system bars.
package com.dolatkia.animatedThemeManager

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

class ThemeManager private constructor() {
    var currentTheme: AppTheme? = null
        internal set

    /**
     * Here the theme is swapped and syncTheme called at once, with no animation, unlike the
     * library, whose changeTheme animates the switch out from sourceView.
     */
    fun changeTheme(newTheme: AppTheme, sourceView: View) {
        currentTheme = newTheme
        generateSequence(sourceView.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ThemeActivity>().firstOrNull()?.syncTheme(newTheme)
    }

    fun setStatusBarBackgroundColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun setNavigationBarBackgroundColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    fun syncStatusBarIconsColorWithBackground(activity: Activity, backgroundColor: Int) {
        controller(activity).isAppearanceLightStatusBars = isLight(backgroundColor)
    }

    fun syncNavigationBarButtonsColorWithBackground(activity: Activity, backgroundColor: Int) {
        controller(activity).isAppearanceLightNavigationBars = isLight(backgroundColor)
    }

    private fun controller(activity: Activity) =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)

    private fun isLight(color: Int) = ColorUtils.calculateLuminance(color) > 0.5

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
