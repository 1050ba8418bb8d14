/*
 * Each holder seeds a MutableStateFlow with the given shape, and collectors receive every later
 * value assigned to state.
 */
package app.qr.color

import kotlinx.coroutines.flow.MutableStateFlow

/** One editable shape of the design (dark pixels, eye ball, eye frame or logo); state is its latest value. */
class QrShapeStateHolder<T>(shape: T) {
    val state = MutableStateFlow(shape)
}
