/*
 * Raises the user's profile-completion percent for an action type, uploads it with the user id,
 * and applies the server's reply to the wallet. Progress is read from MMKV, preferring the locally
 * saved sp_user_percent over user_match_progress, and is saved back only when the server reports a
 * change together with a reward count.
 */
package com.dordaza.dilmil.ui.java_ui;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.dordaza.dilmil.entity.Account;
import com.dordaza.dilmil.entity.UploadMatchProgressBean;
import com.dordaza.dilmil.ui.java_ui.bean.BaseBeanNew;
import com.dordaza.dilmil.ui.java_ui.network.ApiCallBack;
import com.dordaza.dilmil.ui.java_ui.network.RetrofitUtil;
import com.dordaza.dilmil.ui.java_ui.network.RxTransformer;
import com.dordaza.torvozo.config.Field;
import com.dordaza.library.net.HashMapExpendKt;
import com.dordaza.library.utils.MMKVUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class UploadPercentUtil {

    public static void doUpload(int type) {
        int userProgress = MMKVUtil.INSTANCE.getInt("user_match_progress", 0, "");
        // -1 means nothing saved locally yet; 100 or more means complete, and the method then
        // returns without any request.
        int localProgress = MMKVUtil.INSTANCE.getInt("sp_user_percent", -1, "");
        if (localProgress >= 100) {
            return;
        }
        int uploadPercent = 0;

        //本地没有进度，就传资本信息里的用户进度
        if (localProgress == -1) {
            // Example: no local value, user_match_progress 40 and type 2 give 40 + 10 = 50
            // uploaded.
            uploadPercent = doAdd(userProgress, type);
        } else {
            uploadPercent = doAdd(localProgress, type);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", Account.INSTANCE.getAService().getUserId() + "");
        hashMap.put("percent", uploadPercent + "");
        hashMap.put("type", type + "");
        JsonObject jsonObject = HashMapExpendKt.toRequestAESJson(hashMap);
        // Copied into an effectively final local so the anonymous callback can read it.
        int finalUploadPercent = uploadPercent;
        RetrofitUtil.getInstance().getApi().uploadPercent(jsonObject).
                compose(RxTransformer.transformer()).subscribe(new ApiCallBack<BaseBeanNew<UploadMatchProgressBean>>() {
            @Override
            public void onSuccess(BaseBeanNew<UploadMatchProgressBean> data) {
                UploadMatchProgressBean uploadMatchProgressBean = data.getData();
                if (uploadMatchProgressBean != null) {
                    // Both values are parsed from strings; a null or non-numeric balance or cost
                    // makes these conversions throw inside onSuccess.
                    Field.INSTANCE.getWallet().setCoin(new BigDecimal(uploadMatchProgressBean.getWallet_balance()));
                    Field.INSTANCE.getWallet().setPoint(Integer.parseInt(uploadMatchProgressBean.getCoin_cost()));
                    Field.INSTANCE.getWallet().save();
                    // Toasts and saving happen only when change is "1" and other_add_num is
                    // non-empty; type 3 and unknown types have no toast case but are still saved.
                    if ("1".equals(uploadMatchProgressBean.getChange()) && !TextUtils.isEmpty(uploadMatchProgressBean.getOther_add_num())) {
                        switch (type) {
                            case 1:
                                ToastUtils.showShort("您已完成照片添加，奖励您 " + uploadMatchProgressBean.getOther_add_num() + "枚约币");
                                break;
                            case 2:
                                ToastUtils.showShort("您已完成个人资料，奖励您 " + uploadMatchProgressBean.getOther_add_num() + "枚约币");
                                break;
                            case 4:
                                ToastUtils.showShort("首次购买套餐，奖励您  " + uploadMatchProgressBean.getOther_add_num() + "枚约币");
                                break;
                        }
                        // Clamps what is stored, e.g. local 95 plus 10 uploads 105 but saves 100,
                        // which then stops further uploads at the 100 check.
                        if (finalUploadPercent >= 100) {
                            MMKVUtil.INSTANCE.put("sp_user_percent", 100, "");
                        } else {
                            //备份到preferences  ,0-100
                            MMKVUtil.INSTANCE.put("sp_user_percent", finalUploadPercent, "");
                        }
                    }
                }

            }

            @Override
            public void onFail(int errCode, String errMsg, String token) {

            }
        });
    }

    /**
     * Types 1 and 2 add 10, type 3 adds 2, type 4 jumps to 100 and any other type resets to 0; no
     * upper cap is applied here.
     */
    private static int doAdd(int percent, int type) {
        switch (type) {
            case 1:
            case 2:
                percent += 10;
                break;
            case 3:
                percent += 2;
                break;

            case 4:
                percent = 100;
                break;

            default:
                percent = 0;
                break;
        }
        return percent;
    }
}
