/*
 * Sets app-wide DynamicToast defaults for colours, typeface and size, then initialises Paper,
 * whose storage the activities and Advertising read and write.
 */
package com.melmeria.ghpme

import android.app.Application
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import io.paperdb.Paper

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        DynamicToast.Config.getInstance()
            .setDefaultBackgroundColor(getColor(R.color.cItemsTitle))
            .setDefaultTintColor(getColor(R.color.cItemsMainText))
            .setTextTypeface(resources.getFont(R.font.zh_cn_modify))
            .setTextSize(12)
            .apply()

        Paper.init(this)
    }
}
