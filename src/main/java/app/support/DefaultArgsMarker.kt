/*
 * Holds no state, and its constructor ignores the nullable DefaultConstructorMarker argument.
 */
package app.support

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsMarker(marker: DefaultConstructorMarker?)
