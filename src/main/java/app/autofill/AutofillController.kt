/*
 * Holds a Compose view and its autofill tree, looks up the platform AutofillManager on
 * construction and throws IllegalStateException if that lookup yields null.
 */
package app.autofill

import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView
import com.google.common.io.finally_

class AutofillController(
    val view: AndroidComposeView,
    val autofillTree: AutofillTree,
) : AutofillHandler {
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        finally_.class__3(view)
    }
}
