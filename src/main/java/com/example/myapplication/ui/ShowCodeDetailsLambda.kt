/*
 * Fills ShowCodeActivity's detail views for its current code. It shows a country logo chosen from
 * the raw value, then the actions for the code type, then the rest through bindDetails. It reads
 * activity.myCode, so that code must be loaded before this runs.
 */
package com.example.myapplication.ui

import android.view.View
import app.barcode.util.BarcodeUtils
import com.bumptech.glide.Glide
import com.example.myapplication.core.entity.ActionType
import kotlinx.coroutines.CoroutineScope

class ShowCodeDetailsLambda(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Touches views directly, so it must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The pair holds a file path and a resource id for the raw value's prefix, and either part
        // may be null.
        val (iconPath, iconRes) = BarcodeUtils.getCountryPrefix(
            activity.myCode.rawValue
        )

        // A file path takes priority over a resource id. With neither, the logo is INVISIBLE, so
        // it still keeps its layout space.
        if (iconPath != null) {
            activity.binding.ivCountry.visibility = View.VISIBLE

            Glide.with(activity.binding.ivCountry)
                .load(iconPath)
                .into(activity.binding.ivCountry)
        } else if (iconRes != null) {
            activity.binding.ivCountry.visibility = View.VISIBLE

            activity.binding.ivCountry.setImageResource(iconRes)
        } else {
            activity.binding.ivCountry.visibility = View.INVISIBLE

        }

        val actions = BarcodeUtils.getActionsForType(activity.myCode.codeType)

        // The whole list is replaced, so a full dataset refresh is signalled.
        (activity.adapter.actionTypes as ArrayList<ActionType>).apply {
            clear()
            addAll(actions)

            activity.adapter.notifyDataSetChanged()
        }

        activity.bindDetails()
    }
}
