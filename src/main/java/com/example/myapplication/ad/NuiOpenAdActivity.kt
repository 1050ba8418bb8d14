/*
 * Hosts an app-open ad as its own screen, started by MyApplication when the app returns to the
 * foreground. It shows its layout, then asks the shared AppOpenAdHolder to display an available
 * ad, and closes itself once the completion callback runs.
 */
package com.example.myapplication.ad

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AppOpenAdHolder
import com.example.myapplication.R
import com.example.myapplication.databinding.ActivityOpenAdBinding

class NuiOpenAdActivity : AppCompatActivity() {

    lateinit var binding: ActivityOpenAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then bound, so the binding refers to the same views passed
        // to setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_open_ad, null, false)
        binding = ActivityOpenAdBinding.bind(rootView)
        setContentView(rootView)
        AppOpenAdHolder.getInstance().showIfAvailable(
            activity = this,
            onShowAdCompleteListener = {
                finish()
            }
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
