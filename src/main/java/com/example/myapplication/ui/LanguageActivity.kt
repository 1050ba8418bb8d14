package com.example.myapplication.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.example.myapplication.R
import com.example.myapplication.databinding.ActivityLanguageBinding
import app.ads.AppOpenAdHolder
import app.ads.NativeAdLoader
import app.ui.AppUtils
import app.ui.LocaleHelper
import com.example.myapplication.fragment.ActionClickListener

/**
 * Language selection screen.
 */
class LanguageActivity : AppCompatActivity() {

    lateinit var binding: ActivityLanguageBinding
    lateinit var adapter: LanguageAdapter
    private var adHelper: NativeAdLoader? = null
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. Initialize Language List

        val languages = ArrayList<String>()
        // Add all supported languages
        languages.addAll(LocaleHelper.supportedLanguages)

        // 2. Move current language to the front
        val currentLang = resources.configuration.locale.language
        // Only the language code is compared, so the locale's region is ignored. If the language
        // is not in the list, the order stays unchanged.
        val index = languages.indexOfFirst { it == currentLang }
        if (index >= 0) {
            val item = languages.removeAt(index)
            // The current language becomes the first cell of the two-column grid.
            languages.add(0, item)
        }


        // 3. Setup Adapter
        adapter = LanguageAdapter(this, languages)
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.layoutManager = GridLayoutManager(this, 2)

        // 4. Confirm Language and Start Guide
        // An invisible view gets no clicks, so Next works only after the 1.8 s reveal.
        binding.tvNext.setOnClickListener(ActionClickListener(this, 3))

        // 5. Load Native Ad
        adHelper = NativeAdLoader(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            binding.adContainer,
        )

        // 6. Initial State: Show progress, hide Go button
        binding.pbLoading.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it appears.
        binding.tvNext.visibility = View.INVISIBLE

        // 7. Reveal the Go button after a short delay
        binding.tvNext.postDelayed({
            binding.pbLoading.visibility = View.GONE
            binding.tvNext.visibility = View.VISIBLE
        }, 1800L)

        // 8. Preload ads
        AppOpenAdHolder.getInstance().loadAdFromContext(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops anything queued on this activity's handler so none of it runs after destruction.
        handler.removeCallbacksAndMessages(null)
        adHelper?.destroy()
    }

    override fun onResume() {
        super.onResume()
        adHelper?.start()
    }

    /**
     * Back asks for confirmation. Continue does nothing, and only Exit runs the default back
     * handling.
     */
    override fun onBackPressed() {
        AppUtils.showConfirmDialog(
            this,
            R.string.exit_app_title,
            R.string.btn_continue,
            {},
            R.string.exit,
            { super.onBackPressed() },
        )
    }
}
