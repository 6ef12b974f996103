/*
 * Holds a dialog's content view, either passed in or inflated from a layout id, and finds its
 * child views by id. Every setter and getter goes through getView, which keeps each found view in
 * a SparseArray as a weak reference so later calls skip findViewById.
 */
package com.dordaza.dilmil.utils.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 对话框内容视图的辅助类
 */
class DialogViewHelper {

    /**
     * It stays null with the no-argument constructor, so one of the other constructors must supply
     * it before getView is called for an id not yet cached.
     */
    private View mContentView = null;

    /**
     * 提供一个控件的集合，已缓存
     */
    private SparseArray<WeakReference<View>> mSparseArray;

    DialogViewHelper() {
        mSparseArray = new SparseArray<>();
    }

    DialogViewHelper(View mContentView) {
        this();
        this.mContentView = mContentView;
    }

    //定义一个构造设置View的方法
    DialogViewHelper(Context context, int layout_id) {
        this();
        // The layout is inflated with no parent, so the root view is not attached anywhere here.
        mContentView = LayoutInflater.from(context).inflate(layout_id, null);
    }

    View getContentView() {
        return mContentView;
    }

    /**
     * 设置控件的文本
     *
     * @param viewId 控件的ID
     * @param s      文本
     */
    void setText(int viewId, CharSequence s) {
        TextView view = (TextView) getView(viewId);
        if (view != null) {
            view.setText(s);
        }
    }

    String getText(int viewId) {
        TextView view = (TextView) getView(viewId);
        if (view != null) {
            return view.getText().toString();
        }
        // Null means no view with this id exists in the content view.
        return null;
    }

    void setVisible(int viewId, Boolean b) {
        View view = getView(viewId);
        if (view != null) {
            if (b) {
                view.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the view from the layout, not just from sight.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 给控件设置监听器
     *
     * @param viewId 控件的ID
     */
    void setOnClickLisenter(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // Unlike setText there is no null check here, so the id must exist in the content view.
        view.setOnClickListener(listener);
    }

    /**
     * 获取控件，并以弱引用缓存
     * //这里采用的是泛型的方式，这样的话，使用方法的时候就不用强转了
     *
     * @param viewId 控件的Id
     * @param <T>    View的子类
     * @return 控件View的子类
     */
    @SuppressWarnings("unchecked")
    <T extends View> T getView(int viewId) {
        WeakReference<View> viewWeakReference = mSparseArray.get(viewId);
        if (viewWeakReference != null) {
            // If the weak reference has been cleared this returns null and does not look the view
            // up again.
            return (T) viewWeakReference.get();
        }
        View view = mContentView.findViewById(viewId);
        //添加到数组当中
        if (view != null) {
            // Only found views are cached, so a missing id is searched for again on each call.
            mSparseArray.put(viewId, new WeakReference<>(view));
        }
        return (T) view;
    }
}
