/*
 * Renders one page of a three-page user guide, chosen by the "position" fragment argument.
 * onViewCreated finds each child view by id, builds the binding from those views, and logs a
 * "fire_show" event with the position. It then picks the image, title, description, highlighted
 * dot and visible controls for that position. Any position other than 1 or 2 renders as page 0.
 * The next and start buttons are wired to GuideClickListener with actions 0 and 1.
 */
package com.example.myapplication.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsHolder
import com.airbnb.lottie.LottieAnimationView
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentGuideBinding
import views.ViewFinder

class UserGuideFragment : Fragment(R.layout.fragment_guide) {

    /**
     * Assigned in onViewCreated, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGuideBinding
    /**
     * Stays 0 until onViewCreated reads the argument.
     */
    var position = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Looks up a required child view and fails with its resource name when it is missing.
        fun requireChild(id: Int): View =
            ViewFinder.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If any of these ids is missing from the layout, this throws NullPointerException naming
        // the resource, so the failure happens here instead of at a later use.
        val dot0 = requireChild(R.id.dot_0)
        val dot1 = requireChild(R.id.dot_1)
        val dot2 = requireChild(R.id.dot_2)
        val ivImage = requireChild(R.id.iv_image) as ImageView
        val lavSwipeLeft = requireChild(R.id.lav_swipe_left) as LottieAnimationView
        // ll_dots is only checked for presence and type; its reference is not kept or passed to
        // the binding.
        requireChild(R.id.ll_dots) as LinearLayout
        val tvDesc = requireChild(R.id.tv_desc) as TextView
        val tvNext = requireChild(R.id.tv_next) as TextView
        val tvStart = requireChild(R.id.tv_start) as TextView
        val tvTitle = requireChild(R.id.tv_title) as TextView
        // The root of this layout is a ConstraintLayout.
        view as ConstraintLayout
        binding = FragmentGuideBinding(dot0, dot1, dot2, ivImage, lavSwipeLeft, tvDesc, tvNext, tvStart, tvTitle)
        // With no arguments bundle this falls back to 0, and Bundle.getInt also returns 0 for a
        // missing key, so both cases show the first page.
        position = arguments?.getInt("position") ?: 0

        val analytics = AnalyticsHolder.fireBaseAnalytics
        val params = Bundle()
        params.putString("fragment", "UserGuideFragment")
        params.putInt("position", position)
        analytics.logEvent("fire_show", params)

        // Example: position 2 selects image_user_guidance_2, while position 5 falls to else and
        // shows page 0's image. The title and description below follow the same mapping.
        binding.image.setImageResource(
            when (position) {
                1 -> R.mipmap.image_user_guidance_1
                2 -> R.mipmap.image_user_guidance_2
                else -> R.mipmap.image_user_guidance_0
            }
        )
        binding.title.setText(
            when (position) {
                1 -> R.string.user_guidance_title_1
                2 -> R.string.user_guidance_title_2
                else -> R.string.user_guidance_title_0
            }
        )
        binding.description.setText(
            when (position) {
                1 -> R.string.user_guidance_describe_1
                2 -> R.string.user_guidance_describe_2
                else -> R.string.user_guidance_describe_0
            }
        )

        // Seed every dot as inactive, then mark the current page.
        val inactive = ColorStateList.valueOf(requireContext().getColor(R.color.bg_gray))
        val active = ColorStateList.valueOf(requireContext().getColor(R.color.color_primary))

        binding.dot0.backgroundTintList = inactive
        binding.dot1.backgroundTintList = inactive
        binding.dot2.backgroundTintList = inactive

        // Page 2 is the last page: it hides next and the swipe hint and shows start, while pages 0
        // and 1 do the reverse. INVISIBLE, unlike GONE, keeps the hidden view's layout space.
        when (position) {
            1 -> {
                binding.dot1.backgroundTintList = active
                binding.next.visibility = View.VISIBLE
                binding.start.visibility = View.INVISIBLE
                binding.lavSwipeLeft.visibility = View.VISIBLE
            }
            2 -> {
                binding.dot2.backgroundTintList = active
                binding.next.visibility = View.INVISIBLE
                binding.start.visibility = View.VISIBLE
                binding.lavSwipeLeft.visibility = View.INVISIBLE
            }
            else -> {
                binding.dot0.backgroundTintList = active
                binding.next.visibility = View.VISIBLE
                binding.start.visibility = View.INVISIBLE
                binding.lavSwipeLeft.visibility = View.VISIBLE
            }
        }

        // Both buttons use the same listener class, told apart only by the second argument: 0 for
        // next and 1 for start.
        binding.next.setOnClickListener(GuideClickListener(this, 0))
        binding.start.setOnClickListener(GuideClickListener(this, 1))
    }
}
