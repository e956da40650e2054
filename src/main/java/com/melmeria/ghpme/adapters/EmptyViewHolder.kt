/*
 * Holds a placeholder row's text view and fills it from a string resource id given at bind time.
 */
package com.melmeria.ghpme.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmeria.ghpme.R

class EmptyViewHolder(v: View): RecyclerView.ViewHolder(v) {
    private val titleView: TextView = v.findViewById(R.id.empty_item_text)

    fun bind(titleId: Int) {
        titleView.text = titleView.context.getString(titleId)
    }
}
