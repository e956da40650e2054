// Stand-in for the Appodeal ad service: no ad network. It shows, hides and drops the banner view
// whose id it was given, and reports a tap on that view to the BannerCallbacks as a click.
package com.appodeal.ads

import android.app.Activity
import android.view.View
import com.appodeal.ads.initializing.ApdInitializationCallback

object Appodeal {
    const val BANNER = 4
    const val BANNER_VIEW = 64

    private var bannerViewId = View.NO_ID
    private var callbacks: BannerCallbacks? = null
    private var banner: BannerView? = null

    fun setBannerViewId(id: Int) {
        bannerViewId = id
    }

    fun setTesting(testing: Boolean) {}

    fun setBannerCallbacks(bannerCallbacks: BannerCallbacks) {
        callbacks = bannerCallbacks
    }

    fun initialize(activity: Activity, appKey: String, adTypes: Int, callback: ApdInitializationCallback) {
        banner = activity.findViewById(bannerViewId)
        banner?.setOnClickListener { callbacks?.onBannerClicked() }
        callback.onInitializationFinished(null)
    }

    fun show(activity: Activity, adType: Int): Boolean {
        val view = banner ?: return false
        view.visibility = View.VISIBLE
        callbacks?.onBannerShown()
        return true
    }

    fun hide(activity: Activity, adType: Int) {
        banner?.visibility = View.GONE
    }

    fun destroy(adType: Int) {
        banner?.visibility = View.GONE
        banner?.setOnClickListener(null)
        banner = null
    }
}
