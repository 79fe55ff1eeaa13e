/*
 * Shows question types in a popup that spans the full width and half the screen height; tapping a
 * row passes that entity to a registered listener and closes the popup. The constructor inflates
 * the layout, binds the list view, then gives the list to an inner adapter that shows each
 * entity's name in recycled rows. The listener is read at click time, so it may be set after
 * construction; if none is set, taps do nothing and the popup stays open.
 */
package com.lanletix.ota.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletix.common.tool.DimensionTool;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.QuestionTypeEntity;

import java.util.List;

public class QuestionTypePopupWindow extends PopupWindow {

    public interface onQuestionTypeItemClickListener {
        void getQuestionType(QuestionTypeEntity questionType);
    }

    @BindView(R.id.list_view) ListView mListView;
    private onQuestionTypeItemClickListener mListener;
    private TypeAdapter mAdapter;

    /**
     * Clicks index this same list by position, which matches the adapter's rows because the
     * adapter holds the same list reference.
     */
    public QuestionTypePopupWindow(Context context, final List<QuestionTypeEntity> list) {
        super(context);

        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.popup_question_type, null, false);

        setContentView(view);

        // Binding must follow inflation and come before any use of mListView below, which is null
        // until then.
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer division, so a 1920-pixel-high screen gives a 960-pixel popup.
        setHeight(DimensionTool.getScreenHeight(context) / 2);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setAnimationStyle(R.style.PickerAnim);
        setFocusable(true);
        setOutsideTouchable(true);

        mAdapter = new TypeAdapter(context);
        mListView.setAdapter(mAdapter);
        mAdapter.setData(list);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Without a listener the click is ignored and dismiss is skipped.
                if (mListener == null) return;

                mListener.getQuestionType(list.get(position));

                dismiss();

            }
        });
    }

    public void setQuestionTypeItemClickListener(onQuestionTypeItemClickListener listener) {
        mListener = listener;
    }


    public class TypeAdapter extends BaseAdapter {

        private Context            mContext;
        private LayoutInflater     mInflater;
        private List<QuestionTypeEntity> mList;

        public TypeAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setData(List<QuestionTypeEntity> list) {
            mList = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // Before setData the list is null and the adapter reports zero rows, so getItem and
            // getView, which assume a non-null list, are not reached.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TypeViewHolder holder;
            // Each row view is inflated once and then reused; the holder stored as its tag saves a
            // findViewById on every bind.
            if (convertView == null) {
                holder = new TypeViewHolder();
                convertView = mInflater.inflate(R.layout.item_question_type, null);

                holder.typeText = convertView.findViewById(R.id.type_text_view);

                convertView.setTag(holder);
            } else {
                holder = (TypeViewHolder) convertView.getTag();
            }

            holder.typeText.setText(mList.get(position).getName());

            return convertView;
        }


        class TypeViewHolder {
            TextView typeText;
        }

    }


}
