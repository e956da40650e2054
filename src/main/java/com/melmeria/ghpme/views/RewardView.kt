/*
 * Inflates layout_reward into this linear layout; set fills in its image and quantity text and
 * then shows the row.
 */
package com.melmeria.ghpme.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melmeria.ghpme.R

class RewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_reward, this)
    }

    /**
     * Looks up both children on each call, which relies on the inflation done in init; the row
     * becomes visible even if it was hidden.
     */
    fun set(imgResId: Int, quantity: String) {
        val imageView = findViewById<ImageView>(R.id.image_reward)
        imageView.setImageResource(imgResId)

        val textView = findViewById<TextView>(R.id.text_quantity)
        textView.text = quantity

        visibility = VISIBLE

        invalidate()
    }
}
