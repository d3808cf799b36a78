/*
 * Runs the main boards screen. onCreate sets up the toolbar, queries purchases, adds a banner ad,
 * wraps the content in a sliding left drawer and hosts a DraftsFragment whose floating button
 * creates boards. Drawer menu clicks are told apart by each item's icon resource and lead to
 * premium, night mode, sharing, about, e-mail and privacy pages. Back closes an open drawer first
 * and only asks to exit when it is closed. Users who have not upgraded may see the premium screen
 * on chosen app opens.
 */
package com.design.studio.ui.boards

import app.ads.BannerAdFragment as AdBannerFragment
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.design.studio.ui.about.AboutActivity
import com.design.studio.ui.profile.ProfileViewModel
import com.design.studio.view.MenuView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.logo.maker.studio.R
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import app.binding2.ActivityBoardsBinding
import app.drafts.DraftsFragment
import drawer.BaseDrawerActivity
import drawer.TransformationListener
import extensions.alertDialog
import extensions.negativeButton
import extensions.positiveButton
import extensions.sendEmail
import extensions.showListDialog
import extensions.addFragment
import extensions.logDebug
import extensions.openUrl
import extensions.shareText
import app.studio.listeners.DrawerMenuItem
import prefs.AppPreferences
import data.NightModeRepository as TemplateRepository
import app.ui.binding.Direction as ScrollDirection
import prefs.AppPreferences as NightModeStore
import transform.CornerRadiusTransformation
import extensions.dpToPx

class BoardsActivity : BaseDrawerActivity<ActivityBoardsBinding>() {

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
        const val INIT_MARKER = 0
    }

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Set only in onCreate. Back handling and every click handler read it, so none of them may run
     * before onCreate has built the drawer.
     */
    lateinit var slidingRootNav: SlidingRootNav
    private lateinit var draftsFragment: DraftsFragment
    /**
     * Replaced in onCreate by the six drawer entries; the click handler works from each item's
     * icon, not its position.
     */
    private var menuItems = ArrayList<DrawerMenuItem>()

    override fun createBinding(): ActivityBoardsBinding {
       return ActivityBoardsBinding.inflate(layoutInflater)
    }

    override fun handleBackPress() {
        Analytics.logBackPress()
        slidingRootNav.let {
            if (it.isMenuClosed) {
                val title = getString(R.string.action_exit)
                val message = getString(R.string.prompt_exit_app)
                // The exit prompt's positive button finishes the activity, and the negative one is
                // given no action.
                alertDialog(message, title) {
                    positiveButton(title) {
                        finish()
                    }
                    negativeButton(getString(R.string.action_not_now))
                }
            } else it.closeMenu(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.app_name)

        // The messaging token is only written to the debug log here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            logDebug("Token: $token", this)
        }

        // billingViewModel comes from the base activity, and purchases are queried on every
        // create.
        billingViewModel.queryPurchases()

        addFragment(
            R.id.bannerAdContainerView, AdBannerFragment.newInstance("boards", null)
        )

        // The drawer uses a drag distance of 200, scales the content to 90% and rounds its corners
        // by 10 dp turned into pixels. Taps on the content are blocked while the menu is open.
        slidingRootNav = SlidingRootNavBuilder(this)
            .withMenuLayout(R.layout.menu_left_drawer)
            .withContentClickableWhenMenuOpened(false)
            .withToolbarMenuToggle(binding.toolbar)
            .withDragDistance(200)
            .withRootViewScale(0.9f)
            .addDragListener(TransformationListener(this))
            .addRootTransformation(CornerRadiusTransformation(10.dpToPx()))
            .withGravity(SlideGravity.LEFT)
            .inject()

        draftsFragment = DraftsFragment().apply {
            // The fragment gets layout type 0 in its arguments and is added before the button and
            // scroll listeners below refer to it.
            arguments = Bundle().apply { putInt("LAYOUT_TYPE", 0) }
        }.also {
            addFragment(R.id.frameLayout, it)
        }
        binding.createBoardFab.setOnClickListener { draftsFragment.createBoard() }
        // Collapse the create button while the drafts list scrolls down
        draftsFragment.onBoardSelected = {
            if (it == ScrollDirection.DOWN) binding.createBoardFab.hide()
            else binding.createBoardFab.show()
        }

        // A tap on the blocking view closes the drawer only when it is open.
        binding.blockingView.setOnClickListener {
            slidingRootNav.let { if (!it.isMenuClosed) it.closeMenu(true) }
        }

        menuItems = arrayListOf(
            DrawerMenuItem(
                R.drawable.crown_24,
                getString(R.string.action_premium)
            ),
            DrawerMenuItem(
                R.drawable.ic_moon_24,
                getString(R.string.action_night_mode)
            ),
            DrawerMenuItem(
                R.drawable.ic_share_24,
                getString(R.string.action_invite)
            ),
            DrawerMenuItem(
                R.drawable.ic_info_24,
                getString(R.string.action_about_us)
            ),
            DrawerMenuItem(
                R.drawable.envelope_24,
                getString(R.string.action_contact_us)
            ),
            DrawerMenuItem(
                R.drawable.shield_check_24,
                getString(R.string.action_privacy_policy)
            )
        )
        findViewById<MenuView>(R.id.menuView).setMenuItems(
            R.layout.item_drawer_menu, menuItems
        ) { _, menuItem ->
            slidingRootNav.let { if (!it.isMenuClosed) it.closeMenu(true) }
            // Items are matched by icon, so each icon must stay unique; an icon with no branch
            // here only closes the drawer.
            when (menuItem.icon) {
                R.drawable.crown_24 -> {
                    billingViewModel.startPremiumActivity(this)
                    Analytics.logEvent("upgrade")
                }
                R.drawable.ic_moon_24 -> {
                    Analytics.logEvent("night_mode")
                    // The dialog lists the modes in the same order as nightModes, so the picked id
                    // indexes straight back to its mode. The choice is saved, then applied
                    // app-wide and logged.
                    TemplateRepository.getNightModes(this).let { nightModes ->
                        showListDialog(
                            this,
                            getString(R.string.action_night_mode),
                            nightModes.map { DrawerMenuItem(0, it.title) }
                        ) { id, _ ->
                            val modeItem = nightModes[id]
                            NightModeStore.save(modeItem)
                            AppCompatDelegate.setDefaultNightMode(modeItem.mode)
                            Analytics.logNightMode(modeItem.title)
                        }
                    }
                }
                R.drawable.ic_share_24 -> {
                    Analytics.logEvent("share_app")
                    shareText(
                        this,
                        getString(R.string.msg_invitation)
                    )
                }
                R.drawable.ic_info_24 -> {
                    Analytics.logEvent("about_us")
                    startActivity(Intent(this, AboutActivity::class.java))
                }
                R.drawable.envelope_24 -> {
                    Analytics.logEvent("support")
                    sendEmail(this,
                        getString(R.string.feedback_email)
                    )
                }
                R.drawable.shield_check_24 -> {
                    Analytics.logEvent("privacy_policy")
                    openUrl(this, getString(R.string.url_privacy_policy))
                }
            }
        }
        // The version label is a fixed string, not read from the build.
        findViewById<TextView>(R.id.appVersionTv).text = "1.1.63"
        // Offer premium to non-upgraded users every N-th app open
        if (!AppPreferences.preferences.getBoolean("Pref.IsUpgraded", false)) {
            // Remote config gives the period as a Long, and an open count that is a multiple of it
            // shows premium. For example, with a period of 3, counts 0, 3 and 6 show it and 4 does
            // not.
            val forcePremiumIteration = Firebase.remoteConfig["force_premium_iteration"].asLong()
            if (AppPreferences.preferences.getInt("AppOpenCount", 0) % forcePremiumIteration == 0L) {
                // Posted on the main looper, so the premium screen starts about 600 ms later,
                // after onCreate has returned, rather than during it.
                Handler(Looper.getMainLooper()).postDelayed({
                    billingViewModel.startPremiumActivity(this)
                }, 600L)
            }
        }
    }
}
