/*
 * Serves two roles: as the permission result callback it saves on a grant or shows a failure
 * toast, and as QR data it supplies the code's raw value.
 */
package com.example.myapplication.ui

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.example.myapplication.R
import com.github.alexzhirkevich.customqrgenerator.QrData

class SaveResultCallback(private val activity: QrDesignerResultActivity) : ActivityResultCallback<Boolean>,
    QrData {
    override fun onActivityResult(result: Boolean) {
        if (result) activity.save()
        else {
            Toast.makeText(
                activity.applicationContext,
                R.string.failed_to_save,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getContent(): String {
        // A null rawValue becomes an empty string.
        return activity.myCode.rawValue.orEmpty()
    }
}
