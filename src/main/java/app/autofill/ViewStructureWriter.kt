/*
 * Forwards child allocation, geometry and resource-id writes to a ViewStructure, so code building
 * a virtual view hierarchy writes through one object.
 */
package app.autofill

import android.view.ViewStructure

// Thin wrappers around ViewStructure calls.
object ViewStructureWriter {
    /**
     * Returns the index of the first newly added child; the new children sit at that index and the
     * count - 1 slots after it, ready for newChild.
     */
    fun addChildCount(structure: ViewStructure, count: Int): Int = structure.addChildCount(count)

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? = structure.newChild(index)

    /**
     * Left and top are relative to the parent, and the scroll offsets are separate from the width
     * and height.
     */
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int,
    ) = structure.setDimens(left, top, scrollX, scrollY, width, height)

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) =
        structure.setId(id, packageName, typeName, entryName)
}
