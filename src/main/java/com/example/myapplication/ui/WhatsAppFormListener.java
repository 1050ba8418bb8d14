/*
 * Click handler for the two buttons of the WhatsApp form. One mode opens the country code picker
 * for the form. The other mode joins the country code and the typed number and passes them to
 * CreateCodeActivity.getProgress as a WHATSAPP code. The fields are read only when a click
 * happens.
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
 * The constructor mapping is the reverse of ViberFormListener's. (activity, form) gives mode 0,
 * the country code dialog. (form, activity) gives mode 1, which submits the number.
 */
public final class WhatsAppFormListener implements View.OnClickListener {
    public final int mode;
    public final CreateCodeActivity activity;
    public final PhoneFormBinding form;

    public WhatsAppFormListener(CreateCodeActivity activity, PhoneFormBinding form){
        this.mode=0;
        this.activity=activity;
        this.form=form;
    }

    public WhatsAppFormListener(PhoneFormBinding form, CreateCodeActivity activity){
        this.mode=1;
        this.form=form;
        this.activity=activity;
    }


    @Override
    public final void onClick(View v){
        CreateCodeActivity activity=this.activity;
        PhoneFormBinding form=this.form;
        switch (mode){
            case 0: {
                // The picker reports its choice to a CountryPickListener that wraps this same
                // form.
                new CountryCodeDialog(activity, new CountryPickListener(form)).show();
                return; }
            default: {
                // The country code is trimmed, and the phone text is trimmed too, so whitespace
                // alone never counts as input.
                String code = StringsKt.trim((CharSequence) form.countryCode.getText().toString()).toString();
                Editable text = form.phoneInput.getText();
                String phone = String.valueOf(text != null ? StringsKt.trim((CharSequence) text) : null);
                // No code is created unless both the country code and the phone are non-empty.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
                    String[] values = new String[1];
                    // The same joined number is stored in values[0] and appended to the wa.me link
                    // passed to getProgress().
                    String number = values[0] = code.replace("+", "") + phone;
                    // With a null format, getProgress stores no codeFormat; values holds the
                    // single joined number as content1.
                    activity.getProgress(MyCodeType.WHATSAPP, "https://wa.me/" + number, values, null);
                }
                return; }
        }
    }
}
