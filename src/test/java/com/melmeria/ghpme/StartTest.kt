/*
 * Starts the main screen on an empty install with no server files and checks several things in one
 * pass. Both lists should show only their header and empty row. The link, settings, theme, resin
 * and transformer buttons should be visible. The notification channel should exist and
 * POST_NOTIFICATIONS should have been requested. Finally, the promo, event and offset-0 daily
 * topics should be subscribed.
 */
package com.melmeria.ghpme

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsBothListsButtonsChannelAndAsksPermission() {
        freshInstall(File("target/no-server-files"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // With no server files, each list holds exactly two rows: its title and its empty text.
        assertEquals(listOf("Promo codes", "No codes yet"), rowTexts(activity.findViewById(R.id.recycler_codes)))
        assertEquals(listOf("Web events", "No web events yet"), rowTexts(activity.findViewById(R.id.recycler_events)))
        for (id in listOf(R.id.main_map_button, R.id.main_moe_button, R.id.main_hoyolab_button,
                R.id.main_calc_button, R.id.main_builds_button, R.id.main_settings_button,
                R.id.main_theme_button, R.id.constraint_button_resin, R.id.constraint_button_transformer)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("com.melmeria.gipn2.notification.channel"))
        // lastRequestedPermission holds the most recent permission request the activity made.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("gh-promo", "gh-event", "gh-daily-0")))
    }
}
