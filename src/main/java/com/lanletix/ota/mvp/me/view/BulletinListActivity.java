/*
 * Shows the bulletins in a paged list, using a fragment placed in the toolbar content container.
 * BaseListFragment asks for each page through onRequest, which creates a BulletinPresenter on
 * first use and fetches that page. The presenter replies through bindBulletinList, which passes
 * the list back to the base class via dispatchResult. Each row is filled from item_bulletin by
 * onBindView, and the fragment drops the presenter in its onDestroy.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.Bulletin;
import com.lanletix.ota.mvp.me.contract.BulletinContract;
import com.lanletix.ota.mvp.me.presenter.BulletinPresenter;
import com.lanletix.ota.tools.DateTimeTool;

import java.util.List;

/**
 * The bulletins, newest first, one page at a time.
 */
public class BulletinListActivity extends BaseActivity {

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.bulletin));
        // The fragment is added only on a fresh create, because after a configuration change the
        // fragment manager restores the existing ListFragment, and adding another would stack a
        // second list over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.toolbar_content_container, new ListFragment()).commit();
        }
    }

    /**
     * It is public and static so the system can re-create it from its class after a restore, with
     * no outer activity instance.
     */
    public static class ListFragment extends BaseListFragment<Bulletin> implements BulletinContract.View {

        BulletinContract.Presenter mPresenter;

        @Override
        public int getItemLayoutResId() {
            return R.layout.item_bulletin;
        }

        @Override
        public void onRequest(int page) {
            // The presenter is created on the first page request rather than at construction, so
            // it can still be null when onDestroy runs, which is why that method checks.
            if (mPresenter == null) {
                mPresenter = new BulletinPresenter(this);
            }
            mPresenter.fetchBulletinList(page);
        }

        @Override
        public void onBindView(ViewHolder holder, Bulletin bulletin, int position) {
            holder.setText(R.id.title_text_view, bulletin.getTitle());
            // inputtime holds a number as text; it is parsed to long and handed to
            // DateTimeTool.getYMD for the date shown in the row.
            holder.setText(R.id.time_text_view, DateTimeTool.getYMD(Long.parseLong(bulletin.getInputtime())));
        }

        @Override
        public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, Bulletin bulletin) {
        }

        @Override
        public void bindBulletinList(List<Bulletin> list) {
            // No paging state is kept here; the list goes back to BaseListFragment, which asked
            // for the page through onRequest.
            dispatchResult(list);
        }

        @Override
        public void onDestroy() {
            if (mPresenter != null) {
                mPresenter.dropView();
            }
            super.onDestroy();
        }
    }
}
