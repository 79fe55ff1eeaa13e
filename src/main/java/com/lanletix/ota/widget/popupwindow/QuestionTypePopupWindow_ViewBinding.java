/*
 * Binds QuestionTypePopupWindow's mListView to list_view inside the given source view; unbind
 * clears that field again.
 */
package com.lanletix.ota.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class QuestionTypePopupWindow_ViewBinding implements Unbinder {
  private QuestionTypePopupWindow target;

  @UiThread
  public QuestionTypePopupWindow_ViewBinding(QuestionTypePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if list_view is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypePopupWindow target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
