/*
 * Base fragment that inflates its layout without attaching it, then calls initView and initData on
 * every onCreateView, so both run again when the view is recreated. It is its own click listener,
 * with an empty default. It meets BaseView by forwarding loading to the host activity's shared
 * dialog.
 */
package com.lanletix.ota.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the tab and list fragments: inflates getRootViewLayout, then runs initView and initData
 * once per view. Binding views is left to the subclass. Errors show as a toast; loading goes to
 * the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, BaseView {

    @LayoutRes
    protected abstract int getRootViewLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getRootViewLayout(), container, false);
        // initView runs before initData, so data loading finds its views ready; BaseListFragment
        // depends on this order.
        initView(rootView);
        initData();
        return rootView;
    }

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onError(int code, String message) {
        // getContext is null once the fragment is detached, so errors that arrive late are
        // dropped.
        if (getContext() != null && message != null && message.length() > 0) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadDialog(String text) {
        // Does nothing when the host is another kind of activity, or when detached and getActivity
        // is null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideLoadDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }
}
