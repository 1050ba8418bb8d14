package com.example.myapplication.ui

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import repository.CodeRepository

class LoadCodeImageLambda(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Touches views directly, so it must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val (iconPath, iconRes) = CodeRepository.getImage(
            activity.myCode.rawValue
        )

        // A file path takes priority over a resource id. With neither, the logo is INVISIBLE, so
        // it still keeps its layout space.
        if (iconPath != null) {
            activity.binding.logoImage.visibility = View.VISIBLE

            Glide.with(activity.binding.logoImage)
                .load(iconPath)
                .into(activity.binding.logoImage)
        } else if (iconRes != null) {
            activity.binding.logoImage.visibility = View.VISIBLE

            activity.binding.logoImage.setImageResource(iconRes)
        } else {
            activity.binding.logoImage.visibility = View.INVISIBLE

        }

        val actions = CodeRepository.getActionsForType(activity.myCode.codeType)

        // The whole list is replaced, so a full dataset refresh is signalled.
        activity.adapter.actionTypes.apply {
            clear()
            addAll(actions)

            activity.adapter.notifyDataSetChanged()
        }

        activity.bindDetails()
    }
}
