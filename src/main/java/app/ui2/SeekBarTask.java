/*
 * Runnable that calls update on an ArgbSeekBar with the position, from and to values captured when
 * the task was built.
 */
package app.ui2;

import com.example.myapplication.widget.ArgbSeekBar;

public final class SeekBarTask implements Runnable {
    public final ArgbSeekBar seekBar;
    public final int position, from, to;

    public SeekBarTask(ArgbSeekBar seekBar, int position, int from, int to) {
        this.seekBar = seekBar;
        this.position = position;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        seekBar.update(position, from, to);
    }
}
