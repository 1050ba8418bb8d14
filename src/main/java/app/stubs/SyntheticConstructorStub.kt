/*
 * Declares an empty class whose constructor takes a nullable DefaultConstructorMarker and keeps
 * nothing from it.
 */
package app.stubs

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorStub(marker: DefaultConstructorMarker?) {
}
