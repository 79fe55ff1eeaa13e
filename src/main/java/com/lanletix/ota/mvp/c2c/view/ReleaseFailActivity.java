/*
 * Shows the refusal reason passed in as "reason", and reports through its result whether the user
 * wants to retry the form.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * 发布失败: shows the server's reason. "Post again" answers RESULT_OK (back to the form); "back"
 * and the back key leave the release screen too.
 */
public class ReleaseFailActivity extends BaseActivity {

    @BindView(R.id.hint_text_view)
    TextView hintTextView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_release_fail;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.c2c_release_fail));
        // If the extra is missing, the hint text is left empty.
        hintTextView.setText(getIntent().getStringExtra("reason"));
    }

    @OnClick({R.id.left_button, R.id.right_button})
    void onViewClicked(View view) {
        // Only the right button sets RESULT_OK. The left button and the back key leave the result
        // as RESULT_CANCELED, which makes ReleaseFragment close its activity.
        if (view.getId() == R.id.right_button) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
