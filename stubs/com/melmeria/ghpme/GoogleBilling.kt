// Stand-in for the Google Play billing service: no store. It connects at once and answers unpaid;
// only a test's own call sets `bought`.
package com.melmeria.ghpme

import android.content.Context
import android.os.Handler
import android.os.Looper

class GoogleBilling {
    private var connected = false

    fun initBilling(context: Context, onReady: () -> Unit, onError: () -> Unit) {
        connected = true
        openConnections++
        Handler(Looper.getMainLooper()).post { if (connected) onReady() }
    }

    fun checkBought(): Boolean = bought

    fun endConnection() {
        if (connected) openConnections--
        connected = false
    }

    companion object {
        var bought = false
        var openConnections = 0
            private set
    }
}
