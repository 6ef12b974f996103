package com.dordaza.dilmil.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.torvozo.R;

/**
 * A dialog over one layout, built with its Builder. Views are looked up and cached through
 * DialogViewHelper.
 */
public class AlertDialog extends Dialog {

    private DialogViewHelper mViewHelper;

    private AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The view with this id in the dialog's layout, or null.
     */
    public <T extends View> T getView(int viewId) {
        return mViewHelper == null ? null : mViewHelper.<T>getView(viewId);
    }

    public static class Builder {

        private final Context mContext;

        private int mLayoutId;

        private boolean mCancelable = true;

        private final SparseArray<View.OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /**
         * false also keeps a touch outside the dialog from closing it.
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnClickLisenter(int viewId, View.OnClickListener listener) {
            mClickArray.put(viewId, listener);
            return this;
        }

        /**
         * Builds the dialog, shows it and returns it.
         */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(mContext, R.style.CommonDialogStyle);
            dialog.mViewHelper = new DialogViewHelper(mContext, mLayoutId);
            dialog.setContentView(dialog.mViewHelper.getContentView());
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            for (int i = 0; i < mClickArray.size(); i++) {
                dialog.mViewHelper.setOnClickLisenter(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }
            dialog.show();
            return dialog;
        }
    }
}
