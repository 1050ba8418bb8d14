/*
 * Holds the input edit text and country text view of the layout_create_whatsapp tree together with
 * its root. inflate creates the tree with no parent and delegates to bind. bind checks et_input
 * and then tv_country, and throws on the first one it cannot find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_whatsapp. */
public final class LayoutCreateWhatsappBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etInput;
    public final TextView tvCountry;

    private LayoutCreateWhatsappBinding(ConstraintLayout root, AppCompatEditText etInput, TextView tvCountry) {
        this.root = root;
        this.etInput = etInput;
        this.tvCountry = tvCountry;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateWhatsappBinding inflate(LayoutInflater inflater) {
        // The inflated root is not attached to anything, so the caller places getRoot in its own
        // container.
        return bind(inflater.inflate(R.layout.layout_create_whatsapp, null, false));
    }

    public static LayoutCreateWhatsappBinding bind(View root) {
        AppCompatEditText etInput = root.findViewById(R.id.et_input);
        if (etInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_input));
        TextView tvCountry = root.findViewById(R.id.tv_country);
        // When tv_country is missing, the message is the fixed prefix followed by the name
        // getResourceName returns for R.id.tv_country.
        if (tvCountry == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_country));
        return new LayoutCreateWhatsappBinding((ConstraintLayout) root, etInput, tvCountry);
    }
}
