/*
 * Base for dialogs that inflate one layout resource, given by id, and then let the subclass wire
 * up its views. The view is inflated against the container without being attached, and initView
 * runs once for each created view, after the framework's own onViewCreated work.
 */
package com.example.myapplication.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog fragment that shows [layoutId] and sets up its views in [initView]. */
abstract class BaseDialog(private val layoutId: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()
}
