/*
 * Shows a short toast saying the code image could not be generated.
 */
package app.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R

internal suspend fun showImageErrorToast(activity: AppCompatActivity) = Toast.makeText(activity, activity.getString(R.string.generate_code_image_failure), Toast.LENGTH_SHORT).show()
