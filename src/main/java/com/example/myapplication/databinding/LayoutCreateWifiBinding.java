/*
 * Gives direct access to the layout_create_wifi tree: a tab bar, a network-name edit text and a
 * password edit text. Unlike the other tabbed layouts, this one binds no input frame. inflate
 * builds the tree unattached and passes it to bind, which resolves tab, et_network_name and
 * et_password in that order. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_wifi. */
public final class LayoutCreateWifiBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final AppCompatEditText etNetworkName;
    public final AppCompatEditText etPassword;

    private LayoutCreateWifiBinding(ConstraintLayout root, TabLayout tab, AppCompatEditText etNetworkName, AppCompatEditText etPassword) {
        this.root = root;
        this.tab = tab;
        this.etNetworkName = etNetworkName;
        this.etPassword = etPassword;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateWifiBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root has no container until the caller
        // adds getRoot to one.
        return bind(inflater.inflate(R.layout.layout_create_wifi, null, false));
    }

    public static LayoutCreateWifiBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        AppCompatEditText etNetworkName = root.findViewById(R.id.et_network_name);
        if (etNetworkName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_network_name));
        AppCompatEditText etPassword = root.findViewById(R.id.et_password);
        if (etPassword == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_password));
        // The root is cast to ConstraintLayout only after all three views are found, so a wrong
        // root type raises ClassCastException.
        return new LayoutCreateWifiBinding((ConstraintLayout) root, tab, etNetworkName, etPassword);
    }
}
