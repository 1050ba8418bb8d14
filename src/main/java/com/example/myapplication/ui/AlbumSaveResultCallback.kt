/*
 * Receives a Boolean activity result for SaveCodeIntoAlbumActivity and reacts on the main path of
 * that screen. A true result calls back into the activity's saveImage, with the flag chosen by
 * requestType. A false result shows a short failure toast. The callback also exposes the activity
 * code's raw text as codeName.
 */
package com.example.myapplication.ui

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.example.myapplication.R

class AlbumSaveResultCallback :
    ActivityResultCallback<Boolean> {
    /**
     * The screen that both the save call and the toast work on; the callback holds it for as long
     * as it lives.
     */
    private val activity: SaveCodeIntoAlbumActivity

    private val requestType: Int

    /**
     * The int is kept as requestType; for example, passing 2 behaves exactly like passing 1,
     * because only 0 has its own branch.
     */
    constructor(activity: SaveCodeIntoAlbumActivity, permission: Int) {
        this.activity = activity
        this.requestType = permission
    }


    /**
     * requestType 0 saves with false, and any other value saves with true. A denied result shows
     * the same failure toast either way.
     */
    override fun onActivityResult(permissionResult: Boolean) {
        when (this.requestType) {
            0 -> {
                if (permissionResult) {
                    this.activity.saveImage(false)
                } else {
                    // The toast is built on the application context, not on the activity itself.
                    Toast.makeText(
                        this.activity.applicationContext,
                        R.string.failed_to_save,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                if (permissionResult) {
                    this.activity.saveImage(true)
                } else {
                    Toast.makeText(
                        this.activity.applicationContext,
                        R.string.failed_to_save,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Gives an empty string when rawValue is null.
     */
    val codeName: String
        get() = activity.myCode.rawValue ?: ""

}
