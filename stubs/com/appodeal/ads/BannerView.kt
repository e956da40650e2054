// Stand-in for the Appodeal ad service's banner view: a plain "Ad" strip that the Appodeal
// stand-in shows, hides and drops; no ads are loaded.
package com.appodeal.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.rgb(96, 104, 128))
        addView(TextView(context).apply {
            text = "Ad"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
