/*
 * Shows promo codes in a RecyclerView, with header, empty-placeholder and promo rows chosen by
 * each item's type. The promo list, the set of activated codes and the theme are all loaded from
 * Paper when the adapter is built, and every list change is written back to Paper. Promo rows show
 * the code, an availability icon and up to three reward images, and report clicks together with
 * their adapter position so the caller can pass that position to activatePromo. activatePromo
 * moves a promo to the end as activated, updatePromos replaces the list through a diff, and
 * updateTheme redraws all rows.
 */
package com.melmeria.ghpme.adapters

import android.content.res.ColorStateList
import android.util.ArraySet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melmeria.ghpme.R
import com.melmeria.ghpme.data.Promo
import com.melmeria.ghpme.data.PromoArrayDiffCallback
import com.melmeria.ghpme.data.Reward
import com.melmeria.ghpme.utils.PaperKeys

import io.paperdb.Paper

class PromosRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var promos: ArrayList<Promo> = arrayListOf(
        Promo(),
        Promo(type = Promo.TYPE_EMPTY_ITEM))
    /**
     * Codes activated so far, kept across restarts; activatePromo adds to it and writes it back.
     */
    private val activated: ArraySet<String>? = Paper.book().read(PaperKeys.SET_PROMO_ACTIVATED, ArraySet<String>())
    private var currentTheme: Int? = Paper.book().read(PaperKeys.THEME_CURRENT, 0)

    init {
        promos = Paper.book().read(PaperKeys.ARRAY_PROMOS, promos)!!
    }

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int, promo: Promo)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        onItemClickListener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(parent) {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            Promo.TYPE_EMPTY_ITEM -> EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false))
            Promo.TYPE_TITLE_ITEM -> TitleViewHolder(inflater.inflate(R.layout.layout_item_title, parent, false))
            else -> PromoViewHolder(inflater.inflate(R.layout.layout_item_code2, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Promo rows get their position so the click listener can hand it back for activatePromo.
        when (holder) {
            is PromoViewHolder -> holder.bind(promos[position], position)
            is TitleViewHolder -> holder.bind(R.string.main_title_codes)
            is EmptyViewHolder -> holder.bind(R.string.main_empty_promos)
        }
    }

    override fun getItemCount(): Int {
        return promos.size
    }

    override fun getItemViewType(position: Int): Int = promos[position].type

    inner class PromoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val context = v.context
        private val status: ImageView = v.findViewById(R.id.code_item_status)
        private val constraintView: ConstraintLayout = v.findViewById(R.id.code_item_constraint)
        private val codeView: TextView = v.findViewById(R.id.code_item_code)
        private val smallImageView1: ImageView = v.findViewById(R.id.code_item_smallImage1)
        private val smallImageView2: ImageView = v.findViewById(R.id.code_item_smallImage2)
        private val smallImageView3: ImageView = v.findViewById(R.id.code_item_smallImage3)

        fun bind(promo: Promo, position: Int) {
            // Any theme other than 0 uses the dark item colors
            if (currentTheme == null || currentTheme != 0) {
                constraintView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
            } else {
                constraintView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
            }

            codeView.text = promo.code
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
            // shift between states.
            status.visibility = if (promo.status == Promo.STATUS_AVAILABLE) View.VISIBLE else View.INVISIBLE
            // All three images are hidden first because holders are recycled; otherwise images
            // from a previously bound promo would stay visible.
            smallImageView1.visibility = View.GONE
            smallImageView2.visibility = View.GONE
            smallImageView3.visibility = View.GONE

            // At most three reward images are shown. Rewards the app has no image for are skipped.
            for ((i, reward) in promo.rewards.filter { it.id in Reward.SMALL_IMAGES.indices }.withIndex()) {
                // The index counts only the filtered rewards, so if the first reward's id has no
                // entry in SMALL_IMAGES, the second reward goes into slot 0.
                val rewardImageView = when (i) {
                    0 -> smallImageView1
                    1 -> smallImageView2
                    2 -> smallImageView3
                    else -> smallImageView1
                }

                rewardImageView.setImageDrawable(AppCompatResources.getDrawable(constraintView.context,
                    Reward.SMALL_IMAGES[reward.id]))
                rewardImageView.visibility = View.VISIBLE

                // Stops after the third slot so later rewards are not drawn.
                if (i == 2) {
                    break
                }
            }

            // The captured position stays fixed until the row is rebound; activatePromo's range
            // change rebinds the shifted rows so their positions match again.
            constraintView.setOnClickListener { v -> onItemClickListener?.onItemClick(v, position, promo) }
        }
    }

    /**
     * With 5 items and position 2, the promo moves to index 4, items 3 and 4 shift to 2 and 3, and
     * notifyItemRangeChanged(2, 3) rebinds indices 2 to 4. The list size does not change, because
     * the item is removed and added back.
     */
    fun activatePromo(position: Int) {
        val promo: Promo = promos[position]
        activated?.add(promo.code)
        promo.status = Promo.STATUS_ACTIVATED

        promos.removeAt(position)
        promos.add(promo)

        // Both the activated set and the reordered list are written, so after a restart the promo
        // is still activated and last.
        Paper.book().write(PaperKeys.SET_PROMO_ACTIVATED, activated!!)
        Paper.book().write(PaperKeys.ARRAY_PROMOS, promos)

        val arrSize = promos.size
        notifyItemMoved(position, arrSize - 1)
        notifyItemRangeChanged(position, arrSize - position)
    }

    /**
     * Changes the caller's list in place: an empty input becomes [Promo(), empty marker], and
     * otherwise Promo() is put first.
     */
    fun updatePromos(p: ArrayList<Promo>) {
        if (p.size == 0) {
            p.add(Promo(type = Promo.TYPE_EMPTY_ITEM))
        }
        p.add(0, Promo())

        // The diff is computed before promos is cleared, because the old list is this same object
        // and is overwritten right after.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(PromoArrayDiffCallback(promos, p))

        promos.clear()
        promos.addAll(p)
        Paper.book().write(PaperKeys.ARRAY_PROMOS, promos)

        result.dispatchUpdatesTo(this)
    }

    fun updateTheme(themeId: Int) {
        // The theme affects every promo row's background, so all rows are redrawn.
        currentTheme = themeId
        notifyDataSetChanged()
    }
}
