/*
 * Empty class whose constructor accepts and discards a nullable DefaultConstructorMarker.
 */
package app.support

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsHelper(marker: DefaultConstructorMarker?)
