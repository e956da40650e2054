/*
 * Keeps this device's Firebase topic subscriptions for the promo, event and daily topics in line
 * with flags stored in Paper, and registers the push notification channel. Each topic has a wanted
 * flag (IsActive) and a confirmed flag (State), loaded at first use with defaults true and false,
 * so on a first run all three differ and updateSubscribes subscribes to every topic. Callers
 * change the wanted flags or dailyOffset and then call updateSubscribes, which compares each pair
 * and sends a subscribe or unsubscribe call. The stored values and confirmed flags change in the
 * completion listeners. The daily topic name is DAILY_TOPIC followed by an offset, and
 * dailyCurrentOffset holds the offset the device is taken to be subscribed under.
 */
package com.melmeria.ghpme

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.melmeria.ghpme.utils.Defaults
import com.melmeria.ghpme.utils.PaperKeys

import io.paperdb.Paper

/**
 * The init block reads Paper storage on first access to this object, so Paper has to be
 * initialised before any member is touched.
 */
object Messaging {
    /**
     * Wanted subscription per topic; the update methods treat a difference from the matching State
     * field as work to do.
     */
    var promoSubscribeIsActive: Boolean?=null
    var eventSubscribeIsActive: Boolean?=null
    var dailySubscribeIsActive: Boolean?=null

    /**
     * Confirmed subscription per topic. Except for the daily offset reset below, it is set only
     * after Firebase reports success.
     */
    var promoSubscribeState: Boolean?=null
    var eventSubscribeState: Boolean?=null
    var dailySubscribeState: Boolean?=null

    /**
     * dailyOffset is the offset wanted for the daily topic; dailyCurrentOffset starts equal and
     * moves to it only when a daily subscribe or unsubscribe succeeds.
     */
    var dailyOffset: Int?=null
    var dailyCurrentOffset: Int?=null

    init {
        promoSubscribeIsActive= Paper.book().read(PaperKeys.PREFS_PROMO_SUB_IS_ACTIVE,true)
        eventSubscribeIsActive= Paper.book().read(PaperKeys.PREFS_EVENT_SUB_IS_ACTIVE,true)
        dailySubscribeIsActive= Paper.book().read(PaperKeys.PREFS_DAILY_SUB_IS_ACTIVE,true)

        promoSubscribeState=Paper.book().read(PaperKeys.PREFS_PROMO_SUB_STATE,false)
        eventSubscribeState= Paper.book().read(PaperKeys.PREFS_EVENT_SUB_STATE,false)
        dailySubscribeState= Paper.book().read(PaperKeys.PREFS_DAILY_SUB_STATE,false)

        dailyOffset=Paper.book().read(PaperKeys.PREFS_DAILY_SUB_OFFSET,0)
        dailyCurrentOffset=dailyOffset
    }

    fun updateSubscribes() {
        updatePromoSubscribe()
        updateEventSubscribe()
        updateDailySubscribe()
    }

    /**
     * Registers the high-importance channel under Defaults.NOTIFICATION_CHANNEL, which pushes are
     * shown on, and removes an older channel id.
     */
    fun createNotificationChannel(context: Context,LOGO_IC_ID: Int,NOTIFICATION_COLOR_ID :Int) {
        val name = "Pushes"
        val descriptionText = "Genshin Promos Push Notification"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(Defaults.NOTIFICATION_CHANNEL, name, importance).apply {
            description = descriptionText
            enableVibration(true)
            // Vibration timings in milliseconds: no delay, 250 on, 250 off, 250 on.
            vibrationPattern= longArrayOf(0, 250,250,250)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Register the channel with the system
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        val builder=NotificationCompat.Builder(context, Defaults.NOTIFICATION_CHANNEL)
        builder.setSmallIcon(LOGO_IC_ID)
        builder.color=ContextCompat.getColor(context, NOTIFICATION_COLOR_ID)
        notificationManager.deleteNotificationChannel("com.melmeria.gipn.pn_channel")//Delete the old notification channel
    }
    private fun updatePromoSubscribe(){
        if (promoSubscribeIsActive==promoSubscribeState) {
            return
        }
        // Preferences and the confirmed state are written only on success. A failed call leaves
        // the pair unequal, so the next update retries. The confirmed state is the value sent,
        // which differs from the wanted one if it was changed while the call was pending.
        val sent=promoSubscribeIsActive!!
        val listener=OnCompleteListener<Void> { task ->
            if (task.isSuccessful){
                Paper.book().write(PaperKeys.PREFS_PROMO_SUB_IS_ACTIVE,promoSubscribeIsActive!!)
                Paper.book().write(PaperKeys.PREFS_PROMO_SUB_STATE,sent)
                promoSubscribeState=sent
            }
        }
        if (promoSubscribeIsActive!!) {
            FirebaseMessaging.getInstance().subscribeToTopic(Defaults.PROMO_TOPIC).addOnCompleteListener(listener)
        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Defaults.PROMO_TOPIC).addOnCompleteListener(listener)
        }
    }
    private fun updateEventSubscribe(){
        if (eventSubscribeIsActive==eventSubscribeState) {
            return
        }else {
            val sent=eventSubscribeIsActive!!
            val listener=OnCompleteListener<Void> { task ->
                if (task.isSuccessful){
                    Paper.book().write(PaperKeys.PREFS_EVENT_SUB_IS_ACTIVE, eventSubscribeIsActive!!)
                    Paper.book().write(PaperKeys.PREFS_EVENT_SUB_STATE, sent)
                    eventSubscribeState = sent
                }
            }
            if (eventSubscribeIsActive!!) {
                FirebaseMessaging.getInstance().subscribeToTopic(Defaults.EVENT_TOPIC).addOnCompleteListener(listener)
            }else{
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Defaults.EVENT_TOPIC).addOnCompleteListener(listener)
            }
        }
    }
    /**
     * On an offset change, first leaves the topic of the old offset, then runs the same
     * wanted/confirmed check as the other topics, using the new offset.
     */
    private fun updateDailySubscribe(){
        // Example: offset moves from 0 to 3 while the daily topic is wanted. The device leaves
        // DAILY_TOPIC plus 0 and the confirmed flag drops to false, so the check below subscribes
        // to DAILY_TOPIC plus 3. If the topic is not wanted, both flags are false and nothing more
        // is sent. dailyCurrentOffset then stays 0, so each later call repeats this unsubscribe.
        if (dailyOffset!=dailyCurrentOffset){
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Defaults.DAILY_TOPIC + dailyCurrentOffset)
            dailySubscribeState=false
            Paper.book().write(PaperKeys.PREFS_DAILY_SUB_STATE, dailySubscribeState!!)

            // Storing the new offset means the next launch starts with dailyOffset and
            // dailyCurrentOffset both equal to it.
            Paper.book().write(PaperKeys.PREFS_DAILY_SUB_OFFSET,dailyOffset!!)
        }
        if (dailySubscribeIsActive==dailySubscribeState) {
            return
        }else{
            val sent=dailySubscribeIsActive!!
            val listener=OnCompleteListener<Void> { task ->
                if (task.isSuccessful){
                    Paper.book().write(PaperKeys.PREFS_DAILY_SUB_IS_ACTIVE, dailySubscribeIsActive!!)
                    Paper.book().write(PaperKeys.PREFS_DAILY_SUB_STATE, sent)

                    Paper.book().write(PaperKeys.PREFS_DAILY_SUB_OFFSET,dailyOffset!!)
                    // Only here does the current offset catch up with the wanted one, which ends
                    // the reset above.
                    dailyCurrentOffset=dailyOffset!!

                    dailySubscribeState = sent
                }
            }
            if (dailySubscribeIsActive!!) {
                FirebaseMessaging.getInstance().subscribeToTopic(Defaults.DAILY_TOPIC + dailyOffset).addOnCompleteListener(listener)
            }else{
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Defaults.DAILY_TOPIC + dailyOffset).addOnCompleteListener(listener)
            }
        }
    }
}
