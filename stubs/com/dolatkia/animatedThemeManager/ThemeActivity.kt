// Replacement for the animatedThemeManager library (not served): the activity gives its start
// theme, and syncTheme runs once its content is set and again on every theme change.
package com.dolatkia.animatedThemeManager

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class ThemeActivity : AppCompatActivity() {
    abstract fun syncTheme(appTheme: AppTheme)

    abstract fun getStartTheme(): AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.getInstance().currentTheme = getStartTheme()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        syncTheme(ThemeManager.getInstance().currentTheme!!)
    }
}
