package com.example.myapplication.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.SplashListener
import app.billing.MultiPurposeHandler
import splashscreen.SplashScreenApi31Helper
import splashscreen.SplashScreenHelper

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Install splash screen FIRST
        val splash: SplashScreenHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31Helper(this)
        } else {
            SplashScreenHelper(this)
        }
        splash.install()

        // super.onCreate is called only after install().
        super.onCreate(savedInstanceState)

        // Keep the splash screen up while the condition holds
        val keepOnScreen = MultiPurposeHandler(5)
        splash.setKeepOnScreenCondition(keepOnScreen)
        // Listen for the splash exit
        splash.setOnExitListener(SplashListener(this, 15))
    }

}
