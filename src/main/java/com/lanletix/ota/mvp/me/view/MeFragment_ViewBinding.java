/*
 * Wires a MeFragment to its inflated layout. The constructor looks up each required view in the
 * source hierarchy, stores twelve of them in the fragment's fields, and attaches a click listener
 * to fourteen. Every listener forwards to the fragment's single onViewClicked handler, which must
 * tell the views apart by id. The fourteen viewNNN fields keep the clickable views so that unbind
 * can detach their listeners later. The constructor needs a layout that is already inflated, and
 * unbind must run exactly once, because a second call throws.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MeFragment target;

  /**
   * Each viewNNN field holds one view that has a listener attached. It is kept only so unbind can
   * remove that listener, and the fragment never sees it.
   */
  private View view2131231103;

  private View view2131231075;

  private View view2131231079;

  private View view2131231306;

  private View view2131230803;

  private View view2131231178;

  private View view2131231205;

  private View view2131231138;

  private View view2131230994;

  private View view2131231029;

  private View view2131230913;

  private View view2131231355;

  private View view2131231128;

  private View view2131231517;

  /**
   * The only view taken is source, so the caller passes the fragment's inflated root. Each
   * findRequired call throws if the id is absent from source, and the quoted string names the
   * field or method in that error. A layout missing any of these ids therefore fails here rather
   * than later through a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    // The field registerTimeTextView is filled from R.id.level_text_view. The names differ, so
    // renaming either the field or the layout id must keep this pairing.
    target.registerTimeTextView = Utils.findRequiredViewAsType(source, R.id.level_text_view, "field 'registerTimeTextView'", TextView.class);
    target.nickTextView = Utils.findRequiredViewAsType(source, R.id.nick_text_view, "field 'nickTextView'", TextView.class);
    // language_image_view is both a field and a click target. It is found once as a plain View and
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.language_image_view, "field 'languageImageView' and method 'onViewClicked'");
    target.languageImageView = Utils.castView(view, R.id.language_image_view, "field 'languageImageView'", ImageView.class);
    view2131231103 = view;
    // DebouncingOnClickListener ignores a click that arrives after another debounced click but
    // before the main thread resets it. Two quick taps on different rows therefore produce only
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupNumTextView = Utils.findRequiredViewAsType(source, R.id.group_num_text_view, "field 'groupNumTextView'", TextView.class);
    target.contractNumTextView = Utils.findRequiredViewAsType(source, R.id.contract_num_text_view, "field 'contractNumTextView'", TextView.class);
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_text_view, "field 'starTextView'", TextView.class);
    target.inviteImageView = Utils.findRequiredViewAsType(source, R.id.invite_image_view, "field 'inviteImageView'", ImageView.class);
    target.inviteTitleTextView = Utils.findRequiredViewAsType(source, R.id.invite_title_text_view, "field 'inviteTitleTextView'", TextView.class);
    target.authenticationStatusTextView = Utils.findRequiredViewAsType(source, R.id.authentication_status_text_view, "field 'authenticationStatusTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_text_view, "field 'versionTextView'", TextView.class);
    target.totalPowerTextView = Utils.findRequiredViewAsType(source, R.id.total_power_text_view, "field 'totalPowerTextView'", TextView.class);
    // From here on each view is only a click target with no fragment field, so it is found, kept
    // in its viewNNN field and given a listener.
    view = Utils.findRequiredView(source, R.id.info_container, "method 'onViewClicked'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_button, "method 'onViewClicked'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_center_container, "method 'onViewClicked'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_container, "method 'onViewClicked'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_container, "method 'onViewClicked'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_container, "method 'onViewClicked'");
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_address_container, "method 'onViewClicked'");
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_container, "method 'onViewClicked'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_container, "method 'onViewClicked'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_container, "method 'onViewClicked'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_container, "method 'onViewClicked'");
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_button, "method 'onViewClicked'");
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; the fragment's onViewClicked needs a matching case for
    // R.id.underwriter or this tap has no effect there.
    view = Utils.findRequiredView(source, R.id.underwriter, "method 'onViewClicked'");
    view2131231517 = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is going away.
    // Any fragment code that reads these fields after unbind sees null.
    target.circleImageView = null;
    target.registerTimeTextView = null;
    target.nickTextView = null;
    target.languageImageView = null;
    target.groupNumTextView = null;
    target.contractNumTextView = null;
    target.starTextView = null;
    target.inviteImageView = null;
    target.inviteTitleTextView = null;
    target.authenticationStatusTextView = null;
    target.versionTextView = null;
    target.totalPowerTextView = null;

    // Each listener is removed before the reference is dropped. This cuts the path from the view
    // back to target through the anonymous listener class.
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
  }
}
