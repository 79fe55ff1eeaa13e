/*
 * Collects one line of text in a dialog whose title, hint, texts and colors are set through
 * chained setters that each return the dialog. OK passes the trimmed text and the dialog to the
 * listener and leaves closing to it; with no listener, OK does nothing. Cancel only dismisses.
 */
package com.lanletix.ota.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletix.ota.R;

/**
 * A title and one line of input with OK and cancel. OK hands the text to its listener, which
 * closes the dialog itself; cancel closes it.
 */
public class EditDialog extends Dialog {

    public interface OnOkButtonClickListener {
        void onOkButtonClick(EditDialog dialog, String contentText);
    }

    private final TextView mTitleTextView;
    private final EditText mContentEditText;
    private final TextView mOkButton;
    private final TextView mCancelButton;
    /**
     * Null until setOnOkButtonClickListener is called.
     */
    private OnOkButtonClickListener mOkListener;

    public EditDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit);
        mTitleTextView = findViewById(R.id.dialog_title_text_view);
        mContentEditText = findViewById(R.id.dialog_content_edit_text);
        mOkButton = findViewById(R.id.dialog_ok_button);
        mCancelButton = findViewById(R.id.dialog_cancel_button);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkListener != null) {
                    // The dialog itself is passed so the listener can dismiss it once the text is
                    // accepted, or keep it open so the user can correct it.
                    mOkListener.onOkButtonClick(EditDialog.this, mContentEditText.getText().toString().trim());
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This overload takes a String and sets the layout's title view. Dialog's own
     * setTitle(CharSequence) still exists, and a CharSequence argument goes there instead.
     */
    public EditDialog setTitle(String title) {
        mTitleTextView.setText(title);
        return this;
    }

    public EditDialog setContentHintText(String hint) {
        mContentEditText.setHint(hint);
        return this;
    }

    public EditDialog setContentText(String text) {
        mContentEditText.setText(text);
        // Moves the cursor to the end of the new text, so typing continues after it.
        mContentEditText.setSelection(mContentEditText.length());
        return this;
    }

    public EditDialog setHintTextColor(int color) {
        mContentEditText.setHintTextColor(color);
        return this;
    }

    public EditDialog setContentColor(int color) {
        mContentEditText.setTextColor(color);
        return this;
    }

    public EditDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return this;
    }

    public EditDialog setOkText(String text) {
        mOkButton.setText(text);
        return this;
    }

    public EditDialog setOnOkButtonClickListener(OnOkButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }
}
