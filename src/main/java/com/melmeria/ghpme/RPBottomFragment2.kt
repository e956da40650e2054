/*
 * Shows a bottom sheet that starts or cancels a countdown kept by an RPTimer2, with a GenSeekBar
 * setting the duration. Starting works out a target time and subscribes to a messaging topic whose
 * name ends with that target minute. Only after the subscription succeeds does it store the topic
 * name in Paper and start the timer. Cancelling unsubscribes from the stored topic and stops the
 * timer on success. While the sheet's views exist, the timer drives them through a tick listener
 * and a status listener, which onDestroyView clears; valueIsResin picks the mode, each with its
 * own topic key and duration rule.
 */
package com.melmeria.ghpme

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat

import com.dolatkia.animatedThemeManager.ThemeManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.melmeria.ghpme.utils.Defaults
import com.melmeria.ghpme.utils.PaperKeys
import com.melmeria.ghpme.views.GenSeekBar

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class RPBottomFragment2() : BottomSheetDialogFragment() {
    private var layout = 0
    private lateinit var timer: RPTimer2

    /**
     * Callers use this constructor, because onCreateView needs both the layout to inflate and the
     * timer.
     */
    constructor(layout: Int, timer: RPTimer2) : this() {
        this.layout = layout
        this.timer = timer
    }

    /**
     * Read once when the fragment is created; `!!` throws if the manager has no current theme. Id
     * 0 picks the light styles here and in onCreateView, and any other id picks the dark ones.
     */
    private val theme = ThemeManager.getInstance().currentTheme!!.id()
    override fun getTheme(): Int {
        if (theme == 0) {
            return R.style.BottomDialogTheme
        } else {
            return R.style.DarkBottomDialogTheme
        }
    }

    // A sheet that the framework restores after the activity is recreated has no layout or timer,
    // so it closes instead of being shown.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(layout, container, false)
        val genSeekBar = rootView.findViewById<GenSeekBar>(R.id.genSeekBar)
        val button = rootView.findViewById<Button>(R.id.button)
        val context = rootView.context

        if (theme == 0) {
            button.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cItemsBackground))
        } else {
            button.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cDarkItemsBackground))
        }

        val resources = rootView.resources
        // A countdown already running when the sheet opens shows its remaining time instead of a
        // choice, and the button becomes a cancel button. Attaching the tick listener makes the
        // label update on each timer tick.
        if (timer.timerStatus) {
            genSeekBar.setEnabled(false)
            genSeekBar.descriptionLabelText = resources.getString(R.string.pr_resin_remaining)
            genSeekBar.progress = 0
            genSeekBar.setValueString(timer.untilFinished)
            button.text = resources.getString(R.string.pr_resin_cancel)

            timer.setTickListener(genSeekBar)
        } else {
            button.text = resources.getString(R.string.pr_resin_accept)
        }

        // The button is disabled while a messaging request is pending and re-enabled in the
        // completion listener whether or not it succeeded, so a second tap cannot send a second
        // request.
        button.setOnClickListener { view: View? ->
            if (timer.timerStatus) {
                //stop listener
                val topic = if (genSeekBar.valueIsResin) {
                    // Reads the topic that a successful start saved, so the unsubscribe targets
                    // the same name that was subscribed.
                    Paper.book().read(PaperKeys.PREFS_RESIN_TOPIC, "")!!
                } else {
                    Paper.book().read(PaperKeys.PREFS_PARAMETRIC_TOPIC, "")!!
                }
                val listener = OnCompleteListener<Void?> { task ->
                    if (task.isSuccessful) {
                        timer.stopTimer()
                    }
                    button.setEnabled(true)
                }
                button.setEnabled(false)
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener(listener)
            } else {
                // In resin mode the progress is the amount still held, out of 160, and each used
                // unit costs 8 minutes: progress 100 gives 60 used and 480 minutes, which is 8
                // hours. In the other mode the progress is a number of hours.
                val usedResin = 160 - genSeekBar.progress
                val addTimeValue = if (genSeekBar.valueIsResin) {
                    TimeUnit.MINUTES.toMillis((8 * usedResin).toLong())
                } else {
                    TimeUnit.HOURS.toMillis(genSeekBar.progress.toLong())
                }
                var targetTime = System.currentTimeMillis() + addTimeValue
                // round up to the next full minute
                targetTime += (60 - (targetTime / 1000 % 60).toInt()) * 1000L

                var topic = if (genSeekBar.valueIsResin) {
                    Paper.book().read(PaperKeys.PREFS_RESIN_TOPIC, "")!!
                } else {
                    Paper.book().read(PaperKeys.PREFS_PARAMETRIC_TOPIC, "")!!
                }
                // The previous topic is dropped without waiting for the result, so a failure here
                // does not block the new subscription.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)

                // The lambda captures the variable topic, not its current value. The variable is
                // reassigned to the new name before the subscription completes, so on success the
                // new name is the one stored.
                val listener = OnCompleteListener<Void?> { task ->
                    if (task.isSuccessful) {
                        if (genSeekBar.valueIsResin) {
                            Paper.book().write(PaperKeys.PREFS_RESIN_TOPIC, topic)
                        } else {
                            Paper.book().write(PaperKeys.PREFS_PARAMETRIC_TOPIC, topic)
                        }
                        timer.setTickListener(genSeekBar)
                        timer.startTimer(targetTime)
                    } else {
                        genSeekBar.setEnabled(true)
                    }
                    button.setEnabled(true)
                }
                genSeekBar.setEnabled(false)
                button.setEnabled(false)
                // The name carries the target minute, "yyyy-MM-dd-HH-mm", formatted in GMT with
                // ASCII digits so it does not depend on the device zone or language.
                // TimeZone.getTimeZone also falls back to GMT for an ID it does not recognize.
                val format = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US)
                format.timeZone = TimeZone.getTimeZone("gmt")
                topic = if (genSeekBar.valueIsResin) {
                    Defaults.RESIN_TOPIC + format.format(Date(targetTime))
                } else {
                    Defaults.PARAMETRIC_TOPIC + format.format(Date(targetTime))
                }
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(listener)
            }
        }

        // Keeps the views in step when the timer starts or stops, including when it reaches zero
        // on its own while the sheet is open. On stop, the non-resin mode resets its progress to
        // 168 hours.
        timer.setOnTimerStatusChangeListener(object : RPTimer2.OnTimerStatusChangeListener {
            override fun onStatusTimerChange(status: Boolean) {
                if (status) {
                    genSeekBar.descriptionLabelText = resources.getString(R.string.pr_resin_remaining)
                    button.setText(resources.getString(R.string.pr_resin_cancel))
                    genSeekBar.progress = 0
                } else {
                    genSeekBar.setEnabled(true)
                    if (!genSeekBar.valueIsResin) {
                        genSeekBar.progress = 168
                    }
                    button.setText(resources.getString(R.string.pr_resin_accept))
                }

            }

        })

        return rootView
    }

    // The timer outlives the sheet, so it lets go of the sheet's views when they are destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        timer.setOnTimerStatusChangeListener(null)
        timer.tickRPTimerListener = null
    }
}
