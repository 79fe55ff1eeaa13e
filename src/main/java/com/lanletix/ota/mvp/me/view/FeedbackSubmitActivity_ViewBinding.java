/*
 * Binds the four views of FeedbackSubmitActivity and sends clicks on the type text and the submit
 * button to onClicks, wrapped in Butter Knife's debouncing listener. The binding keeps references
 * to the two clickable views so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class FeedbackSubmitActivity_ViewBinding implements Unbinder {
  private FeedbackSubmitActivity target;

  /**
   * Kept only so that unbind can remove the click listener; typeText itself is cleared on the
   * activity.
   */
  private View typeTextClickView;
  private View submitButtonClickView;

  @UiThread
  public FeedbackSubmitActivity_ViewBinding(FeedbackSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSubmitActivity_ViewBinding(final FeedbackSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", LinearLayout.class);
    // findRequiredView and castView are separate steps because one view serves both a field and a
    // click method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.type_text_view, "field 'typeText' and method 'onClicks'");
    target.typeText = Utils.castView(view, R.id.type_text_view, "field 'typeText'", TextView.class);
    typeTextClickView = view;
    // Both listeners call the same onClicks, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.depictEdit = Utils.findRequiredViewAsType(source, R.id.depict_edit, "field 'depictEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClicks'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSubmitActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.typeText = null;
    target.depictEdit = null;
    target.submitButton = null;

    // Detaching the listeners removes the last references from the views back to the activity
    // through the anonymous listeners.
    typeTextClickView.setOnClickListener(null);
    typeTextClickView = null;
    submitButtonClickView.setOnClickListener(null);
    submitButtonClickView = null;
  }
}
