/*
 * Shows one page of a multi-page user guide, choosing its image and text from a "position"
 * argument. Each time the view is created it logs a "fire_show" analytics event carrying the
 * fragment name and that position.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsHolder
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentUserGuidanceBinding

class UserGuidanceFragment : Fragment(R.layout.fragment_user_guidance) {

    /**
     * Nullable and cleared in onDestroyView so the fragment does not keep the destroyed view
     * hierarchy alive.
     */
    private var binding: FragmentUserGuidanceBinding? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentUserGuidanceBinding.bind(view)
        // A missing arguments bundle or key gives 0, which selects the first page.
        val imType = arguments?.getInt("position") ?: 0
        val event=AnalyticsHolder.fireBaseAnalytics

        val bundle = Bundle().apply {
            putString("fragment", "UserGuidanceFragment")
            putInt("position", imType)
        }
        event.logEvent("fire_show", bundle)
        binding!!.image.setImageResource(when (imType) {
            1 -> R.mipmap.image_user_guidance_1
            2 -> R.mipmap.image_user_guidance_2
            else -> R.mipmap.image_user_guidance_0
        })
        // INVISIBLE keeps each view's space, so the layout does not shift between pages. For
        // example, position 2 shows image_user_guidance_2, title2 and describe2. Any other value,
        // such as 5, shows image 0 but hides all six text views.
        binding!!.title0.visibility = if (imType == 0) { View.VISIBLE } else { View.INVISIBLE }
        binding!!.title1.visibility = if (imType == 1) { View.VISIBLE } else { View.INVISIBLE }
        binding!!.title2.visibility = if (imType == 2) { View.VISIBLE } else { View.INVISIBLE }
        binding!!.describe0.visibility = if (imType == 0) { View.VISIBLE } else { View.INVISIBLE }
        binding!!.describe1.visibility = if (imType == 1) { View.VISIBLE } else { View.INVISIBLE }
        binding!!.describe2.visibility = if (imType == 2) { View.VISIBLE } else { View.INVISIBLE }
    }
}
