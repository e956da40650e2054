/*
 * Checks that the theme button switches between the light and dark palettes, recolouring the root,
 * the list rows, the resin button and the status bar. The choice is stored under
 * gipn2.book.themes.current, with 1 for dark and 0 for light. A second main screen and an FAQ
 * screen built afterwards both start dark. PromoBottomFragment also reports the dark dialog style
 * while the dark theme is chosen.
 */
package com.melmeria.ghpme

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.data.Promo
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * Works only for views whose background is a plain ColorDrawable; any other drawable makes the
     * cast throw.
     */
    private fun background(view: View) = (view.background as ColorDrawable).color

    @Test
    fun themeButtonSwitchesLightAndDarkAndTheChoiceIsKept() {
        freshInstall()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val codes = activity.findViewById<RecyclerView>(R.id.recycler_codes)
        // Waits for the code rows, so that a MORAFEST row exists whose tint can be checked after
        // the switch.
        waitUntil("codes") { codes.childCount > 2 }
        val root = activity.findViewById<View>(R.id.main_constraint_layout)
        assertEquals(activity.getColor(R.color.cMainBackground), background(root))

        activity.findViewById<View>(R.id.main_theme_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dark = activity.getColor(R.color.cDarkItemsBackground)
        assertEquals(activity.getColor(R.color.cDarkMainBackground), background(root))
        assertEquals(dark, codes.row("MORAFEST").findViewById<View>(R.id.code_item_constraint).backgroundTintList!!.defaultColor)
        assertEquals(dark, activity.findViewById<View>(R.id.constraint_button_resin).backgroundTintList!!.defaultColor)
        assertEquals(activity.getColor(R.color.cDarkMainBackground), activity.window.statusBarColor)
        assertEquals(1, Paper.book().read<Int>("gipn2.book.themes.current"))
        assertEquals(R.style.DarkBottomDialogTheme, PromoBottomFragment(Promo(), 0).theme)

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(activity.getColor(R.color.cDarkMainBackground), background(next.findViewById(R.id.main_constraint_layout)))
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        assertEquals(dark, background(faq.findViewById(R.id.constraintLayout)))

        next.findViewById<View>(R.id.main_theme_button).performClick()
        // Clicking on the second screen switches back to light, so the toggle also works from a
        // theme restored at start.
        assertEquals(next.getColor(R.color.cMainBackground), background(next.findViewById(R.id.main_constraint_layout)))
        assertEquals(0, Paper.book().read<Int>("gipn2.book.themes.current"))
    }
}
