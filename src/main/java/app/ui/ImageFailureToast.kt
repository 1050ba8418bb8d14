package app.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R

/** Shows a short toast when code image generation fails. */
fun showImageFailureToast(activity: AppCompatActivity) {
    // Uses the activity both as the toast context and to resolve the message string.
    Toast.makeText(
        activity,
        activity.getString(R.string.generate_code_image_failure),
        Toast.LENGTH_SHORT,
    ).show()
}
