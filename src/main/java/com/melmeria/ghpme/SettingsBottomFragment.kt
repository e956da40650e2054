/*
 * Shows a settings bottom sheet for notification subscriptions, a daily offset and a map choice.
 * It first fills the switches from Messaging flags without firing their listeners and fills the
 * spinners from stored indices. When the theme id is not 0 it recolours the controls for the dark
 * theme. It then writes each change back to Messaging or Paper right away.
 * Messaging.updateSubscribes runs when the sheet is cancelled, so the subscriptions are applied
 * then rather than on each toggle.
 */
package com.melmeria.ghpme

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dolatkia.animatedThemeManager.ThemeManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kyleduo.switchbutton.SwitchButton
import com.melmeria.ghpme.utils.PaperKeys
import com.skydoves.powerspinner.PowerSpinnerView

import io.paperdb.Paper

class SettingsBottomFragment : BottomSheetDialogFragment() {
    /**
     * Read when the fragment is created; any id other than 0 picks the dark sheet style and the
     * dark colours in onCreateView.
     */
    private val theme = ThemeManager.getInstance().currentTheme!!.id()
    override fun getTheme(): Int {
        if (theme == 0) {
            return R.style.BottomDialogTheme
        } else {
            return R.style.DarkBottomDialogTheme
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.dialog_bottom_settings, container, false)
        val promoSwitchButton = rootView.findViewById<SwitchButton>(R.id.settings_code_switch)
        val eventSwitch = rootView.findViewById<SwitchButton>(R.id.settings_event_switch)
        val dailySwitch = rootView.findViewById<SwitchButton>(R.id.settings_daily_switch)
        val spinnerOffset = rootView.findViewById<PowerSpinnerView>(R.id.settings_daily_offset_menu)
        val constraintOffset = rootView.findViewById<ConstraintLayout>(R.id.settings_daily_offset_constraint)
        val spinnerMap = rootView.findViewById<PowerSpinnerView>(R.id.settings_map_menu)
        val faqView = rootView.findViewById<ImageView>(R.id.settings_faq)
        val botView = rootView.findViewById<ImageView>(R.id.settings_tg_pushes)
        // setCheckedNoEvent keeps the initial state from reaching the change listeners set below,
        // which would write the same values back into Messaging. Each `!!` throws if that flag is
        // null.
        promoSwitchButton.setCheckedNoEvent(Messaging.promoSubscribeIsActive!!)
        eventSwitch.setCheckedNoEvent(Messaging.eventSubscribeIsActive!!)
        dailySwitch.setCheckedNoEvent(Messaging.dailySubscribeIsActive!!)
        // The offset row only matters while daily notifications are on; the daily switch listener
        // shows and hides it again later.
        if (!Messaging.dailySubscribeIsActive!!) {
            constraintOffset.visibility = View.GONE
        }

        // The stored map index defaults to 0 and must lie within map_site_array, since it is used
        // directly as an array index.
        val mapId = Paper.book().read<Int>(PaperKeys.PREFS_CURRENT_MAP, 0) ?: 0
        val resources = rootView.resources
        val dailyOffsetArray = resources.getStringArray(R.array.daily_offset_array)
        // The current offset is an index into daily_offset_array; a selection is stored back as an
        // index through Messaging.dailyOffset.
        val offset = Messaging.dailyCurrentOffset!!
        spinnerOffset.text = dailyOffsetArray[offset]

        spinnerMap.text = resources.getStringArray(R.array.map_site_array)[mapId]

        // States and colours pair by position: checked gets the on colour and unchecked (the
        // negated attribute) gets the dark off colour. They are only applied in the dark branch
        // below.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(rootView.context, R.color.cSwitchBackOn),
            ContextCompat.getColor(rootView.context, R.color.cDarkSwitchBackOff)
        )

        // Only the dark theme is recoloured; the light theme keeps whatever the layout defines.
        if (theme != 0) {
            spinnerOffset.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cDarkMainBackground
                )
            )
            spinnerOffset.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cSwitchBackOn
                )
            )
            spinnerOffset.spinnerPopupBackground =
                ContextCompat.getDrawable(
                    rootView.context,
                    R.drawable.powerspinner_popup_dark
                )
            spinnerMap.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cDarkMainBackground
                )
            )
            spinnerMap.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cSwitchBackOn
                )
            )
            spinnerMap.spinnerPopupBackground =
                ContextCompat.getDrawable(
                    rootView.context,
                    R.drawable.powerspinner_popup_dark
                )
            promoSwitchButton.setThumbColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.cDarkSwitchIcon
                    )
                )
            )
            eventSwitch.setThumbColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.cDarkSwitchIcon
                    )
                )
            )
            dailySwitch.setThumbColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.cDarkSwitchIcon
                    )
                )
            )
            promoSwitchButton.backColor = ColorStateList(states, colors)
            eventSwitch.backColor = ColorStateList(states, colors)
            dailySwitch.backColor = ColorStateList(states, colors)
        }
        // Each switch only updates its Messaging flag here; the change takes effect through
        // updateSubscribes in onCancel.
        promoSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            Messaging.promoSubscribeIsActive = isChecked
        }
        eventSwitch.setOnCheckedChangeListener { _, isChecked ->
            Messaging.eventSubscribeIsActive = isChecked
        }
        dailySwitch.setOnCheckedChangeListener { _, isChecked ->
            Messaging.dailySubscribeIsActive = isChecked
            if (isChecked) {
                constraintOffset.visibility = View.VISIBLE
            } else {
                constraintOffset.visibility = View.GONE
            }
        }

        spinnerOffset.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            Messaging.dailyOffset = newIndex
        }
        // Each spinner closes the other one before toggling its own popup, so at most one popup is
        // open at once.
        spinnerOffset.setOnClickListener {
            spinnerMap.dismiss()
            spinnerOffset.showOrDismiss()
        }

        // The map choice is stored as its index, the same form read at the top of onCreateView.
        spinnerMap.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            Paper.book().write(PaperKeys.PREFS_CURRENT_MAP, newIndex)
        }
        spinnerMap.setOnClickListener {
            spinnerOffset.dismiss()
            spinnerMap.showOrDismiss()
        }

        faqView.setOnClickListener{
            val faqIntent: Intent = Intent(activity, FAQActivity::class.java)
            startActivity(faqIntent)
        }

        // Checks two messenger app packages in turn: getPackageInfo throws when a package is not
        // installed, so each catch moves on to the next choice. If either app is present, the deep
        // link is used; if neither is, a web link is opened instead.
        botView.setOnClickListener{
            var BotTgIntent: Intent
            try {
                rootView.context.packageManager.getPackageInfoCompat("org.telegram.messenger")
                BotTgIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=SampleNotifier"))
            } catch (e1: Exception) {
                try {
                    rootView.context.packageManager.getPackageInfoCompat("org.thunderdog.challegram")
                    BotTgIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=SampleNotifier"))
                } catch (e: Exception) {
                    BotTgIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/SampleNotifier"))
                }
            }
            startActivity(BotTgIntent)
        }

        return rootView
    }

    /**
     * onCancel runs when the user cancels the sheet, for example with back or a tap outside, and
     * not on a direct dismiss() call.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Messaging.updateSubscribes()
    }
    /**
     * From API 33 the PackageInfoFlags overload is used; older versions use the int overload,
     * which is deprecated there.
     */
    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
        }
}
