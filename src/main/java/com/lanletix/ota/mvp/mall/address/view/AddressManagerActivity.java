/*
 * Shows the user's delivery addresses in a list and lets the user add or delete one through
 * AddressPresenter. onCreateViewAfter wires the toolbar toggle, the six-field form and the list,
 * then asks the presenter for the list. bindAddressList replaces mList and redraws the list. A
 * successful save clears and hides the form and then refetches, and a successful delete also
 * refetches, so after every change the list is reloaded from the server. The presenter is created
 * before the first fetch and dropped in onDestroy.
 */
package com.lanletix.ota.mvp.mall.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.mall.GoodsAddress;
import com.lanletix.ota.mvp.mall.address.contract.AddressContract;
import com.lanletix.ota.mvp.mall.address.presenter.AddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses: add one through the form behind the toolbar's "add", delete one
 * from its row.
 */
public class AddressManagerActivity extends BaseActivity implements AddressContract.View {
    /**
     * Backing data for AddressAdapter. It is final and refilled in place, so the adapter always
     * reads this same instance.
     */
    private final List<GoodsAddress> mList = new ArrayList<>();
    private AddressContract.Presenter mPresenter;
    private RecyclerView.Adapter<ViewHolder> mAdapter;
    private View mFormContainer;
    /**
     * Form inputs in the order updateAddress takes them: name, phone, province, city, district,
     * street address. save() reads them by index, so this order must match the presenter's
     * parameters.
     */
    private EditText[] mFields;
    private CheckBox mDefaultCheckBox;

    /** pick: nothing in the app picks an address; the screen only manages them. */
    public static void openAddressManager(Fragment fragment, boolean pick) {
        fragment.startActivity(new Intent(fragment.getContext(), AddressManagerActivity.class));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_address_manager;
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
        setNavigationCenter(getString(R.string.mall_address_manager));
        mFormContainer = findViewById(R.id.form_container);
        setNavigationRight(getString(R.string.mall_add_address), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping add again hides the form without clearing what was typed.
                mFormContainer.setVisibility(mFormContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mFields = new EditText[]{findViewById(R.id.name_edit_text), findViewById(R.id.phone_edit_text),
                findViewById(R.id.province_edit_text), findViewById(R.id.city_edit_text),
                findViewById(R.id.district_edit_text), findViewById(R.id.address_edit_text)};
        mDefaultCheckBox = findViewById(R.id.default_check_box);
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new AddressAdapter());
        mPresenter = new AddressPresenter(this);
        mPresenter.fetchAddressList();
    }

    /** Every field is required; an empty one is named by its hint and nothing is sent. */
    private void save() {
        String[] values = new String[mFields.length];
        for (int i = 0; i < mFields.length; i++) {
            // Values are trimmed, so input made only of spaces counts as empty.
            values[i] = mFields[i].getText().toString().trim();
            if (values[i].isEmpty()) {
                // The field's hint doubles as the prompt. Only the first empty field is reported;
                // for example, an empty phone field toasts that field's hint and later fields are
                // not checked.
                showToast(mFields[i].getHint().toString());
                return;
            }
        }
        // Indices 0 to 5 follow the mFields order. The checkbox becomes the flag "1" when checked
        // and "0" otherwise.
        mPresenter.updateAddress("", values[0], values[1], values[2], values[3], values[4], values[5],
                mDefaultCheckBox.isChecked() ? "1" : "0");
    }

    @Override
    public void bindAddressList(List<GoodsAddress> list) {
        // A null list clears the screen rather than leaving stale rows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // The whole list is redrawn because it was replaced as a whole.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateAddressSuccess() {
        // The form is reset only after the server accepts the save, so a failed save keeps the
        // user's input for another try.
        for (EditText field : mFields) {
            field.setText("");
        }
        mDefaultCheckBox.setChecked(false);
        mFormContainer.setVisibility(View.GONE);
        hideKeyboard(this);
        // The list is refetched rather than changed locally, so the rows and default marks reflect
        // the server.
        mPresenter.fetchAddressList();
    }

    @Override
    public void onDeleteAddressSuccess() {
        mPresenter.fetchAddressList();
    }

    @Override
    protected void onDestroy() {
        // Guarded because mPresenter is assigned only in onCreateViewAfter.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }

    private class AddressAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_address, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // item is final so that the delete listener captures this row's address. The listener
            // is set again on every bind because holders are reused for other rows.
            final GoodsAddress item = mList.get(position);
            // The name and phone share one line, separated by two spaces.
            holder.setText(R.id.name_text_view, item.getName() + "  " + item.getPhone());
            holder.setText(R.id.address_text_view, item.getFullAddress());
            holder.setVisible(R.id.default_text_view, item.isDefault());
            holder.getView(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete goes straight to the presenter with no confirm step. Success arrives
                    // in onDeleteAddressSuccess, which refetches the list.
                    mPresenter.deleteAddress(item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
