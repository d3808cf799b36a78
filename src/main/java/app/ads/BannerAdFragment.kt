package app.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseFragment
import app.binding2.BannerAdBase
import app.network.RequestThrottle
import com.logo.maker.studio.R
import java.util.concurrent.TimeUnit

/**
 * Fragment that shows a single banner ad view, loaded at most once every two hours per screen.
 */
class BannerAdFragment : BaseFragment<BannerAdBase>() {
    /**
     * Throttle, lifecycle and unit id are set here, once the binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adView = binding.adView
        val lifecycle = viewLifecycleOwner.lifecycle
        val screenName = arguments?.getString("SCREEN_NAME")
        val bannerId = arguments?.getString("BANNER_ID")
        // One preferences file per screen name, so each screen keeps its own throttle state; a
        // null name gives the file "BannerAd-null".
        val sharedPreferences =
            adView.context.getSharedPreferences("BannerAd-$screenName", DEFAULT_FLAGS)
        // Throttle window of two hours, stored in that screen's preferences.
        adView.rateLimit = RequestThrottle(2, TimeUnit.HOURS, sharedPreferences)
        // The view gets the lifecycle events of this fragment's view.
        lifecycle.addObserver(adView)
        adView.lifecycle = lifecycle
        // With no bannerId argument, the view keeps its own ad unit id.
        bannerId?.let { adView.adUnitId = it }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BannerAdBase {
        // Not attached here; the fragment manager adds the returned view.
        return DataBindingUtil.inflate(
            inflater, R.layout.fragment_banner_ad, container, false
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.adView.setPremiumPurchased(isLoading)
    }

    object Factory {
        /**
         * Creates a new instance of this fragment with the given arguments.
         *
         * @param screenName name of the screen, used for the rate-limit preferences.
         * @param bannerId banner ad unit id; when null the view keeps its own.
         *
         * @return A new instance of fragment BannerAdFragment.
         */
        @JvmStatic
        fun newInstance(screenName: String?, bannerId: String?): BannerAdFragment {
            val fragment = BannerAdFragment()
            val args = Bundle()
            // Keys must match the ones read in onViewCreated.
            args.putString("BANNER_ID", bannerId)
            args.putString("SCREEN_NAME", screenName)
            fragment.setArguments(args)
            return fragment
        }
    }

    companion object {
        /** See [Factory.newInstance]. */
        @JvmStatic
        fun newInstance(screenName: String?, bannerId: String?): BannerAdFragment = Factory.newInstance(screenName, bannerId)

        /**
         * 0 is the value of Context.MODE_PRIVATE.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
