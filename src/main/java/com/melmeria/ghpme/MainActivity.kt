/*
 * Runs the main screen: a layout that allows for the system bars, two lists (events and promo
 * codes), timer and link buttons, and a light/dark theme toggle. onCreate builds the views and
 * sets the adapter and request-completion listeners. onResume then registers a broadcast receiver
 * and asks JGRequests to refresh promos and events through the shared Volley queue, and to refresh
 * URLs. Finished requests push new lists into the adapters; refreshes triggered by a broadcast
 * pass true, so the listener vibrates and shows a toast. The theme id is stored in Paper under
 * THEME_CURRENT: getStartTheme reads it at start and syncTheme writes it back.
 */
package com.melmeria.ghpme

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.dolatkia.animatedThemeManager.AppTheme
import com.dolatkia.animatedThemeManager.ThemeActivity
import com.dolatkia.animatedThemeManager.ThemeManager
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.melmeria.ghpme.adapters.EventRecyclerAdapter
import com.melmeria.ghpme.adapters.PromosRecyclerAdapter
import com.melmeria.ghpme.data.Event
import com.melmeria.ghpme.data.Promo
import com.melmeria.ghpme.databinding.ActivityMainBinding
import com.melmeria.ghpme.utils.Defaults
import com.melmeria.ghpme.utils.PaperKeys
import com.melmeria.ghpme.utils.URLs
import io.paperdb.Paper

/**
 * Extends ThemeActivity so that the theme library gets the starting theme from getStartTheme and
 * applies each change through syncTheme.
 */
class MainActivity : ThemeActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate and stopped in onDestroy; the resume-time requests and the receiver's
     * refreshes all go through this one queue.
     */
    private lateinit var mQueue: RequestQueue
    private var mEventAdapter = EventRecyclerAdapter()
    var mPromosAdapter: PromosRecyclerAdapter = PromosRecyclerAdapter()
    /**
     * Results reach the screen only through the listeners set in initRecyclers; onCreate runs that
     * before onResume makes the first requests.
     */
    private val mGitHubRequests = JGRequests()
    private val mAdv = Advertising()
    override fun syncTheme(appTheme: AppTheme) {
        // Any theme that reaches this method must be a GHAppTheme, or the cast throws.
        val newTheme = appTheme as GHAppTheme
        // Writing the id here is what lets getStartTheme restore the same theme on the next
        // launch.
        Paper.book().write(PaperKeys.THEME_CURRENT, newTheme.id())
        binding.root.setBackgroundColor(newTheme.backgroundColor(this))

        // The daily, resin and transformer buttons all get the same item background tint, so a new
        // themed button needs its own line here.
        binding.constraintDailyButton.backgroundTintList =
            ColorStateList.valueOf(newTheme.itemBackgroundColor(this))
        binding.constraintButtonResin.backgroundTintList =
            ColorStateList.valueOf(newTheme.itemBackgroundColor(this))
        binding.constraintButtonTransformer.backgroundTintList =
            ColorStateList.valueOf(newTheme.itemBackgroundColor(this))
        binding.mainGetingame.setTextColor(newTheme.secondaryTextColor(this))

        // Both system bars take the page background, and their icons are then matched to that
        // color so they stay readable on it.
        ThemeManager.getInstance().setNavigationBarBackgroundColor(this, newTheme.backgroundColor(this))
        ThemeManager.getInstance().setStatusBarBackgroundColor(this, newTheme.backgroundColor(this))
        ThemeManager.getInstance().syncStatusBarIconsColorWithBackground(this, newTheme.backgroundColor(this))
        ThemeManager.getInstance().syncNavigationBarButtonsColorWithBackground(
            this,
            newTheme.backgroundColor(this)
        )
        // The adapters only get the theme id, so their rows restyle themselves from it.
        mEventAdapter.updateTheme(newTheme.id())
        mPromosAdapter.updateTheme(newTheme.id())
    }

    override fun getStartTheme(): AppTheme {
        // The default of 0 means a fresh install starts light; any stored id other than 0 gives
        // the dark theme.
        val themeId = Paper.book().read(PaperKeys.THEME_CURRENT, 0)
        return if (themeId == 0) {
            LightTheme()
        } else {
            DarkTheme()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // With no layout limits the window draws under the status and navigation bars, which is
        // why margins are added to the scroll view and the banner below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Locks the screen to whichever orientation it had at creation, so later rotation does not
        // rotate this activity.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mQueue = Volley.newRequestQueue(this)

        // Assigning the edited params back to the view is what applies the new top margin, set to
        // the status bar height.
        var params = binding.nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusBarHeight(this.applicationContext)
        binding.nestedScrollView.layoutParams = params

        // The same params variable is reused for the banner, which gets the navigation bar height
        // as its bottom margin.
        params = binding.mainAppodealBanner.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin= getNavigationBarHeight(this.applicationContext)
        binding.mainAppodealBanner.layoutParams = params


        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Set up here and released by closeBillingConnection in onDestroy.
        mAdv.init(this)

        initButtons()
        initRecyclers()

        Messaging.createNotificationChannel(
            this,
            R.drawable.guoba,
            R.color.cMainBackground
        )

        // Runs in onCreate, which matters because registerForActivityResult must be called before
        // the activity is started.
        checkNotificationPermission()

        Messaging.updateSubscribes()

    }

    fun checkNotificationPermission() {
        // The elvis operator turns a null read into false. Once the flag is true, the prompt is
        // never shown again.
        if (!(Paper.book().read(PaperKeys.PERMISSION_NOTIFICATION, false) ?: false)) {
            val requestPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                // The flag is written whatever the user answers, so a denial also stops later
                // prompts. Below Android 13 nothing launches, so the flag stays false.
                Paper.book().write(PaperKeys.PERMISSION_NOTIFICATION, true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each action string here must match a when branch in mActiveUpdateReceiver exactly. The
        // resin action has an underscore where the others have a dot, and its branch uses the same
        // string.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.melmeria.gipn.ACTION_ACTIVE_UPDATE")
        intentFilter.addAction("com.melmeria.gipn.ACTION_ACTIVE_DAILY")
        intentFilter.addAction("com.melmeria.gipn_ACTION_ACTIVE_RESIN")
        intentFilter.addAction("com.melmeria.gipn.ACTION_ACTIVE_PARAMETRIC")
        intentFilter.addAction("com.melmeria.gipn.ACTION_EVENT")
        // Registered here and removed in onPause, so broadcasts are handled only while the screen
        // is in the foreground.
        registerReceiver(mActiveUpdateReceiver, intentFilter)

        // These resume-time refreshes pass no toast flag, so they update the lists silently.
        mGitHubRequests.makePromosUpdateRequest(mQueue)
        mGitHubRequests.makeEventUpdateRequest(mQueue)
        mGitHubRequests.makeUrlsUpdateRequest()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mActiveUpdateReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The billing connection and the request queue are released only here, at the end of the
        // activity's life.
        mAdv.closeBillingConnection()
        mQueue.stop()
    }

    /**
     * The daily, resin and parametric actions only give feedback. The update and event actions
     * refetch with withToast set to true, so the completion listeners in initRecyclers vibrate and
     * show a toast.
     */
    private val mActiveUpdateReceiver: BroadcastReceiver = object:BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.melmeria.gipn.ACTION_ACTIVE_DAILY" -> {
                    vibrate()
                    DynamicToast.make(context, getString(R.string.toast_daily_reward)).show()
                }
                "com.melmeria.gipn.ACTION_ACTIVE_UPDATE" -> {
                    mGitHubRequests.makePromosUpdateRequest(mQueue, true)
                }
                "com.melmeria.gipn_ACTION_ACTIVE_RESIN" -> {
                    vibrate()
                    DynamicToast.make(context, getString(R.string.toast_resin)).show()
                }
                "com.melmeria.gipn.ACTION_ACTIVE_PARAMETRIC" -> {
                    vibrate()
                    DynamicToast.make(context, getString(R.string.toast_parametric)).show()
                }
                "com.melmeria.gipn.ACTION_EVENT" -> {
                    mGitHubRequests.makeEventUpdateRequest(mQueue, true)
                }
            }
        }
    }

    private fun initButtons() {
        // Each timer is keyed by its own Paper target key. timerStatus gives the state at
        // creation, and the listeners below follow later changes.
        val resinTimer = RPTimer2(PaperKeys.TIMER_RESIN_TARGET)
        val parametricTimer = RPTimer2(PaperKeys.TIMER_PARAMETRIC_TARGET)

        // Only ever sets VISIBLE; if a timer is inactive at start, the indicator keeps the
        // visibility set in the layout.
        if (resinTimer.timerStatus) binding.resinTimerStatus.visibility = View.VISIBLE
        if (parametricTimer.timerStatus) binding.parametricTimerStatus.visibility = View.VISIBLE

        resinTimer.setOnStatusChangeListener(object : RPTimer2.OnStatusChangeListener {
            override fun onStatusChange(status: Boolean) {
                if (status) {
                    binding.resinTimerStatus.visibility = View.VISIBLE
                } else {
                    binding.resinTimerStatus.visibility = View.INVISIBLE
                }
            }
        })

        parametricTimer.setOnStatusChangeListener(object : RPTimer2.OnStatusChangeListener {
            override fun onStatusChange(status: Boolean) {
                if (status) {
                    binding.parametricTimerStatus.visibility = View.VISIBLE
                } else {
                    binding.parametricTimerStatus.visibility = View.INVISIBLE
                }
            }
        })

        binding.constraintButtonResin.setOnClickListener {
            // Each click builds a new bottom sheet, but both sheets share the same resinTimer or
            // parametricTimer instance created once per initButtons call.
            val resinBottomFragment = RPBottomFragment2(R.layout.dialog_bottom_resin, resinTimer)
            resinBottomFragment.show(supportFragmentManager, "resin-bottom")
        }

        binding.constraintButtonTransformer.setOnClickListener {
            val parametricBottomFragment = RPBottomFragment2(R.layout.dialog_bottom_parametric, parametricTimer)
            parametricBottomFragment.show(supportFragmentManager, "parametric-bottom")
        }

        // Each link button hands off to URLs, passing the activity as the context.
        binding.constraintDailyButton.setOnClickListener {
            URLs.openDailyCheckIn(this)
        }
        binding.mainMapButton.setOnClickListener {
            URLs.openMap(this)
        }
        binding.mainMoeButton.setOnClickListener {
            URLs.openPaimonMoe(this)
        }
        binding.mainHoyolabButton.setOnClickListener {
            URLs.openHoylab(this)
        }
        binding.mainCalcButton.setOnClickListener {
            URLs.openCalculator(this)
        }
        binding.mainBuildsButton.setOnClickListener {
            URLs.openBuilds(this)
        }
        binding.mainSettingsButton.setOnClickListener {
            val settingsFragment = SettingsBottomFragment()
            settingsFragment.show(supportFragmentManager, "setting-fragment")
        }
        binding.mainThemeButton.setOnClickListener {
            // currentTheme is asserted non-null, and id 0 means light. For example, a tap while
            // light (id 0) switches to DarkTheme, and any other id switches back to LightTheme.
            // The tapped view is passed along with the new theme.
            if (ThemeManager.getInstance().currentTheme!!.id() == 0) {
                ThemeManager.getInstance().changeTheme(DarkTheme(), it)
            } else {
                ThemeManager.getInstance().changeTheme(LightTheme(), it)
            }
        }
    }

    private fun initRecyclers() {
        val recyclerViewEvent = findViewById<RecyclerView>(R.id.recycler_events)
        val recyclerViewCodes = findViewById<RecyclerView>(R.id.recycler_codes)
        val layoutManagerEvent = LinearLayoutManager(this)
        val layoutManagerCodes = LinearLayoutManager(this)
        recyclerViewEvent.layoutManager = layoutManagerEvent
        recyclerViewEvent.adapter = mEventAdapter
        recyclerViewCodes.layoutManager = layoutManagerCodes
        recyclerViewCodes.adapter = mPromosAdapter

        mEventAdapter.setOnItemClickListener(object : EventRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(event: Event) {
                URLs.openSite(this@MainActivity, event.url)
            }
        })

        mPromosAdapter.setOnItemClickListener(object : PromosRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int, promo: Promo) {
                // The sheet gets the promo and its adapter position, which it passes back into
                // each button callback.
                val promoBottomFragment = PromoBottomFragment(promo, position)
                promoBottomFragment.setOnItemClickListener(object : PromoBottomFragment.OnButtonsClickListener {
                    override fun onActivateButtonClick(position: Int) {
                        // Opens the redeem URL with the promo code appended, marks the row as
                        // activated, then closes the sheet.
                        URLs.openSite(this@MainActivity, Defaults.URL_REDEEM_CODE + promo.code)
                        mPromosAdapter.activatePromo(position)
                        promoBottomFragment.dismiss()
                    }

                    // Marks the row as activated without opening any page.
                    override fun onAlreadyButtonClick(position: Int) {
                        mPromosAdapter.activatePromo(position)
                        promoBottomFragment.dismiss()
                    }

                    // Only reopens the redeem page. The row state is unchanged and the sheet stays
                    // open.
                    override fun onReactivateButtonClick(position: Int) {
                        URLs.openSite(this@MainActivity, Defaults.URL_REDEEM_CODE + promo.code)
                    }
                })
                // Every promo sheet uses this same fragment tag.
                promoBottomFragment.show(supportFragmentManager, "gipn2.book.array.promos")
            }
        })

        mGitHubRequests.setOnEventRequestCompleteListener(object : JGRequests.OnEventRequestCompleteListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onEventRequestComplete(eventsArray: ArrayList<Event>, withToast: Boolean) {
                // The adapter gets the whole new list; withToast is true only for refreshes
                // started by the receiver.
                mEventAdapter.updateEvents(eventsArray)
                if (withToast) {
                    this@MainActivity.vibrate()
                    DynamicToast.make(
                        applicationContext,
                        getString(R.string.toast_new_event)
                    ).show()
                }
            }
        })

        mGitHubRequests.setOnPromosRequestCompleteListener(object : JGRequests.OnPromosRequestCompleteListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPromosRequestComplete(promoArray: ArrayList<Promo>, withToast: Boolean) {
                // Mirrors the event listener: replace the promo list, then give feedback only for
                // refreshes started by a broadcast.
                mPromosAdapter.updatePromos(promoArray)
                if (withToast) {
                    this@MainActivity.vibrate()
                    DynamicToast.make(
                        applicationContext,
                        getString(R.string.toast_new_promo)
                    ).show()
                }
            }
        })
    }

    private fun vibrate() {
        // From Android 12 (API 31) the default vibrator comes from VibratorManager; older versions
        // use the vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            ///noinspection deprecation
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        // One pulse of 500 ms at the device's default strength.
        val vibratorEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.vibrate(vibratorEffect)
    }

    companion object {
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        fun getStatusBarHeight(context: Context): Int {
            // Picks the landscape resource name whenever the orientation is not portrait, so a
            // landscape screen reads status_bar_height_landscape.
            val orientation = context.resources.configuration.orientation
            val identifier = context.resources.getIdentifier(
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    "status_bar_height"
                } else {
                    "status_bar_height_landscape"
                },
                "dimen", "android"
            )
            var result = 0
            // getIdentifier returns 0 when the system has no such dimen, so the method then
            // returns 0 and the top margin stays at 0 px.
            if (identifier > 0) {
                result = context.resources.getDimensionPixelSize(identifier)
            }
            return result
        }

        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        fun getNavigationBarHeight(context: Context): Int {
            val orientation = context.resources.configuration.orientation
            val identifier = context.resources.getIdentifier(
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    "navigation_bar_height"
                } else {
                    "navigation_bar_height_landscape"
                },
                "dimen", "android"
            )
            var result = 0
            if (identifier > 0) {
                result = context.resources.getDimensionPixelSize(identifier)
            }
            return result
        }
    }
}
