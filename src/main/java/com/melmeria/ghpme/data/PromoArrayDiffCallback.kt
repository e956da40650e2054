/*
 * Lets DiffUtil compare two Promo lists. It pairs positions and decides whether each row must be
 * rebound by calling Promo.same().
 */
package com.melmeria.ghpme.data

import androidx.recyclerview.widget.DiffUtil

class PromoArrayDiffCallback(
    private val oldDataArray: ArrayList<Promo>,
    private val newDataArray: ArrayList<Promo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldDataArray.size
    }

    override fun getNewListSize(): Int {
        return newDataArray.size
    }

    /**
     * Every pair counts as the same item, so no moves are detected and differences appear as
     * changes at matching positions.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    /**
     * A status change, such as available to activated, makes same() false and rebinds the row,
     * while a changed period alone does not.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldDataArray[oldItemPosition]
        val newItem = newDataArray[newItemPosition]
        return oldItem.same(newItem)
    }
}
