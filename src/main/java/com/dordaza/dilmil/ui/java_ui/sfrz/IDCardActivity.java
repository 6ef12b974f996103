/*
 * Identity verification screen where the user enters a name and ID number and supplies front and
 * back ID card images from the camera or the gallery. Each image is uploaded to object storage
 * with a stored token, and the resulting key is then registered with the server. Two LiveData
 * flags record which sides have succeeded. Observers on these flags and text watchers on both
 * fields recompute canSubmit and the button background. Submitting posts the name and number
 * through saveAuth and closes the screen on success. An existing record passed in the intent
 * switches the screen to a read-only view.
 */
package com.dordaza.dilmil.ui.java_ui.sfrz;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.torvozo.R;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.dordaza.dilmil.ui.BaseDMApplication;
import com.dordaza.dilmil.ui.java_ui.bean.AuthBean;
import com.dordaza.dilmil.ui.java_ui.bean.BaseBean;
import com.dordaza.dilmil.ui.java_ui.network.ApiCallBack;
import com.dordaza.dilmil.ui.java_ui.network.RetrofitUtil;
import com.dordaza.dilmil.ui.java_ui.network.RxTransformer;
import com.dordaza.lib.utils.LogUtil;
import com.dordaza.lib.utils.ToastUtil;
import com.dordaza.library.IAccountService;
import com.dordaza.library.net.HashMapExpendKt;
import com.dordaza.library.net.loader.ILoader;
import com.dordaza.library.net.loader.LoaderManager;
import com.dordaza.library.utils.MMKVUtil;
import com.dordaza.library.view.TitleBarLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qw.photo.CoCo;
import com.qw.photo.callback.CoCoAdapter;
import com.qw.photo.pojo.PickResult;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.util.HashMap;

import org.json.JSONObject;

public class IDCardActivity extends AppCompatActivity {


    private TitleBarLayout titleBar;
    private EditText ediName;
    private EditText ediIdCard;
    private ImageView ivAddZheng;
    private ImageView ivAddFan;
    private Button btnSubmit;

    private ImageView ivZ;
    private ImageView ivF;

    private int mUserId;

    private UploadManager mUploadManager;
    /**
     * Front flag, set to true only after its image is both stored and registered. Starting at
     * false rather than null keeps the Boolean unboxing in the checks below from failing.
     */
    private MutableLiveData<Boolean> isOk_Z = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isOk_F = new MutableLiveData<>(false);
    /**
     * Gate read by the submit click. It is true only when both flags are true and both text fields
     * are non-empty, and is recomputed whenever any of the four changes.
     */
    private boolean canSubmit = false;
    private BottomSheetDialog mBottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_d_card);
        IAccountService iAccountService = ARouter.getInstance().navigation(IAccountService.class);
        mUserId = iAccountService.getUserId();
        // Reuses the application's shared upload manager when one exists and otherwise creates a
        // local one.
        mUploadManager = BaseDMApplication.Companion.getUploadManager() != null ? BaseDMApplication.Companion.getUploadManager() : new UploadManager();
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            // The "bean" extra is an AuthBean.DataBean serialized as JSON; when it is missing or
            // empty, the form stays editable and blank.
            String bean = intent.getStringExtra("bean");
            if(!TextUtils.isEmpty(bean)){
                AuthBean.DataBean dataBean = GsonUtils.fromJson(bean, AuthBean.DataBean.class);
                if(dataBean !=null){
                    // Status 2 hides the submit and add-image views and fills in read-only fields
                    // and the stored images. Status 1 below keeps the button visible but disables
                    // it with the under-review text. Any other status leaves the form editable.
                    if (dataBean.getStatus() == 2) {
                        btnSubmit.setVisibility(View.GONE);
                        ivAddZheng.setVisibility(View.GONE);
                        ivAddFan.setVisibility(View.GONE);

                        ediName.setText(dataBean.getTrue_name());
                        ediIdCard.setText(dataBean.getId_number());
                        ediName.setEnabled(false);
                        ediIdCard.setEnabled(false);

                        LoaderManager.INSTANCE.getLoader().loadNet(ivZ, dataBean.getZhenmian(), new ILoader.Options());
                        LoaderManager.INSTANCE.getLoader().loadNet(ivF, dataBean.getFanmian(), new ILoader.Options());

                    } else if (dataBean.getStatus() == 1) {
                        ivAddFan.setVisibility(View.GONE);
                        ivAddZheng.setVisibility(View.GONE);
                        ediName.setEnabled(false);
                        ediIdCard.setEnabled(false);
                        ediName.setText(dataBean.getTrue_name());
                        ediIdCard.setText(dataBean.getId_number());
                        LoaderManager.INSTANCE.getLoader().loadNet(ivZ, dataBean.getZhenmian(), new ILoader.Options());
                        LoaderManager.INSTANCE.getLoader().loadNet(ivF, dataBean.getFanmian(), new ILoader.Options());
                        btnSubmit.setText("审核中");
                        btnSubmit.setEnabled(false);

                    }
                }
            }

        }

        // Listeners are attached after the fields are filled, so the watchers do not react to the
        // setText calls above.
        initListener();
    }

    private void initListener() {
        titleBar.getHomeBackView().setOnClickListener(v -> finish());
        // The back view passes true and the front view false; that flag chooses the camera request
        // code, the image type sent to the server and which LiveData is set.
        ivAddFan.setOnClickListener(v -> initDialog(true));
        ivAddZheng.setOnClickListener(v -> initDialog(false));
        // LiveData sends the current value (false) once the activity is active, so the button
        // starts with the gray background. Both observers apply the same four-part rule from
        // either side.
        isOk_Z.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && isOk_F.getValue() && !TextUtils.isEmpty(ediIdCard.getText()) && !TextUtils.isEmpty(ediName.getText())) {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_blue));
                    canSubmit = true;

                } else {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_gray_red_radius_bg));
                    canSubmit = false;

                }
            }
        });
        isOk_F.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && isOk_Z.getValue() && !TextUtils.isEmpty(ediIdCard.getText()) && !TextUtils.isEmpty(ediName.getText())) {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_blue));
                    canSubmit = true;

                } else {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_gray_red_radius_bg));
                    canSubmit = false;

                }
            }
        });


        // onTextChanged sees the new text in s before the Editable settles, so this field is
        // checked through s and the other field through getText.
        ediIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isOk_F.getValue() && isOk_Z.getValue() && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(ediName.getText())) {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_blue));
                    canSubmit = true;

                } else {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_gray_red_radius_bg));
                    canSubmit = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ediName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isOk_F.getValue() && isOk_Z.getValue() && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(ediIdCard.getText())) {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_blue));
                    canSubmit = true;

                } else {
                    btnSubmit.setBackground(ContextCompat.getDrawable(IDCardActivity.this, R.drawable.common_shape_gray_red_radius_bg));
                    canSubmit = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * @api {POST} /api/v3/auth 实名认证-保存
         * @apiName SaveAuth
         * @apiGroup Auth
         *
         * @apiParam {String} user_id 用户ID
         * @apiParam {String} true_name 真实姓名
         * @apiParam {String} id_number 身份证号
         */
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because canSubmit is only updated by the observers and watchers, a click before
                // both images are registered shows the reminder toast instead.
                if(canSubmit){
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("user_id", "" + mUserId);
                    hashMap.put("true_name", ediName.getText().toString().trim());
                    hashMap.put("id_number", ediIdCard.getText().toString().trim());

                    // The server receives the map only after this conversion; the same conversion
                    // wraps the image registration in addImg.
                    JsonObject jsonObject = HashMapExpendKt.toRequestAESJson(hashMap);
                    RetrofitUtil.getInstance().getApi().saveAuth(jsonObject)
                            .compose(RxTransformer.transformer())
                            .subscribe(new ApiCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // Closing the screen is the only success feedback; failures
                                    // toast the message built by ApiCallBack.onFail.
                                    finish();
                                }

                                @Override
                                public void onFail(int code, String s, String e) {
                                    ToastUtils.showShort(s);
                                }
                            });
                }else{
                    ToastUtils.showShort("请填写完整信息后再提交");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than 17 is ignored here, and so is a missing image path.
        if (resultCode != 17) return;

        String path = IDCardCamera.getImagePath(data);//获取图片路径
        if (!TextUtils.isEmpty(path)) {
            // 1 为正面，2 为反面
            if (requestCode == 1) {
                ivZ.setImageBitmap(BitmapFactory.decodeFile(path));
                // The preview is shown right away, but the flag waits on the asynchronous upload
                // and registration in addImg.
                addImg(path, false);

            } else if (requestCode == 2) {
                ivF.setImageBitmap(BitmapFactory.decodeFile(path));
                addImg(path, true);
            }
        }
    }

    private void addImg(String path, boolean isF) {
        // The storage key keeps the file's extension; for "/x/card.jpg" the suffix is ".jpg",
        // which is added to the current time in milliseconds.
        String extStr = path.substring(path.lastIndexOf("."));
        LogUtil.v("图片名称：" + TimeUtils.getNowMills() + extStr);


        // The token is read from MMKV on each call; the completion handler runs only after the
        // upload finishes.
        mUploadManager.put(path, TimeUtils.getNowMills()+extStr, MMKVUtil.INSTANCE.getString("user_qiniu_token", "", ""), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A failed storage upload leaves the flag unchanged and says the upload failed.
                if (info.isOK()) {
                    IAccountService iAccountService = ARouter.getInstance().navigation(IAccountService.class);

                    HashMap<String, String> userIdTestInfo = new HashMap<>();
                    userIdTestInfo.put("user_id", "" + iAccountService.getUserId());
                    // The server gets the key from the storage response body, not the key passed
                    // to put above.
                    userIdTestInfo.put("img_url", res.optString("key"));
                    // Back images are registered with type "4" and front images with type "3".
                    if (isF){
                        userIdTestInfo.put("img_type", "4");

                    }else{
                        userIdTestInfo.put("img_type", "3");

                    }
                    JsonObject jsonObjectWrap = HashMapExpendKt.toRequestAESJson(userIdTestInfo);
                    RetrofitUtil.getInstance().getApi().addImg(jsonObjectWrap)
                            .compose(RxTransformer.transformer())
                            .subscribe(new ApiCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // Setting the flag triggers its observer, which re-evaluates
                                    // canSubmit and the button background.
                                    if (isF) {
                                        isOk_F.setValue(true);

                                    } else {
                                        isOk_Z.setValue(true);

                                    }

                                }

                                @Override
                                public void onFail(int code, String s, String e) {
                                    ToastUtils.showShort(s);
                                }
                            });
                } else {
                    ToastUtil.showToast(IDCardActivity.this, R.string.error_upload);
                }

            }
        }, null);
    }

    private void initDialog(boolean isF) {
        BottomMenu.build(IDCardActivity.this)
                .setCancelButtonText(R.string.cancel)
                .setMenuTextList(getResources().getStringArray(R.array.pic_choice_types))
                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Index 0 opens the gallery and any other index opens the ID card camera.
                        // The menu labels come from the pic_choice_types array.
                        if (index == 0) {
                            if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                openPic(isF);
                            } else {
                                // Without the permission, only the request is made; the gallery is
                                // not opened in this call.
                                PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE).request();

                            }
                        } else {
                            // Request code 2 (back) or 1 (front) comes back in onActivityResult
                            // and selects the preview and flag there.
                            if (isF) {
                                IDCardCamera.create(IDCardActivity.this).openCamera(2);

                            } else {
                                IDCardCamera.create(IDCardActivity.this).openCamera(1);

                            }
                        }
                    }
                })
                .show();
    }

    private void openPic(boolean isF) {
        // Opens the picker for one image; the result is handled in the adapter's onSuccess.
        CoCo.with(IDCardActivity.this)
                .pick()
                .range(0)
                .type(0)
                .start(new CoCoAdapter<PickResult>() {
                    @Override
                    public void onSuccess(PickResult result) {
                        super.onSuccess(result);
                        // Only paths ending in "png" or "jpg" are accepted, so a ".jpeg" file is
                        // rejected with the photo error toast.
                        if (result.getLocalPath().endsWith("png") || result.getLocalPath().endsWith("jpg")) {
                            addImg(result.getLocalPath(), isF);
                            // The upload starts before the preview is decoded; both use the same
                            // local path.
                            if (isF) {
                                ivF.setImageBitmap(BitmapFactory.decodeFile(result.getLocalPath()));

                            } else {
                                ivZ.setImageBitmap(BitmapFactory.decodeFile(result.getLocalPath()));

                            }
                        } else {
                            ToastUtil.showToast(IDCardActivity.this, getString(R.string.register_photo_error));
                        }
                    }
                });
    }

    /**
     * Must run before anything in onCreate or initListener touches these fields, since they hold
     * views.
     */
    private void initView() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        ediName = (EditText) findViewById(R.id.edi_name);
        ediIdCard = (EditText) findViewById(R.id.edi_id_card);
        ivAddZheng = (ImageView) findViewById(R.id.iv_add_zheng);
        ivAddFan = (ImageView) findViewById(R.id.iv_add_fan);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        ivZ = (ImageView) findViewById(R.id.iv_z);
        ivF = (ImageView) findViewById(R.id.iv_f);
    }
}
