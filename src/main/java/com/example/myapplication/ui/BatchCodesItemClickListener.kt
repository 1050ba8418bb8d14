/*
 * Handles clicks on the batch-codes screen and takes a value of any type. The kind given at
 * construction picks the action: either the activity's back handling, or opening ShowCodeActivity
 * for the clicked code with the code's id as the "mycodeId" extra.
 */
package com.example.myapplication.ui

import android.content.Intent
import app.qr.render.MyCode

class BatchCodesItemClickListener(
    private val activity: BatchCodesActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * kind 0 handles back; otherwise value must be a MyCode or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value argument is ignored in this branch, so null is accepted here.
                activity.handleBackPress()
            }

            else -> {
                val code = value as MyCode
                val id = code.id

                val intent = Intent(activity, ShowCodeActivity::class.java)
                intent.putExtra("mycodeId", id)
                activity.startActivity(intent)
            }
        }
    }
}
