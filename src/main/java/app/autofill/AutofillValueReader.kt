/*
 * Single-call wrappers that read an AutofillValue's kind and text, and write an autofill id, type
 * and hints onto a ViewStructure; each method forwards its arguments unchanged to the platform
 * API.
 */
package app.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValueReader {
    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.autofillId

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    /**
     * The platform throws IllegalStateException when the value is not text, so callers should
     * check isText first.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

    fun isDate(value: AutofillValue): Boolean = value.isDate

    fun isList(value: AutofillValue): Boolean = value.isList

    fun isText(value: AutofillValue): Boolean = value.isText

    fun isToggle(value: AutofillValue): Boolean = value.isToggle

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    /**
     * Marks the structure as a virtual child of the parent view, told apart from its siblings by
     * virtualId.
     */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) =
        structure.setAutofillId(parent, virtualId)
}
