/*
 * Stand-in for MarqueeView (xj; com.xj.marqueeview.base.CommonAdapter; not served): makes one
 * view per item from a layout and lets the subclass fill it in convert.
 */
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> {

    protected final Context mContext;
    protected final int mLayoutId;
    protected final List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** The view of the item at position, made from the layout and filled in by convert. */
    public View onCreateView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        convert(new ViewHolder(view), mDatas.get(position), position);
        return view;
    }
}
