/*
 * Click handler for the two buttons of the Viber form. One mode opens the country code picker for
 * the form. The other mode joins the country code and the typed number and passes them to
 * CreateCodeActivity.getProgress as a VIBER code. The listener reads the form's fields only at
 * click time, so it always sees the latest input.
 */
package com.example.myapplication.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import ads.CountryPickListener;
import app.details.PhoneFormBinding;
import com.example.myapplication.core.entity.MyCodeType;

import kotlin.text.StringsKt;

/**
 * The constructor argument order selects the mode. (activity, form) gives mode 1, the country code
 * dialog. (form, activity) gives mode 0, which submits the number.
 */
public final class ViberFormListener implements View.OnClickListener {
    public final int mode;
    public final CreateCodeActivity activity;
    public final PhoneFormBinding form;

    public ViberFormListener(CreateCodeActivity activity, PhoneFormBinding form){
        this.mode=1;
        this.activity=activity;
        this.form=form;
    }

    public ViberFormListener(PhoneFormBinding form, CreateCodeActivity activity){
        this.mode=0;
        this.form=form;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v){
        CreateCodeActivity activity=this.activity;
        PhoneFormBinding form=this.form;
        switch (mode){
            case 0: {
                // Both inputs are trimmed first, so a field that holds only spaces counts as empty
                // and nothing is saved.
                String code = StringsKt.trim((CharSequence) form.countryCode.getText().toString()).toString();
                Editable text = form.phoneInput.getText();
                String phone = String.valueOf(text != null ? StringsKt.trim((CharSequence) text) : null);
                // No code is created unless both the country code and the phone are non-empty.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
                    String[] values = new String[1];
                    // The same joined number is stored in values[0] and embedded in the viber URI
                    // passed to getProgress().
                    String number = values[0] = code.replace("+", "") + phone;
                    // The format is null, so getProgress leaves the new code's codeFormat null.
                    activity.getProgress(MyCodeType.VIBER, "viber://add?number=" + number, values, null);
                }
                return; }
            default: {
                // The picker's result goes to a CountryPickListener built on this same form
                // object.
                new CountryCodeDialog(activity, new CountryPickListener(form)).show();
                return; }
        }
    }
}
