package com.example.myapplication.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.databinding.ActivityStartBinding
import app.ui.AppUtils

class GuideStartActivity : AppCompatActivity() {

    lateinit var binding: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The privacy, start and terms links all lead to the same permission screen, so any of
        // them moves the guide forward.
        binding.tvPrivacy.setOnClickListener {
            AppUtils.launch<GuidePermissionActivity>(this)
        }

        binding.tvStart.setOnClickListener {
            AppUtils.launch<GuidePermissionActivity>(this)
        }

        binding.tvTerms.setOnClickListener {
            AppUtils.launch<GuidePermissionActivity>(this)
        }
    }
}
