/*
 * Checks that the FAQ screen picks its text by the locale qualifier: Russian for ru, be, kk and
 * uk, and English for others such as en and de. It also checks that the close button finishes the
 * activity.
 */
package com.melmeria.ghpme

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaqTest {
    private fun faqText(language: String): String {
        // Changes the resource configuration before the activity is built, so each call loads the
        // text for the given language.
        RuntimeEnvironment.setQualifiers(language)
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        return faq.findViewById<TextView>(R.id.faq_main_text).text.toString()
    }

    @Test
    fun russianForRuBeKkUkAndEnglishOtherwise() {
        for (language in listOf("ru", "be", "kk", "uk")) {
            assertTrue(language, faqText(language).startsWith("Что делает приложение?"))
        }
        for (language in listOf("en", "de")) {
            assertTrue(language, faqText(language).startsWith("What does the app do?"))
        }
    }

    @Test
    fun closeButtonFinishesTheScreen() {
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        faq.findViewById<android.view.View>(R.id.image_faq_close).performClick()
        assertEquals(true, faq.isFinishing)
    }
}
