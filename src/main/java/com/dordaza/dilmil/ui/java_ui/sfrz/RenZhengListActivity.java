/*
 * Shows the signed-in user's identity verification status in one row and opens IDCardActivity from
 * it. onCreate reads the user id from the ARouter account service, binds the views and records the
 * layout's own text colour and arrow visibility. onResume calls getAuth on every return to the
 * screen, so a status changed in IDCardActivity shows up when the user comes back. A successful
 * response stores the data and maps its status to text, colour and icon. A row tap does nothing
 * until the first response with data has arrived.
 */
package com.dordaza.dilmil.ui.java_ui.sfrz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvozo.R;
import com.dordaza.dilmil.ui.java_ui.bean.AuthBean;
import com.dordaza.dilmil.ui.java_ui.network.ApiCallBack;
import com.dordaza.dilmil.ui.java_ui.network.RetrofitUtil;
import com.dordaza.dilmil.ui.java_ui.network.RxTransformer;
import com.dordaza.library.IAccountService;
import com.dordaza.library.view.TitleBarLayout;

import java.util.HashMap;

/**
 * 描述      认证页面
 */
public class RenZhengListActivity extends AppCompatActivity {

    private TitleBarLayout titleBar;
    private LinearLayout lin;
    private ImageView ivRzIcon;
    private TextView tvRz;
    private ImageView ivRzNext;
    private BottomSheetDialog mBottomDialog;
    /**
     * Holds the last data the server returned; it stays null until a response carries data, and
     * the row click checks for that.
     */
    private AuthBean.DataBean mData;
    private int status;
    /**
     * Layout values read once in initView, so each response can restore them; without this, the
     * failure colour from status 3 would remain after the status changes.
     */
    private int mDefaultRzColor;
    private int mDefaultNextVisibility;

    private int mUserId ;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after onCreate, so the status is fetched again each
        // time the screen becomes visible.
        getAuth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rz);
        // This is read before the first onResume, which sends it in getAuth.
        mUserId = ARouter.getInstance().navigation(IAccountService.class).getUserId();
        initView();
        initListener();
    }

    private void initListener() {

        titleBar.getHomeBackView().setOnClickListener((v)-> finish());

        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //身份认证
                if (mData != null) {
                    Intent intent = new Intent(RenZhengListActivity.this, IDCardActivity.class);
                    // The whole status object goes to IDCardActivity as a JSON string under the
                    // key "bean".
                    intent.putExtra("bean", GsonUtils.toJson(mData));
                    startActivity(intent);
                }
            }
        });

    }
/**
 *
 * 获取认证状态
 **/
    private void getAuth() {
        HashMap<String,String> map = new HashMap<>();
        // The id is sent as text, so a user id of 42 becomes "42".
        map.put("user_id",mUserId+"");
        RetrofitUtil.getInstance().getApi().getAuth(map)
                .compose(RxTransformer.transformer())
                .subscribe(new ApiCallBack<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean authBean) {
                        // A response without data leaves mData and the row as they were.
                        if(authBean.getData()!=null){
                            mData = authBean.getData();
                            status = authBean.getData().getStatus();
                                    // Statuses 2, 1 and 3 each have their own text, and any other
                                    // value shows the prompt to start. The colour and arrow are first
                                    // reset to their layout values, then each branch sets what it changes.
                                    tvRz.setTextColor(mDefaultRzColor);
                                    ivRzNext.setVisibility(mDefaultNextVisibility);
                                    if(status==2){
                                        ivRzIcon.setImageDrawable(ContextCompat.getDrawable(RenZhengListActivity.this, R.drawable.rz_ok));
                                        tvRz.setText("认证成功");
                                    }else if(status==1){
                                        tvRz.setText("审核中");
                                    }else if(status==3){
                                        tvRz.setTextColor(ContextCompat.getColor(RenZhengListActivity.this, R.color.rz_fail));
                                        tvRz.setText("认证失败");
                                        ivRzNext.setVisibility(View.VISIBLE);
                                    }else{
                                        tvRz.setText("去认证");
                                        ivRzNext.setVisibility(View.VISIBLE);
                                    }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, String data) {
                        // On failure only the server message is shown; mData and the row keep
                        // their earlier values.
                        ToastUtils.showShort(errMsg);
                    }
                });
    }



    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        lin = findViewById(R.id.lin);
        ivRzIcon = findViewById(R.id.iv_rz_icon);
        tvRz = findViewById(R.id.tv_rz);
        ivRzNext = findViewById(R.id.iv_rz_next);
        // This must run after the views are bound and before any response changes them.
        mDefaultRzColor = tvRz.getCurrentTextColor();
        mDefaultNextVisibility = ivRzNext.getVisibility();
    }
}
