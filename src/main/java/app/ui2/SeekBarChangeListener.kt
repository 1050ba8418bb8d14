/*
 * Forwards progress values to action only when the user moved the SeekBar; the touch start and
 * stop callbacks do nothing.
 */
package app.ui2

import android.widget.SeekBar

/** Hands each progress the user sets to [action]; progress set from code is not passed on. */
class SeekBarChangeListener(private val action: (Int) -> Unit, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) action(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
