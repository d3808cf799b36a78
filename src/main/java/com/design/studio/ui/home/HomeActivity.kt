/*
 * The home screen. It switches one frame between a templates tab and a drafts tab, and hosts a
 * sliding left drawer menu, a banner ad and a create button that opens the presets screen.
 * onCreate builds the drawer and stores it in slidingRootNav, which the back handler and the
 * drawer click handler both read. Drawer entries are identified by their icon resource id, which
 * the click handler matches on. Back goes from drafts to templates. On templates it closes an open
 * drawer, or asks to confirm exit when the drawer is closed. 800 ms after creation a premium
 * prompt may open.
 */
package com.design.studio.ui.home

import app.billing.BillingViewModel
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.ads.BannerAdFragment
import app.dialogs.AlertDialog
import analytics.CompositeTracker
import adapters.BindingAdapters
import com.design.studio.ui.about.AboutActivity
import com.design.studio.ui.premium.PremiumActivity
import com.design.studio.ui.premium.PremiumNonBuyerActivity
import com.design.studio.ui.profile.ProfileViewModel
import com.design.studio.view.MenuView
import com.logo.maker.studio.R
import data.NightModeRepository
import app.binding2.ActionSheetBinding as ActivityHomeBinding
import dialogs.DialogHelper
import app.drafts.DraftsFragment
import extensions.addFragment
import app.ui.base.BaseBindingFragment
import helpers.AdsHelper
import app.ui.home.BaseHomeActivity
import home.HomeDrawerListener
import app.studio.listeners.DrawerMenuItem
import prefs.AppPreferences as Prefs
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import premium.PremiumHelper
import app.template.repository.TemplatesFragment
import transform.ShadowTransformation
import java.util.ArrayList

class HomeActivity : BaseHomeActivity<ActivityHomeBinding>(){

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Assigned in onCreate from builder.inject(); reading it before that throws, so back presses
     * and drawer clicks depend on onCreate having run.
     */
    lateinit var slidingRootNav: SlidingRootNav


    private var menuItems = ArrayList<DrawerMenuItem>()

    /**
     * Lazy, so every access returns the same instance; showTab and handleBack compare
     * currentFragment against these values.
     */
    @JvmField val templatesFragment = lazy { TemplatesFragment() }

    @JvmField val boardsFragment = lazy {
        val boardsFragment = DraftsFragment()
        val args = Bundle()
        args.putInt("LAYOUT_TYPE", 0)
        boardsFragment.arguments = args
        boardsFragment
    }

    /**
     * The fragment last shown by showTab; it stays null until onCreate shows the templates tab.
     */
    private var currentFragment: Fragment? = null

    override fun createBinding(): ActivityHomeBinding
    {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun handleBack()
    {
        CompositeTracker.trackBack()
        // Priority order: leave drafts for templates first, then confirm exit if the drawer is
        // closed, otherwise just close the drawer.
        if (currentFragment == boardsFragment.value)
        {
            showTab(templatesFragment.value)
        }
        else if (slidingRootNav.isMenuClosed)
        {
            DialogHelper.alertDialog(
                this,
                getString(R.string.prompt_exit_app),
                getString(R.string.action_exit),
                false,
                ExitConfirmDialog(this)
            )
        }
        else
        {
            slidingRootNav.closeMenu(true)
        }
    }

    fun showTab(fragment: BaseBindingFragment<*>)
    {
        // Asking for the tab already shown does nothing, so the fragment is not added again.
        // Exactly one of the two footer views is marked selected for either tab.
        if (currentFragment != fragment)
        {
            currentFragment = fragment
            addFragment(R.id.frameLayout, fragment)
            binding.footerLayout.isSelected =
                fragment == templatesFragment.value
            binding.containerLayout.isSelected =
                fragment == boardsFragment.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setTitle(getString(R.string.app_name))
        mainViewModel.queryPurchases()
        addFragment(
            R.id.bannerAdContainerView,
            BannerAdFragment.Factory.newInstance("boards", null)
        )
        val builder = SlidingRootNavBuilder(this)
        builder.withMenuLayout(R.layout.menu_left_drawer)
        builder.withToolbarMenuToggle(binding.toolbar)
        builder.withDragDistance(200)
        builder.withRootViewScale(0.9f)
        builder.withMenuOpened(false)
        builder.addDragListener(HomeDrawerListener(this))
        builder.addRootTransformation(ShadowTransformation(BindingAdapters.dpToPx(10)))
        builder.withGravity(SlideGravity.LEFT)
        // inject() attaches the drawer to this activity and returns its controller; it must run
        // before any code touches slidingRootNav.
        slidingRootNav = builder.inject()
        showTab(templatesFragment.value)
        binding.footerLayout.setOnClickListener { openTemplates() }
        binding.containerLayout.setOnClickListener { openDesigns() }
        binding.actionButton.setOnClickListener {
            startActivity(Intent(this, com.design.studio.ui.boards.presets.PresetsActivity::class.java))
            CompositeTracker.trackCreateBoard()
        }
        binding.dividerView.setOnClickListener { openMenu() }

        // The first argument of each item is its icon resource, which DrawerMenuClickHandler reads
        // back as item.id. Changing an icon here means changing the matching branch there.
        menuItems = ArrayList(
            listOf(
            DrawerMenuItem(R.drawable.crown_24, getString(R.string.action_premium)),
            DrawerMenuItem(R.drawable.ic_moon_24, getString(R.string.action_night_mode)),
            DrawerMenuItem(R.drawable.ic_share_24, getString(R.string.action_invite)),
            DrawerMenuItem(R.drawable.ic_info_24, getString(R.string.action_about_us)),
            DrawerMenuItem(R.drawable.envelope_24, getString(R.string.action_contact_us)),
            DrawerMenuItem(R.drawable.shield_check_24, getString(R.string.action_privacy_policy))
        )
        )

        val menuView = findViewById<MenuView>(R.id.menuView)
        menuView.setMenuItems(R.layout.item_drawer_menu, menuItems, DrawerMenuClickHandler(this))

        val appVersionTv = findViewById<TextView>(R.id.appVersionTv)
        appVersionTv.text = "1.1.63"

        // Runs PremiumPromptTask once, 800 ms after creation.
        BindingAdapters.runDelayed(this, 800L, PremiumPromptTask(this))
    }

    /**
     * Decides whether to open the premium screen on this launch, skipping users whose
     * Pref.IsUpgraded flag is set.
     */
    private class PremiumPromptTask(val activity: HomeActivity) : () -> Unit
    {
        override fun invoke()
        {
            if (!Prefs.preferences.getBoolean("Pref.IsUpgraded", false))
            {
                // Prompt on every n-th app open, n taken from remote config
                val iteration = AdsHelper.getConfigValue(AdsHelper.remoteConfig(), "force_premium_iteration").asLong()
                // A config value of 0 turns the prompt off and also avoids dividing by zero. With
                // a value of 3, opens 3, 6, 9… prompt, and so does a missing count, since it
                // defaults to 0. When it fires, the premium screen opens a further 600 ms later.
                if (iteration != 0L && Prefs.preferences.getInt("AppOpenCount", 0) % iteration == 0L)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { BillingViewModel.startPremiumActivity(activity) }, 600L
                    )
            }
        }

    }

    /**
     * Handles drawer taps. It closes the drawer if it is open, then acts on the item's icon id;
     * the Int argument is not read.
     */
    private class DrawerMenuClickHandler(private val activity: HomeActivity) :
        (Int, DrawerMenuItem) -> Unit
    {
        override fun invoke(argValue: Int, item: DrawerMenuItem)
        {
            if (!activity.slidingRootNav.isMenuClosed)
            {
                activity.slidingRootNav.closeMenu(true)
            }
            when (item.id)
            {
                R.drawable.shield_check_24 ->
                {
                    CompositeTracker.trackDrawer("privacy_policy")
                    AdsHelper.openUrl(activity, activity.getString(R.string.url_privacy_policy))
                }

                R.drawable.ic_info_24 ->
                {
                    CompositeTracker.trackDrawer("about_us")
                    activity.startActivity(Intent(activity, AboutActivity::class.java))
                }

                R.drawable.envelope_24 ->
                {
                    CompositeTracker.trackDrawer("support")
                    DialogHelper.sendEmail(activity, activity.getString(R.string.feedback_email))
                }

                R.drawable.ic_moon_24 ->
                {
                    CompositeTracker.trackDrawer("night_mode")
                    val nightModes = NightModeRepository.getNightModes(activity)
                    // The dialog rows reuse DrawerMenuItem with id 0 and the mode titles only.
                    // NightModePicker gets the same nightModes list, so a chosen row can be mapped
                    // back to its mode.
                    DialogHelper.showListDialog(activity, activity.getString(R.string.action_night_mode), nightModes.map { DrawerMenuItem(0, it.title) }, NightModePicker(nightModes))
                }

                R.drawable.crown_24 ->
                {
                    val viewModel = activity.mainViewModel
                    activity.startActivity(
                        Intent(
                            activity,
                            if (PremiumHelper.isNonBuyer()) PremiumNonBuyerActivity::class.java else PremiumActivity::class.java
                        )
                    )
                    CompositeTracker.trackDrawer("upgrade")
                }

                R.drawable.ic_share_24 ->
                {
                    CompositeTracker.trackDrawer("share_app")
                    AdsHelper.shareText(
                        activity,
                        activity.getString(R.string.msg_invitation)
                    )
                }

                else ->{}
            }
        }

    }

    /**
     * Adds the buttons to the exit prompt. "Not now" only closes the dialog, while the exit button
     * finishes the activity through HomeExitListener.
     */
    private class ExitConfirmDialog(private val activity: HomeActivity) :
        (AlertDialog) -> Unit
    {
        override fun invoke(v : AlertDialog)
        {
            DialogHelper.negativeButton(
                v,
                activity.getString(R.string.action_not_now)
            )
            DialogHelper.positiveButton(
                v,
                activity.getString(R.string.action_exit),
                HomeExitListener(activity)
            )
        }

    }



    private fun openDesigns()
    {
        showTab(boardsFragment.value)
    }

    private fun openTemplates()
    {
        showTab(templatesFragment.value)
    }

    private fun openMenu()
    {
        slidingRootNav.openMenu(true)
    }

    companion object
}
