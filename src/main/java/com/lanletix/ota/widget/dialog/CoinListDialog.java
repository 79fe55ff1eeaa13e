/*
 * Shows a list of coins in a dialog. setCoinList refills the adapter, each row prints the coin's
 * name, and a tap closes the dialog and passes the tapped coin to the listener set with
 * setOnItemClickListener.
 */
package com.lanletix.ota.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.entity.Coin;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists coins by name; a tap hands the coin to the listener and closes the dialog.
 */
public class CoinListDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(Coin coin);
    }

    private final ArrayAdapter<Coin> mAdapter;
    private OnItemClickListener mListener;

    public CoinListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_coin_list);
        ListView listView = findViewById(R.id.dialog_list_view);
        mAdapter = coinNameAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, so the listener can open another
                // dialog; with no listener, a tap only closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(mAdapter.getItem(position));
                }
            }
        });
    }

    /** An empty adapter that shows each coin by its name. */
    public static ArrayAdapter<Coin> coinNameAdapter(Context context) {
        // A fresh ArrayList backs the adapter, so clear and addAll can change it.
        return new ArrayAdapter<Coin>(context, R.layout.item_dialog_coin, new ArrayList<Coin>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates the row and fills it with the coin's toString. The cast
                // holds only while the root of item_dialog_coin is a TextView, and the coin's name
                // then replaces that text.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getCoinname());
                return view;
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** A null list shows none. */
    public void setCoinList(List<Coin> coins) {
        // Clearing first makes each call replace the list instead of adding to it.
        mAdapter.clear();
        if (coins != null) {
            mAdapter.addAll(coins);
        }
    }
}
