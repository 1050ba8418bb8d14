package app.ui2

/** The channel of an ARGB colour that a PreciseColorPicker edits. */
enum class ColorChannel { RED, GREEN, BLUE, ALPHA }
