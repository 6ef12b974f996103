/*
 * Screen for sending free-text feedback: the text box drives a live character counter and the
 * submit button's look, submit posts the trimmed text with the account's user id to the feedBack
 * API, and the title bar's action opens a bottom sheet that can dial a phone number. Views must be
 * looked up by initView and the sheet built by initDialog before onCreate attaches listeners to
 * them.
 */
package com.dordaza.dilmil.ui.java_ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.torvozo.R;
import com.dordaza.dilmil.entity.Account;
import com.dordaza.dilmil.ui.java_ui.bean.BaseBean;
import com.dordaza.dilmil.ui.java_ui.network.ApiCallBack;
import com.dordaza.dilmil.ui.java_ui.network.RetrofitUtil;
import com.dordaza.dilmil.ui.java_ui.network.RxTransformer;
import com.dordaza.lib.utils.StatusBarUtil;
import com.dordaza.library.net.HashMapExpendKt;
import com.dordaza.library.view.TitleBarLayout;

import java.util.HashMap;

public class FeedActivity extends AppCompatActivity {
    private Button mBtnSubmit;
    EditText mEdiContent;
    private TitleBarLayout mTitleBar;
    private TextView mContentNum;
    private BottomSheetDialog mBottomDialog;
    private View mDialogView;
    private TextView mDialogTvCancel;
    private TextView mDialogTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.activity_feed2);
        // Both init calls must run before the listeners below, which dereference the fields they
        // fill.
        initView();
        initDialog();
        mEdiContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilt on every edit from the current length, e.g. 12 characters shows
                // "12/1000"; the 1000 is only displayed, not enforced here.
                mContentNum.setText(mEdiContent.getText().length() + "/1000");
                // Background and clickability switch on whether any character is present;
                // whitespace counts, so spaces alone enable the button.
                if (mEdiContent.getText().length() > 0) {
                    mBtnSubmit.setBackground(ContextCompat.getDrawable(FeedActivity.this,R.drawable.common_shape_blue_gray_radius_bg));
                    mBtnSubmit.setClickable(true);
                } else {
                    mBtnSubmit.setBackground(ContextCompat.getDrawable(FeedActivity.this,R.drawable.common_shape_gray_red_radius_bg));
                    mBtnSubmit.setClickable(false);
                }
            }
        });
        mTitleBar.getHomeBackView().setOnClickListener(v -> finish());
        mTitleBar.getActionView().setOnClickListener(v -> {
            // Skips showing when the sheet is already open, so repeated taps do not stack show
            // calls.
            if (mBottomDialog != null && !mBottomDialog.isShowing()) {
                mBottomDialog.show();
            }
        });
        mDialogTvPhone.setOnClickListener(v -> {
            mBottomDialog.dismiss();
            // Opens the dialer with the number shown in the sheet; keep it equal to the label set
            // in initDialog.
            PhoneUtils.dial("075500000000");
        });
        mDialogTvCancel.setOnClickListener(v -> mBottomDialog.dismiss());
        mBtnSubmit.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // The map is filled before the empty check, so an empty submission builds it and then
            // discards it.
            int user_id = Account.INSTANCE.getAService().getUserId();
            String content = mEdiContent.getText().toString().trim();
            map.put("user_id", user_id);
            map.put("content", content);
            // Needed even though afterTextChanged disables the button: setOnClickListener makes
            // the view clickable again before any typing, and whitespace-only input trims to empty
            // and also lands here.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("反馈内容不能为空");
                return;
            }else {
                // The map becomes the JsonObject request body via toRequestAESJson, then the call
                // runs through RxTransformer.transformer and reports to ApiCallBack.
                JsonObject jsonObject = HashMapExpendKt.toRequestAESJson(map);
                RetrofitUtil.getInstance().getApi()
                        .feedBack(jsonObject)
                        .compose(RxTransformer.transformer())
                        .subscribe(new ApiCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data) {
                                ToastUtils.showShort("反馈成功");
                                // On success the text is cleared and the screen closes; on failure
                                // the server's message is shown and the input stays for another
                                // try.
                                mEdiContent.setText("");
                                finish();
                            }
                            @Override
                            public void onFail(int errCode, String errMsg, String token) {
                                ToastUtils.showShort(errMsg);
                            }
                        });
            }
        });
    }

    private void initDialog() {
        mBottomDialog = new BottomSheetDialog(this);
        // mDialogView starts null and initDialog runs once from onCreate, so this branch inflates
        // the sheet layout, binds its two text views and sets the phone label.
        if (mDialogView == null) {
            mDialogView = LayoutInflater.from(this).inflate(R.layout.mine_bottom_sheet_item_layout, null);
            mBottomDialog.setContentView(mDialogView);
            mDialogTvCancel = mDialogView.findViewById(R.id.tv_cancel);
            mDialogTvPhone = mDialogView.findViewById(R.id.tv_phone);
            mDialogTvPhone.setText("075500000000");
        }

    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mEdiContent = findViewById(R.id.edi_content);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mContentNum = findViewById(R.id.content_num);
    }
}
