/*
 * Pairs the colour editor with the seek bar of the precise colour picker. The constructor stores
 * whatever views it is given, with no lookup and no null check.
 */
package com.example.myapplication.databinding;

import android.widget.EditText;
import android.widget.SeekBar;

/** View binding for layout layout_precise_color_picker (a merge layout: PreciseColorPicker looks the views up). */
public final class LayoutPreciseColorPickerBinding {
    public final EditText editor;
    public final SeekBar seekBar;

    public LayoutPreciseColorPickerBinding(EditText editor, SeekBar seekBar) {
        this.editor = editor;
        this.seekBar = seekBar;
    }
}
