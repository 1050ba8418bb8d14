package com.example.myapplication.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.SplashListener
import app.billing.SplashKeepCondition
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Install splash screen FIRST
        val splash = installSplashScreen()

        // super.onCreate is called only after install().
        super.onCreate(savedInstanceState)

        // Keep the splash screen up while the condition holds
        val keepOnScreen = SplashKeepCondition(5)
        splash.setKeepOnScreenCondition(keepOnScreen)
        // Listen for the splash exit
        splash.setOnExitAnimationListener(SplashListener(this))
    }

}
