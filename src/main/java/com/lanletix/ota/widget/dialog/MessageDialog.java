/*
 * Shows a message with OK and cancel buttons whose texts and listeners are set through chained
 * setters. OK only calls its listener, so the listener decides whether and when to dismiss. Cancel
 * calls its listener and then dismisses, whether or not a listener is set.
 */
package com.lanletix.ota.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanletix.ota.R;

/**
 * A message with OK and cancel. OK leaves closing to its listener; cancel closes the dialog.
 */
public class MessageDialog extends Dialog {

    public interface OnOkButtonClickListener {
        void onOkButtonClick(MessageDialog dialog);
    }

    public interface OnCancelButtonClickListener {
        void onCancelButtonClick(MessageDialog dialog);
    }

    private final TextView mMessageTextView;
    private final TextView mOkButton;
    private final TextView mCancelButton;
    private OnOkButtonClickListener mOkListener;
    private OnCancelButtonClickListener mCancelListener;

    public MessageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_message);
        mMessageTextView = findViewById(R.id.dialog_message_text_view);
        mOkButton = findViewById(R.id.dialog_ok_button);
        mCancelButton = findViewById(R.id.dialog_cancel_button);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no OK listener, the button does nothing and the dialog stays open.
                if (mOkListener != null) {
                    mOkListener.onOkButtonClick(MessageDialog.this);
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancelButtonClick(MessageDialog.this);
                }
                // The cancel listener runs while the dialog is still showing; dismissal follows in
                // every case.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs when the dialog is first shown. Clearing the window background lets the
        // layout's own background and shape show without the default frame.
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Setters work before or after show, because the views are found in the constructor.
     */
    public MessageDialog setMessage(String message) {
        mMessageTextView.setText(message);
        return this;
    }

    public MessageDialog setOkText(String text) {
        mOkButton.setText(text);
        return this;
    }

    public MessageDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnOkButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnCancelButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }
}
