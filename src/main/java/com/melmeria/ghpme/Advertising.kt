/*
 * Shows an Appodeal banner unless a purchase has been recorded in Paper storage. init first reads
 * the cached purchase flag and stops there if it is set. Otherwise it wires a click callback that
 * hides the banner and stores a timestamp five minutes ahead, initializes Appodeal, and then
 * starts billing. The billing result either saves the purchase and destroys the banner, or shows
 * or hides it by that timestamp.
 */
package com.melmeria.ghpme

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.melmeria.ghpme.utils.PaperKeys
import io.paperdb.Paper

class Advertising {
    private val billing = GoogleBilling()
    /**
     * Read from storage in init; the purchase branch writes the stored flag but not this field, so
     * it only takes effect on the next init.
     */
    private var boughtCache = false
    /**
     * Epoch milliseconds until which the banner stays hidden; it stays null until init takes the
     * not-bought path.
     */
    var adInvalidTrafficDelayTime: Long? = null

    fun init(activity: Activity) {
        boughtCache = Paper.book().read(PaperKeys.PREFS_BOUGHT_CACHE, false) ?: false
        if (!boughtCache) {
            // A default of 0 makes any current time later, so a fresh install shows the banner at
            // once.
            adInvalidTrafficDelayTime = Paper.book().read(PaperKeys.PREFS_INVALID_TRAFFIC, 0L)
            Appodeal.setBannerViewId(R.id.main_appodeal_banner)
            Appodeal.setTesting(true)
            Appodeal.setBannerCallbacks(object : BannerCallbacks {
                override fun onBannerLoaded(height: Int, isPrecache: Boolean) {}

                override fun onBannerFailedToLoad() {}

                override fun onBannerShown() {}

                override fun onBannerShowFailed() {}

                override fun onBannerExpired() {}

                override fun onBannerClicked() {
                    Appodeal.hide(activity, Appodeal.BANNER_VIEW)
                    // Keep the banner hidden for five minutes after a click
                    adInvalidTrafficDelayTime =
                        System.currentTimeMillis() + 300000
                    Paper.book().write(
                        PaperKeys.PREFS_INVALID_TRAFFIC,
                        adInvalidTrafficDelayTime!!
                    )
                }
            })
            Appodeal.initialize(
                activity,
                "YOUR_APPODEAL_APP_KEY",
                Appodeal.BANNER,
                object : ApdInitializationCallback {
                    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {}
                })
            // Appodeal.show is called only inside this lambda, so no banner appears until the
            // billing helper invokes it.
            billing.initBilling(activity.applicationContext, {
                if (billing.checkBought()) {
                    Paper.book().write(PaperKeys.PREFS_BOUGHT_CACHE, true)
                    Appodeal.destroy(Appodeal.BANNER_VIEW)
                } else {
                    // A click at 1,000,000 ms stores 1,300,000, so a check at 1,200,000 hides the
                    // banner and one at 1,300,000 or later shows it.
                    if (System.currentTimeMillis() < adInvalidTrafficDelayTime!!) {
                        Appodeal.hide(activity, Appodeal.BANNER_VIEW)
                    } else {
                        Appodeal.show(activity, Appodeal.BANNER_VIEW)
                    }
                }
            }, {})
        }
    }

    fun closeBillingConnection() {
        billing.endConnection()
    }
}
