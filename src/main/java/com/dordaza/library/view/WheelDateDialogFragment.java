/*
 * Shows a dialog with three wheels for year, month and day, built through the nested Builder and
 * displayed with show(). bindView fills the wheels from WheelViewData lists, applies any preset
 * date and wires the buttons. Each button passes the current date to the listener as a zero-padded
 * year-month-day string and then dismisses. Year index i stands for year 1980 + i, month index for
 * month - 1, and day index for day - 1. onValueChange keeps selectYear and selectMonth in step so
 * the day wheel can be rebuilt for the chosen year and month.
 */
package com.dordaza.library.view;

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
import com.dordaza.widget.WheelViewData;

public class WheelDateDialogFragment extends BaseDialogFragment
        implements WheelView.OnValueChangeListener {

    /**
     * Set by the Builder. show() uses it, and if it is null the exception is only logged.
     */
    public FragmentManager mFragmentManager;

    private TextView mTvLeft;
    private TextView mTvRight; // 左右标题
    private WheelView mWheelYear, mWheelMonth, mWheelDay;
    private OnWheelDialogListener mOnWheelDialogListener;//接口

    private String mDialogLeft, mDialogRight; // 标题

    public boolean mIsCancelableOutside = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_wheel_date;
    }

    @Override
    protected void bindView(View v) {
        mTvLeft = v.findViewById(R.id.dialog_cancel);
        mTvRight = v.findViewById(R.id.dialog_ok);

        mWheelYear = v.findViewById(R.id.dialog_year);
        mWheelMonth = v.findViewById(R.id.dialog_month);
        mWheelDay = v.findViewById(R.id.dialog_day);
        //填充数据
        if (!TextUtils.isEmpty(mDialogLeft)) {
            mTvLeft.setText(mDialogLeft);
        }
        if (!TextUtils.isEmpty(mDialogRight)) {
            mTvRight.setText(mDialogRight);
        }
        //填充年，月，日数据
        mWheelYear.refreshByNewDisplayedValues(WheelViewData.getItemList(getContext(), 3));
        mWheelYear.setOnValueChangedListener(this);
        mWheelMonth.refreshByNewDisplayedValues(WheelViewData.getItemList(getContext(), 4));
        mWheelMonth.setOnValueChangedListener(this);

        mWheelDay.refreshByNewDisplayedValues(WheelViewData.getItemList(getContext(), 5));
        mWheelDay.setOnValueChangedListener(this);

        // Without wrapping, each wheel stops at its first and last entries.
        mWheelYear.setWrapSelectorWheel(false);
        mWheelMonth.setWrapSelectorWheel(false);
        mWheelDay.setWrapSelectorWheel(false);

        // A preset date from the Builder is applied only when year and day are positive and the
        // zero-based month is not negative.
        if (selectYear > 0 && selectMonth >= 0 && selectDay > 0) {
            setSelectDate(selectYear, selectMonth, selectDay);
        }
        // Runs after the button views are bound, because the listeners attach to them.
        initEvent();
    }

    protected void initEvent() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWheelDialogListener != null) {
                    mOnWheelDialogListener.onClickLeft(WheelDateDialogFragment.this, getWheelValue());
                }
                // Dismisses after the callback, whether or not a listener is set.
                dismiss();
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWheelDialogListener != null) {
                    mOnWheelDialogListener.onClickRight(WheelDateDialogFragment.this, getWheelValue());
                }
                dismiss();
            }
        });
    }

    /**
     * Month is zero-based and day is one-based. The day list is rebuilt for the month before the
     * day index is set. For example, (2000, 1, 29) builds days for year 2000, month 2, then
     * selects year index 20, month index 1 and day index 28.
     */
    public void setSelectDate(int year, int month, int day) {
        mWheelDay.refreshByNewDisplayedValues(WheelViewData.createDayString(year, month + 1));
        mWheelYear.setValue(year - 1980);
        mWheelMonth.setValue(month);
        mWheelDay.setValue(day - 1);
    }

    /**
     * Year, month and day are all read from their wheels. The format zero-pads, so 2000, 3, 5
     * gives "2000-03-05".
     */
    private String getWheelValue() {

        // Inverse of the mapping in setSelectDate. Year index 20 and month index 1 give 2000 and
        // 2.
        int mYear = 1980 + mWheelYear.getValue();
        int mMonth = mWheelMonth.getValue() + 1;
        int mDay = mWheelDay.getValue() + 1;
        return String.format("%04d-%02d-%02d", mYear, mMonth, mDay);
    }

    /**
     * Hold the Builder's preset date, with the month zero-based. onValueChange later overwrites
     * selectYear and selectMonth, while selectDay is only read for the preset.
     */
    int selectYear;
    int selectMonth;
    int selectDay;

    @Override
    public void onValueChange(WheelView wheelview, int oldValue, int newValue) {
        // Only year and month changes rebuild the day list; day-wheel changes are ignored here.
        // For example, moving the month wheel to 1 gives createDayString(selectYear, 2).
        if (wheelview == mWheelYear) {
            selectYear = 1980 + newValue;
            mWheelDay.refreshByNewDisplayedValues(WheelViewData.createDayString(selectYear, selectMonth + 1));

        } else if (wheelview == mWheelMonth) {
            // Zero-based, as the Builder stores it.
            selectMonth = newValue;
            mWheelDay.refreshByNewDisplayedValues(WheelViewData.createDayString(selectYear, selectMonth + 1));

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
        // Set through the Builder's dialogAnimationRes; 0 if it was never set.
        return mDialogAnimationRes;
    }

    public WheelDateDialogFragment show() {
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

    }

    /**
     * Writes straight into one fragment created in the constructor. create() returns that same
     * instance every time.
     */
    public static final class Builder {
        private WheelDateDialogFragment mDialogFragment;

        public Builder(FragmentManager fm) {
            mDialogFragment = new WheelDateDialogFragment();
            mDialogFragment.mFragmentManager = fm;
        }

        public Builder cancelString(String cancelString) {
            mDialogFragment.mDialogLeft = cancelString;
            return this;
        }

        public Builder sureString(String sureString) {
            mDialogFragment.mDialogRight = sureString;
            return this;
        }

        public Builder setSelectDate(int year, int month, int day) {
            mDialogFragment.selectYear = year;
            // Converts the caller's one-based month to the zero-based form used inside the dialog,
            // so 3 is stored as 2.
            mDialogFragment.selectMonth = month - 1;
            mDialogFragment.selectDay = day;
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

        public WheelDateDialogFragment create() {
            return mDialogFragment;
        }
    }

}
