/*
 * Bottom sheet that asks for a new name for a MyCode record. The constructor inflates the layout
 * and checks that each required view exists. It then wraps the editable views in a
 * DialogRenameBinding, prefills the text field and wires the OK and close buttons. If any view is
 * missing, it throws instead of returning.
 */
package com.example.myapplication.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.codelist.ClickHandler;
import app.qr.render.MyCode;
import com.example.myapplication.databinding.DialogRenameBinding;

import com.example.myapplication.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RenameDialog extends BottomSheetDialog {
    public final DialogRenameBinding binding;

    public RenameDialog(Context context, MyCode codeRecord, RenameCallback renameCallback) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null, false);
        // i always holds the ID just looked up, so the exception below can name whichever view was
        // absent.
        int i = R.id.cl_toolbar;
        // The toolbar and title are only checked for presence; the binding keeps the edit text,
        // close icon and OK label.
        if (((ConstraintLayout) inflate.findViewById(i)) != null) {
            i = R.id.et_name;
            EditText editText = (EditText) inflate.findViewById(i);
            if (editText != null) {
                i = R.id.iv_close;
                ImageView imageView = (ImageView) inflate.findViewById(i);
                if (imageView != null) {
                    i = R.id.tv_ok;
                    TextView textView = (TextView) inflate.findViewById(i);
                    if (textView != null) {
                        i = R.id.tv_title;
                        if (((TextView) inflate.findViewById(i)) != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new DialogRenameBinding(root, editText, imageView, textView);
                            setContentView(root);
                            // TextUtils.isEmpty is true for null or "", so a record without a name
                            // shows its raw value; this same text goes to the OK button's
                            // ClickHandler along with the callback.
                            final String tag = TextUtils.isEmpty(codeRecord.getName()) ? codeRecord.getRawValue() : codeRecord.getName();
                            ((EditText) binding.nameEdit).setText(tag);
                            ((TextView) binding.okButton).setOnClickListener(new ClickHandler(this, 2, renameCallback, tag));
                            ((ImageView) binding.closeButton).setOnClickListener(v -> RenameDialog.this.dismiss());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if et_name was absent, the message ends with
        // that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
