package com.example.myapplication.ui;

import android.view.View;

import adapter.HostWrapper;
import androidx.appcompat.widget.AppCompatEditText;

public final class UrlPrefixListener implements View.OnClickListener {
    public final int mode;
    public final HostWrapper host;

    public UrlPrefixListener(HostWrapper host, int mode){
        this.mode=mode;
        this.host=host;
    }

    @Override
    public final void onClick(View v){
        HostWrapper host=this.host;
        switch (mode){
            case 0: {
                // host.target must be an AppCompatEditText, or this cast throws.
                AppCompatEditText input = (AppCompatEditText)host.target;
                String it = String.valueOf(input.getText());
                if (!it.startsWith("www.")) {
                    input.setText("www.".concat(it));
                }
                return; }
            default: {
                AppCompatEditText input = (AppCompatEditText)host.target;
                String it = String.valueOf(input.getText());
                if (!it.endsWith(".com")) {
                    input.setText(it.concat(".com"));
                }
                return; }
        }
    }
}
