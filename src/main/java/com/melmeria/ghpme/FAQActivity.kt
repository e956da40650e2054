/*
 * Full-screen FAQ page that reads an HTML raw resource chosen by system language and renders it as
 * text. The screen draws under the system bars, so the title and scroll view get margins from
 * MainActivity's bar-height helpers. Theme handling goes through the ThemeActivity hooks.
 * getStartTheme picks the theme from the id saved in Paper. syncTheme saves the applied theme's id
 * and paints the root, the card and the system bars with its colours.
 */
package com.melmeria.ghpme

import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.dolatkia.animatedThemeManager.AppTheme
import com.dolatkia.animatedThemeManager.ThemeActivity
import com.dolatkia.animatedThemeManager.ThemeManager
import com.melmeria.ghpme.databinding.ActivityFaqBinding
import com.melmeria.ghpme.utils.PaperKeys
import io.paperdb.Paper
import java.io.ByteArrayOutputStream
import java.io.IOException

class FAQActivity : ThemeActivity() {
    override fun syncTheme(appTheme: AppTheme) {
        val theme = appTheme as GHAppTheme
        // Saving the id here makes getStartTheme reopen with this theme next time.
        Paper.book().write(
            PaperKeys.THEME_CURRENT,
            theme.id(),
        )
        binding.root.setBackgroundColor(theme.backgroundColor(this))
        binding.constraintLayout.setBackgroundColor(theme.itemBackgroundColor(this))
        ThemeManager.getInstance().setNavigationBarBackgroundColor(this, theme.backgroundColor(this))
        ThemeManager.getInstance().setStatusBarBackgroundColor(this, theme.backgroundColor(this))
        ThemeManager.getInstance()
            .syncStatusBarIconsColorWithBackground(this, theme.backgroundColor(this))
        ThemeManager.getInstance()
            .syncNavigationBarButtonsColorWithBackground(this, theme.backgroundColor(this))
    }

    override fun getStartTheme(): AppTheme {
        // A stored 0, or no stored value, gives the light theme; any other id, such as 1, gives
        // the dark one.
        return when (Paper.book().read(PaperKeys.THEME_CURRENT, 0)) {
            0 -> {
                LightTheme()
            }
            else -> {
                DarkTheme()
            }
        }
    }

    /**
     * syncTheme reads this binding, so it must not run before onCreate assigns it.
     */
    private lateinit var binding: ActivityFaqBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // With no layout limits the content extends under the status and navigation bars, which is
        // why the margins below are needed.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val textFaqTitleLayoutParams = binding.textFaqTitle.layoutParams as ConstraintLayout.LayoutParams
        textFaqTitleLayoutParams.topMargin = MainActivity.getStatusBarHeight(applicationContext)
        binding.textFaqTitle.layoutParams = textFaqTitleLayoutParams
        val scrollViewLayoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        scrollViewLayoutParams.bottomMargin = MainActivity.getNavigationBarHeight(applicationContext)
        binding.scrollView.layoutParams = scrollViewLayoutParams
        // Only the first locale in the configuration's list decides the language.
        val systemLanguage = resources.configuration.locales[0].language
        val faqRawResource: Int
        // Russian FAQ for these languages, English for the rest
        if (systemLanguage.contains("ru") || systemLanguage.contains("be") || systemLanguage.contains("kk") || systemLanguage.contains("uk")) {
            faqRawResource = R.raw.faq
        } else {
            faqRawResource = R.raw.faq_en
        }
        val backButton = findViewById<ImageView>(R.id.image_faq_close)
        backButton.setOnClickListener { finish() }
        val faqText = findViewById<TextView>(R.id.faq_main_text)
        // The raw file is parsed as HTML, so its markup becomes styled text rather than literal
        // tags.
        faqText.text = Html.fromHtml(readTxt(faqRawResource), Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Copies the resource one byte at a time into memory. On IOException it prints the trace and
     * returns whatever bytes were read so far. The bytes are decoded with the platform default
     * charset.
     */
    private fun readTxt(faqRawResource: Int): String {
        val inputStream = resources.openRawResource(faqRawResource)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var i: Int
        try {
            i = inputStream.read()
            while (i != -1) {
                byteArrayOutputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return byteArrayOutputStream.toString()
    }
}
