/*
 * Caches the child views of one RecyclerView row by id, so repeated binds skip the view-tree
 * search. setText and setVisible go through the same cache and return the holder, so calls can be
 * chained.
 */
package com.lanletix.common.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A list row that finds its views once by id and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled lazily by getView, with one entry per id asked for.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            // Only the first lookup of an id searches the row; later calls return the cached view.
            // The cast is unchecked, so asking for the wrong type fails where the result is used
            // as V.
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    /** Not visible means GONE. */
    public ViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
