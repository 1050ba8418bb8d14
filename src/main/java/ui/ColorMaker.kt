package ui

import android.graphics.Color

/** One ARGB colour int from its four channels, each 0..255. */
fun makeColor(a: Int, r: Int, g: Int, b: Int): Int = Color.argb(a, r, g, b)
