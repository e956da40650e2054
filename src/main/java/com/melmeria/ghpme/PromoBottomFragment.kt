/*
 * Bottom sheet for one promo: it shows the code, status, period and up to three rewards, and
 * offers buttons that depend on the status. The caller builds it with the promo and its list
 * position and sets a button listener. Button taps pass that position back through the listener.
 * Tapping the code copies it to the clipboard and shows a toast. Theme id 0 selects the light
 * style and colours, and any other id selects the dark ones.
 */
package com.melmeria.ghpme

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dolatkia.animatedThemeManager.ThemeManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.melmeria.ghpme.data.Promo
import com.melmeria.ghpme.data.Reward
import com.melmeria.ghpme.views.RewardView

/**
 * The framework recreates fragments through the no-argument constructor, which leaves promo unset;
 * onCreate handles that case.
 */
class PromoBottomFragment():BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor.
     */
    private lateinit var promo: Promo
    private var position = 0

    constructor(promo: Promo, position: Int) : this() {
        this.promo = promo
        this.position = position
    }

    private var onButtonsClickListener: OnButtonsClickListener?= null
    /**
     * Read once when the fragment is constructed; the !! requires ThemeManager to have a current
     * theme by then.
     */
    private val theme= ThemeManager.getInstance().currentTheme!!.id()

    override fun getTheme(): Int {
        return if (theme==0) R.style.BottomDialogTheme else R.style.DarkBottomDialogTheme
    }

    // A sheet that the framework restores after the activity is recreated has no promo or button
    // listener, so it closes instead of being shown.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root=inflater.inflate(R.layout.dialog_bottom_promo, container, false)

        val code: TextView =root.findViewById(R.id.bottom_promo_text_code)
        code.text=promo.code
        code.setOnClickListener{
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from toast_copied_title, and the toast text is toast_copied
            // formatted with the copied code.
            val clip = ClipData.newPlainText(resources.getString(R.string.toast_copied_title),code.text)
            clipboard.setPrimaryClip(clip)

            DynamicToast.make(requireContext(), resources.getString(R.string.toast_copied, code.text)).show()
        }
        val status: TextView =root.findViewById(R.id.bottom_promo_text_status)
        // promo.status is a string resource id, which is also compared with the Promo status
        // constants below.
        status.text=getString(promo.status)

        val period: TextView =root.findViewById(R.id.bottom_promo_text_period)
        period.text=promo.period

        val reward1: RewardView =root.findViewById(R.id.bottom_promo_reward_1)
        val reward2: RewardView =root.findViewById(R.id.bottom_promo_reward_2)
        val reward3: RewardView =root.findViewById(R.id.bottom_promo_reward_3)
        // Only the first three rewards fill the three views, and the loop stops after index 2.
        // With fewer rewards, the unused views keep their layout content. Rewards missing from
        // NORMAL_IMAGES are skipped.
        for ((counter, reward) in promo.rewards.filter { it.id in Reward.NORMAL_IMAGES.indices }.withIndex()) {
            when (counter){
                // NORMAL_IMAGES entries are nullable; the !! requires a non-null image at every id
                // that passes the filter.
                0-> reward1.set(Reward.NORMAL_IMAGES[reward.id]!!, reward.quantity)
                1-> reward2.set(Reward.NORMAL_IMAGES[reward.id]!!, reward.quantity)
                2-> reward3.set(Reward.NORMAL_IMAGES[reward.id]!!, reward.quantity)
            }
            if (counter==2) break
        }

        val activateButton: Button =root.findViewById(R.id.bottom_promo_button_activate)
        val alreadyButton: Button =root.findViewById(R.id.bottom_promo_button_already)
        val reactivateButton: Button =root.findViewById(R.id.bottom_promo_button_reactivate)

        val context: Context = root.context
        // Theme 0 uses the light colours for the secondary texts and all three button tints; every
        // other theme id uses the dark colours.
        if (theme==0) {
            status.setTextColor(ContextCompat.getColor(context, R.color.cItemsSecondaryText))
            period.setTextColor(ContextCompat.getColor(context, R.color.cItemsSecondaryText))
            activateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
            alreadyButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
            reactivateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
        } else {
            status.setTextColor(ContextCompat.getColor(context, R.color.cDarkItemsSecondaryText))
            period.setTextColor(ContextCompat.getColor(context, R.color.cDarkItemsSecondaryText))
            activateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
            alreadyButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
            reactivateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
        }

        // Available promos offer activate and already; activated promos offer reactivate. Any
        // other status sets no visibility, so the buttons stay as the layout defines them.
        if (promo.status==Promo.STATUS_AVAILABLE){
            // The listener is read when the tap happens, so one set after the view is built still
            // gets clicks, and taps with no listener do nothing.
            activateButton.setOnClickListener { onButtonsClickListener?.onActivateButtonClick(position) }
            alreadyButton.setOnClickListener { onButtonsClickListener?.onAlreadyButtonClick(position) }
            activateButton.visibility= View.VISIBLE
            alreadyButton.visibility=View.VISIBLE
        }else if (promo.status==Promo.STATUS_ACTIVATED){
            reactivateButton.setOnClickListener { onButtonsClickListener?.onReactivateButtonClick(position) }
            reactivateButton.visibility=View.VISIBLE
        }
        return root
    }

    /**
     * Call this before the sheet is shown; the listener is not kept across recreation.
     */
    fun setOnItemClickListener(l: OnButtonsClickListener){
        onButtonsClickListener=l
    }
    /**
     * Each callback receives the position given to the constructor, not one derived from the
     * promo.
     */
    interface OnButtonsClickListener{
        fun onActivateButtonClick(position: Int)
        fun onAlreadyButtonClick(position: Int)
        fun onReactivateButtonClick(position: Int)
    }
}
