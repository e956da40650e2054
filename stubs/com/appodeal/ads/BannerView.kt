// Stand-in for the Appodeal ad service's banner view: a plain container that the Appodeal
// stand-in shows, hides and drops; no ads are loaded.
package com.appodeal.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
