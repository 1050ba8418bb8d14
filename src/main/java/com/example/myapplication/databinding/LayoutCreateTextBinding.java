/*
 * Keeps the input frame and content edit text of the layout_create_text tree beside its root.
 * inflate creates the tree unattached and passes it to bind. bind resolves fl_input and then
 * et_content, and throws on the first one it cannot find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_text. */
public final class LayoutCreateTextBinding {
    public final ConstraintLayout root;
    public final FrameLayout flInput;
    public final AppCompatEditText etContent;

    private LayoutCreateTextBinding(ConstraintLayout root, FrameLayout flInput, AppCompatEditText etContent) {
        this.root = root;
        this.flInput = flInput;
        this.etContent = etContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateTextBinding inflate(LayoutInflater inflater) {
        // The caller must add getRoot to a container, since inflate neither supplies a parent nor
        // attaches the root.
        return bind(inflater.inflate(R.layout.layout_create_text, null, false));
    }

    public static LayoutCreateTextBinding bind(View root) {
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etContent = root.findViewById(R.id.et_content);
        if (etContent == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_content));
        // The cast to ConstraintLayout happens last, so a wrong root type surfaces only after both
        // lookups succeed.
        return new LayoutCreateTextBinding((ConstraintLayout) root, flInput, etContent);
    }
}
