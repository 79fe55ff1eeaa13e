/*
 * Wires PersonalInfoActivity's views and clicks to the activity instance. The constructor puts the
 * avatar image and nick text into the activity's fields and gives each of the three tappable
 * containers a debouncing listener that forwards the tapped view to onViewClicked. unbind undoes
 * all of this and may run only once per binding.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View avatarContainer;

  private View nickContainer;

  private View loginOutButton;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with this description when the id is missing or has
    // another type, rather than leaving a null field.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'avatarImageView'", CircleImageView.class);
    target.nickTextView = Utils.findRequiredViewAsType(source, R.id.nick_text_view, "field 'nickTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_container, "method 'onViewClicked'");
    avatarContainer = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_container, "method 'onViewClicked'");
    nickContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_button, "method 'onViewClicked'");
    loginOutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw; the listeners are then removed so the
    // container views no longer reach the activity through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.nickTextView = null;

    avatarContainer.setOnClickListener(null);
    avatarContainer = null;
    nickContainer.setOnClickListener(null);
    nickContainer = null;
    loginOutButton.setOnClickListener(null);
    loginOutButton = null;
  }
}
