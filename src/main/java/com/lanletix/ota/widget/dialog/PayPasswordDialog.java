/*
 * Collects a pay password in a dialog and hands it to the callback set with
 * setInputPayPasswordCallBack.
 */
package com.lanletix.ota.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanletix.ota.R;

/**
 * Asks for the pay password. OK with a password closes the dialog, clears the field and hands the
 * password to the callback; cancel closes it.
 */
public class PayPasswordDialog extends Dialog {

    public interface InputPayPasswordCallBack {
        void getPayPassword(String payPassword);
    }

    private final EditText mPasswordEditText;
    private InputPayPasswordCallBack mCallBack;

    public PayPasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_password);
        mPasswordEditText = findViewById(R.id.dialog_pay_password_edit_text);
        findViewById(R.id.dialog_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mPasswordEditText.getText().toString();
                // An empty field leaves the dialog open and calls nothing. The text is not
                // trimmed, so spaces count as input.
                if (TextUtils.isEmpty(password)) {
                    return;
                }
                // The password is read before the field is cleared, so clearing doesn't lose it.
                // The field is cleared before closing so the next showing starts empty.
                mPasswordEditText.setText("");
                dismiss();
                // The callback runs after dismiss, so it may open another screen or dialog.
                if (mCallBack != null) {
                    mCallBack.getPayPassword(password);
                }
            }
        });
        findViewById(R.id.dialog_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the field too, so no typed password carries over to the next
                // showing.
                mPasswordEditText.setText("");
                dismiss();
            }
        });
    }

    public void setInputPayPasswordCallBack(InputPayPasswordCallBack callBack) {
        mCallBack = callBack;
    }
}
