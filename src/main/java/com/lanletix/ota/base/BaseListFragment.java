/*
 * Shows a vertical RecyclerView over mData, with an optional header row. Pages are requested
 * through the subclass's onRequest, and results come back through dispatchResult. The scroll
 * listener, forceRefresh and dispatchResult share mPage, mLoading and mNoMore: a request sets
 * mLoading, its result clears it, and a null or empty page sets mNoMore to stop paging. The
 * subclass must call dispatchResult once per request, and the result applies to whatever mPage
 * holds at that moment.
 */
package com.lanletix.ota.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list. Pages start at 1: initData and forceRefresh ask for page 1, and reaching the last
 * row asks for the next page until one comes back empty (unless isSupportLoadMore is false). A
 * header from getHeaderView sits above the rows; positions given to subclasses are data indexes.
 */
public abstract class BaseListFragment<T> extends BaseFragment {
    /**
     * dispatchResult compares mPage with this value to decide between replacing and appending.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * View types: the header occupies position 0 only when a header view exists.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    protected RecyclerView mRecyclerView;
    /**
     * Owned here; subclasses see items only through callbacks with data indexes.
     */
    private final List<T> mData = new ArrayList<>();
    private ListAdapter mAdapter;
    private View mHeaderView;
    /**
     * Page of the latest request.
     */
    private int mPage = FIRST_PAGE;
    /**
     * True from a request until its dispatchResult, and blocks load-more meanwhile.
     */
    private boolean mLoading;
    /**
     * Set when a page comes back null or empty, and cleared only by forceRefresh.
     */
    private boolean mNoMore;

    @LayoutRes
    public abstract int getItemLayoutResId();

    /**
     * position is the index in the data, not counting the header.
     */
    public abstract void onBindView(ViewHolder holder, T item, int position);

    public abstract void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, T item);

    /**
     * Called with 1 on refresh and with 2, 3 and so on while scrolling; each call must end in
     * dispatchResult.
     */
    public abstract void onRequest(int page);

    @Override
    protected int getRootViewLayout() {
        return R.layout.fragment_base_list;
    }

    public View getHeaderView() {
        return null;
    }

    /** Null means no decoration. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // By default, a vertical divider between rows.
        return new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    }

    public boolean isSupportLoadMore() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The root layout must contain recycler_view, so a subclass that overrides
        // getRootViewLayout has to keep that id.
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        // getHeaderView is read once per view.
        mHeaderView = getHeaderView();
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last adapter position, header included, is visible. Example: a
                // header plus 20 rows gives 21 items, so last visible position 20 loads page 2. An
                // empty list never loads more, so the first page always comes from forceRefresh.
                if (isSupportLoadMore() && !mLoading && !mNoMore && !mData.isEmpty()
                        && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // Flag and page are set synchronously, so scroll callbacks that arrive before
                    // the post runs do not request the same page again.
                    mLoading = true;
                    mPage++;
                    // Posted: a list changed inside this callback (a layout pass) is not laid out again.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onRequest(mPage);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        forceRefresh();
    }

    /** Reloads from the first page; does nothing before the list exists. */
    public void forceRefresh() {
        if (mAdapter == null) {
            return;
        }
        mPage = FIRST_PAGE;
        // Setting the flag here blocks load-more until the first page arrives.
        mLoading = true;
        mNoMore = false;
        onRequest(mPage);
    }

    /** The result of the latest request: page 1 replaces the rows, later pages add to them. */
    public void dispatchResult(List<T> list) {
        // Page 1 clears first, so a refresh replaces the rows even when the new list is empty.
        if (mPage == FIRST_PAGE) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        // Example: page 3 returns 0 rows, so mNoMore becomes true and scrolling stops asking; a
        // short but non-empty page still allows one more request.
        mNoMore = list == null || list.isEmpty();
        mLoading = false;
        if (mAdapter != null) {
            // Full refresh of all rows, header included.
            mAdapter.notifyDataSetChanged();
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * 0 or 1; every data position is shifted by this amount.
         */
        private int headerCount() {
            return mHeaderView == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header row is backed by this same view instance.
                return new ViewHolder(mHeaderView);
            }
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                // The header is not bound here; its content is the subclass's to manage.
                return;
            }
            final int index = position - headerCount();
            onBindView(holder, mData.get(index), index);
            // A new listener per bind. It reads the position at click time rather than using the
            // captured index, because rows can move after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int dataIndex = holder.getAdapterPosition() - headerCount();
                    // A holder no longer in the adapter has position -1 (NO_POSITION), giving -1
                    // or -2 here, so the click is dropped.
                    if (dataIndex >= 0 && dataIndex < mData.size()) {
                        onItemClick(v, holder, dataIndex, mData.get(dataIndex));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerCount() + mData.size();
        }
    }
}
