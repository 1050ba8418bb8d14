/*
 * Passes numbers typed into a colour channel field to action. Only afterTextChanged does work, and
 * it needs both a whole-number parse and focus on view.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Hands a typed channel value (a whole number 0..255) to [action]; other text is ignored. */
class ColorTextWatcher(private val action: (Int) -> Unit, private val view: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Only typing reaches here with focus; text set from the colour itself is not passed back.
        val value = s?.toString()?.toIntOrNull() ?: return
        if (view.hasFocus() && value in 0..255) action(value)
    }
}
