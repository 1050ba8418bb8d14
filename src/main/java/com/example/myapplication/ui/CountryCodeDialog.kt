/*
 * Bottom sheet that shows the CountryAndTypeAdapter list and always opens fully expanded. The
 * overridden setContentView takes the BottomSheetBehavior from the content view's parent. The init
 * block calls it, so mBehavior is ready before show() or getBehavior() reads it.
 */
package com.example.myapplication.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ads.CountryPickListener
import app.callbacks.AdCloseCallback
import app.codelist.CountryAndTypeAdapter
import com.example.myapplication.databinding.DialogCountryCodeBinding
import com.example.myapplication.fragment.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CountryCodeDialog(activity: Activity, val listener: CountryPickListener) :
        BottomSheetDialog(activity) {

    private lateinit var adapter: CountryAndTypeAdapter

    private lateinit var binding: DialogCountryCodeBinding

    /**
     * Stays unset until setContentView runs, and reading it earlier throws.
     */
    private lateinit var mBehavior: BottomSheetBehavior<FrameLayout>

    override fun getBehavior(): BottomSheetBehavior<FrameLayout> = mBehavior

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The cast expects the FrameLayout that BottomSheetDialog wraps the content in, and fails
        // for any other parent.
        val bottomSheet = view.getParent() as FrameLayout
        mBehavior = BottomSheetBehavior.from(bottomSheet)
        // With skipCollapsed set, a sheet that is hidden from the expanded state goes straight to
        // hidden instead of stopping at collapsed.
        mBehavior.setSkipCollapsed(true)
    }

    override fun show() {
        super.show()
        // Expanding after super.show() makes the sheet open at full height rather than at peek
        // height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    init {
        binding = DialogCountryCodeBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.getRoot())
        adapter = CountryAndTypeAdapter(activity, AdCloseCallback(this, 2))
        binding.rvCountryCode.setAdapter(adapter)
        binding.rvCountryCode.setLayoutManager(LinearLayoutManager(context))
        binding.ivClose.setOnClickListener(ActionClickListener(this, 1))
    }
}
