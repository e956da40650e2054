/*
 * Shows events in a RecyclerView, mixing header, empty-placeholder and event rows according to
 * each item's type. The list starts as a default item plus an empty marker and is then replaced by
 * whatever list Paper has stored, so the last saved events appear before any update. updateEvents
 * adds the marker and leading item, diffs against the current list, stores the new list in Paper
 * and dispatches the changes. The theme is also read from Paper, and updateTheme rebinds every row
 * so event rows switch between light and dark colors.
 */
package com.melmeria.ghpme.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melmeria.ghpme.R
import com.melmeria.ghpme.data.Event
import com.melmeria.ghpme.data.EventArrayDiffCallback
import com.melmeria.ghpme.utils.PaperKeys

import io.paperdb.Paper

class EventRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var events: ArrayList<Event> = arrayListOf(
        Event(),
        Event(type = Event.TYPE_EMPTY_ITEM))
    /**
     * Read from Paper with 0 as the fallback; a null value is treated like any non-zero theme in
     * bind.
     */
    private var currentTheme: Int? = Paper.book().read(PaperKeys.THEME_CURRENT, 0)

    init {
        // Paper returns the given default when nothing is stored, which is what the !! relies on.
        events = Paper.book().read(PaperKeys.ARRAY_EVENTS, events)!!
    }

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(event: Event)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        onItemClickListener = l
    }

    /**
     * viewType comes from getItemViewType, and any type other than the empty and title types gets
     * an event row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(parent) {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            Event.TYPE_EMPTY_ITEM -> EmptyViewHolder(inflater.inflate(R.layout.layout_item_empty, parent, false))
            Event.TYPE_TITLE_ITEM -> TitleViewHolder(inflater.inflate(R.layout.layout_item_title, parent, false))
            else -> EventViewHolder(inflater.inflate(R.layout.layout_item_event, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and placeholder rows ignore their item and show fixed strings.
        when (holder) {
            is EventViewHolder -> holder.bind(events[position])
            is TitleViewHolder -> holder.bind(R.string.main_title_web_events)
            is EmptyViewHolder -> holder.bind(R.string.main_empty_events)
        }
    }

    override fun getItemViewType(position: Int): Int = events[position].type

    override fun getItemCount(): Int = events.size

    inner class EventViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val context = v.context
        private val constraintView: ConstraintLayout = v.findViewById(R.id.event_item_constraint)
        private val eventTitleView: TextView = v.findViewById(R.id.event_item_title)
        private val eventPeriodView: TextView = v.findViewById(R.id.event_item_period)

        fun bind(event: Event) {
            // Any theme other than 0 uses the dark item colors
            if (currentTheme == null || currentTheme != 0) {
                eventPeriodView.setTextColor(ContextCompat.getColor(context, R.color.cDarkItemsSecondaryText))
                constraintView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
            } else {
                eventPeriodView.setTextColor(ContextCompat.getColor(context, R.color.cItemsSecondaryText))
                constraintView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
            }

            eventTitleView.text = event.title
            eventPeriodView.text = event.period

            // The listener captures the bound event, so a click reports the item this holder was
            // last bound to, even after it is recycled and rebound.
            constraintView.setOnClickListener { onItemClickListener?.onItemClick(event) }
        }
    }

    /**
     * Changes the caller's list in place: an empty input becomes [Event(), empty marker], and
     * three events become four items with Event() first.
     */
    fun updateEvents(e: ArrayList<Event>) {
        if (e.size == 0) {
            e.add(Event(type = Event.TYPE_EMPTY_ITEM))
        }
        e.add(0, Event())

        // The diff is computed before events is cleared, because the old list is this same object
        // and is overwritten right after.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(EventArrayDiffCallback(events, e))

        events.clear()
        events.addAll(e)

        Paper.book().write(PaperKeys.ARRAY_EVENTS, events)

        // Dispatched only after events holds the new items, so the rebinds it triggers read the
        // new data.
        result.dispatchUpdatesTo(this)
    }

    fun updateTheme(themeId: Int) {
        // The theme affects every event row's colors, so the whole data set is redrawn rather than
        // single items.
        currentTheme = themeId
        notifyDataSetChanged()
    }
}
