package com.example.myapplication.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.databinding.ActivityStartBinding

class GuideStartActivity : AppCompatActivity() {

    lateinit var binding: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Privacy and terms open their pages; start plays the welcome animation, then the
        // language screen.
        binding.tvPrivacy.setOnClickListener(WelcomeClickListener(this, 1))

        binding.tvStart.setOnClickListener(WelcomeClickListener(this, 0))

        binding.tvTerms.setOnClickListener(WelcomeClickListener(this, 2))
    }
}
