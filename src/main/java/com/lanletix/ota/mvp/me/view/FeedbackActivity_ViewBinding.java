/*
 * Looks up the six TextViews of FeedbackActivity in a view tree and stores them in the activity's
 * fields. Butter Knife's findRequiredViewAsType fails if an id is missing or the view has the
 * wrong type. unbind sets the fields back to null and works only once per binding.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.wechatNameTextView = Utils.findRequiredViewAsType(source, R.id.wechat_name_text_view, "field 'wechatNameTextView'", TextView.class);
    target.wechatServiceTextView = Utils.findRequiredViewAsType(source, R.id.wechat_service_text_view, "field 'wechatServiceTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'emailTextView'", TextView.class);
    target.emailTextView_ = Utils.findRequiredViewAsType(source, R.id.email_text_view_, "field 'emailTextView_'", TextView.class);
    target.qqTextView = Utils.findRequiredViewAsType(source, R.id.qq_text_view, "field 'qqTextView'", TextView.class);
    target.qqTextView_ = Utils.findRequiredViewAsType(source, R.id.qq_text_view_, "field 'qqTextView_'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatNameTextView = null;
    target.wechatServiceTextView = null;
    target.emailTextView = null;
    target.emailTextView_ = null;
    target.qqTextView = null;
    target.qqTextView_ = null;
  }
}
