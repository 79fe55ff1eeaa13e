/*
 * Screen that lists the phone areas delivered by PhoneAreaPresenter and returns the tapped one to
 * the caller. The presenter is created and asked to fetch in onCreateViewAfter. Its result
 * replaces the contents of mAreas, which an inline RecyclerView adapter reads by position. The
 * static areaName helper is shared with ForgetPasswordActivity so that labels match on both
 * screens.
 */
package com.lanletix.ota.mvp.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.PhoneArea;
import com.lanletix.ota.mvp.account.contract.PhoneAreaContract;
import com.lanletix.ota.mvp.account.presenter.PhoneAreaPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone areas; a tap hands the chosen one back as "bundle_key_area" with RESULT_OK.
 */
public class PhoneAreaActivity extends BaseActivity implements PhoneAreaContract.View {

    PhoneAreaContract.Presenter mAreaPresenter;
    /**
     * The same list instance backs the adapter for the whole life of the screen; bindPhoneArea
     * only replaces its contents.
     */
    private final List<PhoneArea> mAreas = new ArrayList<>();
    private RecyclerView.Adapter<ViewHolder> mAdapter;

    /** The Chinese name for a Chinese UI, the English one otherwise, as RegisterActivity shows it. */
    static String areaName(Context context, PhoneArea area) {
        //noinspection deprecation
        String lan = context.getResources().getConfiguration().locale.getLanguage();
        return "zh".equals(lan) ? area.getZh() : area.getEn();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_base_list;
    }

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
        setNavigationCenter(getString(R.string.select_area));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_phone_area, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final PhoneArea area = mAreas.get(position);
                // The code gets a "+" prefix, for example 86 is shown as "+86".
                holder.setText(R.id.area_name_text_view, areaName(PhoneAreaActivity.this, area))
                        .setText(R.id.area_code_text_view, "+" + area.getCode());
                // The listener is set again on every bind, because holders are reused for other
                // positions and each listener captures its own area.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key must match what ForgetPasswordActivity reads with getParcelable.
                        setResult(RESULT_OK, new Intent().putExtra("bundle_key_area", area));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mAreas.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The presenter is created unconditionally here, so onDestroy drops it without a null
        // check.
        mAreaPresenter = new PhoneAreaPresenter(this);
        mAreaPresenter.fetchPhoneArea();
    }

    @Override
    public void bindPhoneArea(List<PhoneArea> entities) {
        // A null list empties the screen rather than keeping old entries.
        mAreas.clear();
        if (entities != null) {
            mAreas.addAll(entities);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        mAreaPresenter.dropView();
        super.onDestroy();
    }
}
