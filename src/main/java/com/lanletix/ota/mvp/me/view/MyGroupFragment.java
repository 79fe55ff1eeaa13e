/*
 * Lists the current user's team members page by page on top of BaseListFragment, with a header
 * that shows a total. When the base asks for a page through onRequest, the fragment creates a
 * MyGroupPresenter on first use and requests that page for the stored UID. The presenter calls
 * back bindGroupMember, which writes the header total and hands the member list to dispatchResult.
 * Each row shows an account, a name and a registration time.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.GroupInfo;
import com.lanletix.ota.entity.GroupMember;
import com.lanletix.ota.mvp.me.contract.MyGroupContract;
import com.lanletix.ota.mvp.me.presenter.MyGroupPresenter;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;

public class MyGroupFragment extends BaseListFragment<GroupMember> implements MyGroupContract.View{

    MyGroupContract.Presenter mPresenter;
    /**
     * The header is inflated on the first getHeaderView call and then reused. totalTextView is
     * found at the same moment, so bindGroupMember relies on the header having been requested
     * first.
     */
    View headerView;
    TextView totalTextView;

    public static MyGroupFragment newInstance() {
        Bundle args = new Bundle();
        MyGroupFragment fragment = new MyGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_my_group;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public View getHeaderView() {
        if(headerView == null){
            // Passing mRecyclerView as parent with attachToRoot false gives the header root its
            // layout params without adding it. Placing the header is left to the list.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_my_group,mRecyclerView,false);
            totalTextView = headerView.findViewById(R.id.total_text_view);
        }
        return headerView;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, GroupMember data) {

    }

    @Override
    public void onRequest(int page) {
        // The presenter is created on the first page request, so later pages reuse the same
        // instance.
        if(mPresenter == null){
            mPresenter = new MyGroupPresenter(this);
        }
        mPresenter.fetchGroupMember(MMKVTools.getUID(),page);
    }

    @Override
    public void onBindView(ViewHolder holder, GroupMember data, int position) {
        // A null member blanks all three fields, so a recycled holder does not keep text from an
        // earlier row.
        if(data != null){
            holder.setText(R.id.account_text_view,data.getUsername());
            holder.setText(R.id.name_text_view,data.getName());
            holder.setText(R.id.time_text_view,data.getRegtime());
        }else{
            holder.setText(R.id.account_text_view,"");
            holder.setText(R.id.name_text_view,"");
            holder.setText(R.id.time_text_view,"");
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.dropView();
        super.onDestroyView();
    }

    @Override
    public void bindGroupMember(GroupInfo groupInfo) {
        if(groupInfo != null){
            totalTextView.setText(groupInfo.getInvitenums());
            dispatchResult(groupInfo.getList());
        }else {
            totalTextView.setText("--");
            dispatchResult(new ArrayList<>());
        }
    }
}
