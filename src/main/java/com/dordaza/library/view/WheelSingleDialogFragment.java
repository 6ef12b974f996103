/*
 * Shows a dialog with one wheel over a string array, built through the nested Builder and
 * displayed with show(). The Builder stores the strings, the start position and the button texts.
 * bindView loads them into the wheel and wires the two buttons; each button hands the selected
 * string to the listener and then dismisses. While the wheel moves, onValueChange also reports
 * each new selection through onValueChanged. The selected string's array index is the wheel's
 * current value minus its minimum value.
 */
package com.dordaza.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordaza.library.R;
import com.dordaza.library.view.base.BaseDialogFragment;
import com.dordaza.widget.WheelView;

public class WheelSingleDialogFragment extends BaseDialogFragment
        implements WheelView.OnValueChangeListener {

    /**
     * Set by the Builder. show() uses it, and if it is null the exception is only logged.
     */
    public FragmentManager mFragmentManager;

    private TextView mTvLeft;
    private TextView mTvRight; // 左右标题
    private WheelView mWheelView;
    private OnWheelDialogListener mOnWheelDialogListener;//接口

    private String mDialogLeft, mDialogRight; // 标题

    /**
     * Set through setWheelData or setWheelDataWithArrayId and handed straight to the wheel in
     * bindView.
     */
    private String[] mDialogWheel;//滚轮数据
    /**
     * Index into mDialogWheel, set by setSelected or setSelectedText; 0 if neither is called.
     */
    private int initSelectPos = 0;//初始位置

    public boolean mIsCancelableOutside = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_wheel_single;
    }

    @Override
    protected void bindView(View v) {
        mTvLeft = v.findViewById(R.id.dialog_cancel);
        mTvRight = v.findViewById(R.id.dialog_ok);

        mWheelView = v.findViewById(R.id.dialog_wheel);
        //填充数据
        if (!TextUtils.isEmpty(mDialogLeft)) {
            mTvLeft.setText(mDialogLeft);
        }
        if (!TextUtils.isEmpty(mDialogRight)) {
            mTvRight.setText(mDialogRight);
        }
        //填充滚轮数据
        mWheelView.refreshByNewDisplayedValues(mDialogWheel);
        // The start position is applied after the values are loaded.
        mWheelView.setValue(initSelectPos);
        mWheelView.setOnValueChangedListener(this);
        mWheelView.setWrapSelectorWheel(false);

        initEvent();
    }

    protected void initEvent() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWheelDialogListener != null) {
                    mOnWheelDialogListener.onClickLeft(WheelSingleDialogFragment.this, getWheelValue());
                }
                // Dismisses after the callback, whether or not a listener is set.
                dismiss();
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWheelDialogListener != null) {
                    mOnWheelDialogListener.onClickRight(WheelSingleDialogFragment.this, getWheelValue());
                }
                dismiss();
            }
        });
    }

    /***
     * 获取选中value
     *
     * @return
     */
    private String getWheelValue() {
        String[] list = mWheelView.getDisplayedValues();
        if (list == null) {
            // When the wheel has no displayed values, the button callbacks receive null.
            return null;
        }
        // Converts the wheel value to an array index. With minimum 0 and value 3, the fourth
        // string is returned.
        return list[mWheelView.getValue() - mWheelView.getMinValue()];
    }

    @Override
    public void onValueChange(WheelView wheelview, int oldValue, int newValue) {
        String[] list = mWheelView.getDisplayedValues();
        if (list != null && mOnWheelDialogListener != null) {
            // Uses the same index arithmetic with newValue, and fires on each change, not only on
            // confirm.
            mOnWheelDialogListener.onValueChanged(this, list[newValue - mWheelView.getMinValue()]);
        }
    }

    @Override
    protected boolean isCancelableOutside() {
        return mIsCancelableOutside;
    }

    /************************************
     * 供外部使用的API
     *******************************************/
    public int mDialogAnimationRes = 0;

    @Override
    protected int getDialogAnimationRes() {
        return mDialogAnimationRes;
    }

    public WheelSingleDialogFragment show() {
        Log.d("Dialog", "show");
        try {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Removing and then adding in one transaction lets show() be called again on the same
            // instance. commitAllowingStateLoss still commits after the host state is saved, but
            // that commit can be lost on restore.
            transaction.remove(this);
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Dialog", e.toString());
        }
        return this;
    }

    /**
     * 回调监听器
     *
     * @param mOnWheelDialogListener
     */
    public void setWheelDialogListener(OnWheelDialogListener mOnWheelDialogListener) {
        this.mOnWheelDialogListener = mOnWheelDialogListener;
    }

    /**
     * 回调接口
     */
    public interface OnWheelDialogListener {
        void onClickLeft(DialogFragment dialog, String str);

        void onClickRight(DialogFragment dialog, String str);

        /**
         * Called on each wheel movement, before either button is pressed.
         */
        void onValueChanged(DialogFragment dialog, String str);
    }

    public static final class Builder {
        private WheelSingleDialogFragment mDialogFragment;

        public Builder(FragmentManager fm) {
            mDialogFragment = new WheelSingleDialogFragment();
            mDialogFragment.mFragmentManager = fm;
        }

        public Builder setWheelDataWithArrayId(Context context, int arrayId) {
            // Reads the string-array resource once, at build time, through the given context.
            mDialogFragment.mDialogWheel = context.getResources().getStringArray(arrayId);
            return this;
        }

        public Builder setWheelData(String[] wheelData) {
            mDialogFragment.mDialogWheel = wheelData;
            return this;
        }

        public Builder cancelString(String cancelString) {
            mDialogFragment.mDialogLeft = cancelString;
            return this;
        }

        /**
         * Index into the wheel data applied when the dialog binds its views.
         */
        public Builder setSelected(int initSelectPos) {
            mDialogFragment.initSelectPos = initSelectPos;
            return this;
        }


        public Builder setSelectedText(String selectValue) {
            // Needs the wheel data to be set first, otherwise it does nothing. A later
            // setWheelData does not redo this search.
            if (mDialogFragment.mDialogWheel == null) return this;
            for (int i = 0; i < mDialogFragment.mDialogWheel.length; i++) {
                // Drops "cm" from each entry before a case-insensitive match, so entry "170cm"
                // matches "170". The first match wins, and with no match the start position stays
                // as it was.
                String temp = mDialogFragment.mDialogWheel[i].replace("cm", "");
                if (temp.equalsIgnoreCase(selectValue)) {
                    mDialogFragment.initSelectPos = i;
                    break;
                }
            }

            return this;
        }

        public Builder sureString(String sureString) {
            mDialogFragment.mDialogRight = sureString;
            return this;
        }

        public Builder onWheelDialogListener(OnWheelDialogListener listener) {
            mDialogFragment.mOnWheelDialogListener = listener;
            return this;
        }

        public Builder isCancelableOutside(boolean cancel) {
            mDialogFragment.mIsCancelableOutside = cancel;
            return this;
        }

        /**
         * 弹窗动画
         *
         * @param mDialogAnimationRes
         * @return
         */
        public Builder dialogAnimationRes(int mDialogAnimationRes) {
            mDialogFragment.mDialogAnimationRes = mDialogAnimationRes;
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public WheelSingleDialogFragment create() {
            return mDialogFragment;
        }
    }

}
