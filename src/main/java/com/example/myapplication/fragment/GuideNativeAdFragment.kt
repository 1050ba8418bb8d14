/*
 * Shows a full-screen guide page that hosts a native ad. The layout is bound by hand, the swipe
 * animation and the next button get guide click listeners, and a NativeAdLoader supplied from
 * outside fills the ad layout. The loader must be set before onViewCreated for its ad views to be
 * bound; if it is null, nothing is bound. When the view is destroyed, the loader's native ad is
 * destroyed and cleared.
 */
package com.example.myapplication.fragment

import app.ads.NativeAdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentGuideNativeFullBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import views.ViewLookup

class GuideNativeAdFragment : Fragment(R.layout.fragment_guide_native_full) {
    private lateinit var binding: FragmentGuideNativeFullBinding
    /**
     * The host sets this from outside. If it stays null, no ad is bound and nothing is released.
     */
    var nativeAdLoader: NativeAdLoader? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Bind the layout by hand; a missing required view fails with its resource name
        val view = layoutInflater.inflate(R.layout.fragment_guide_native_full, null, false)
        val swipeLeft = ViewLookup.findChildViewById(R.id.lav_swipe_left, view) as LottieAnimationView?
                ?: throw missingView(view, R.id.lav_swipe_left)
        val adView = ViewLookup.findChildViewById(R.id.layout_ad, view)
                ?: throw missingView(view, R.id.layout_ad)
        // The ad sub-views are looked up only to check that they exist, and the results are
        // dropped. The binding keeps just the root, the swipe view, the ad container and the next
        // button.
        ViewLookup.findChildViewById(R.id.ad_app_icon, adView) as ImageView?
                ?: throw missingView(adView, R.id.ad_app_icon)
        ViewLookup.findChildViewById(R.id.ad_badge, adView) as TextView?
                ?: throw missingView(adView, R.id.ad_badge)
        ViewLookup.findChildViewById(R.id.ad_body, adView) as TextView?
                ?: throw missingView(adView, R.id.ad_body)
        ViewLookup.findChildViewById(R.id.ad_call_to_action, adView) as Button?
                ?: throw missingView(adView, R.id.ad_call_to_action)
        ViewLookup.findChildViewById(R.id.ad_headline, adView) as TextView?
                ?: throw missingView(adView, R.id.ad_headline)
        ViewLookup.findChildViewById(R.id.ad_media, adView) as MediaView?
                ?: throw missingView(adView, R.id.ad_media)
        ViewLookup.findChildViewById(R.id.cl_action, adView) as ConstraintLayout?
                ?: throw missingView(adView, R.id.cl_action)
        // The ad container must be a ConstraintLayout; any other type makes this cast throw a
        // ClassCastException.
        val adRoot = adView as ConstraintLayout
        ViewLookup.findChildViewById(R.id.native_ad_view, adView) as NativeAdView?
                ?: throw missingView(adView, R.id.native_ad_view)
        val tvNext = ViewLookup.findChildViewById(R.id.tv_next, view) as TextView?
                ?: throw missingView(view, R.id.tv_next)

        binding = FragmentGuideNativeFullBinding(view as ConstraintLayout, swipeLeft, adRoot, tvNext)
        // The second argument is 0 for the swipe animation and 1 for the next button, so the same
        // listener type handles both taps apart.
        swipeLeft.setOnClickListener(GuideButtonClickListener(this, 0))
        binding.tvNext.setOnClickListener(GuideButtonClickListener(this, 1))
        return binding.root
    }

    /**
     * This builds the exception but does not throw it, so callers write throw missingView(...).
     * getResourceName itself throws Resources.NotFoundException if the id has no resource name.
     */
    private fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying and nulling the ad here ties its lifetime to this view.
        nativeAdLoader?.apply {
            nativeAd?.destroy()
            nativeAd = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // binding was assigned in onCreateView, which runs before this method.
            nativeAdLoader?.bindAdViews(binding.adLayout)
        } catch (t: Throwable) {
            // Failures while showing the ad are ignored
        }
    }
}
