/*
 * Base RxJava observer for API calls that turns each emitted response or stream error into one
 * onSuccess or onFail call for subclasses. onNext turns the response back into JSON with Gson and
 * checks its "code" field. onError maps transport and HTTP failures to a code and a user-facing
 * message. Subclasses implement only the two abstract methods; subscribe and complete events are
 * ignored.
 */
package com.dordaza.dilmil.ui.java_ui.network;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ApiCallBack<M>implements Observer<M> {
    //定义一个String类型的错误信息
    private String wrongMsg;
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(M m) {

        //从返回的JSON中获取错误码 判断逻辑
        String str=GsonUtils.toJson(m);
        try {
            JSONObject obj=new JSONObject(JSONTokener(str));
            // Example: {"code":3,"msg":"x"} gives onFail(3, "x", json) and {"code":0} gives
            // onSuccess; a body without an int "code" makes getInt throw, which lands below.
            int code=obj.getInt("code");
            if(code!=0){
                if(obj.has("msg")){
                    onFail(code, obj.getString("msg"),str);
                }else{
                    onFail(code, "",str);
                }
            }else{
                onSuccess(m);
            }
            return;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so unparseable bodies or bodies with no int code
        // count as success.
        onSuccess(m);
    }

    /**
     * Drops a leading byte order mark so JSONObject can parse the text; null passes through
     * unchanged.
     */
    public String JSONTokener(String in) {

        // consume an optional byte order mark (BOM) if it exists
        if (in != null && in.startsWith("\uFEFF")) {
            in = in.substring(1);
        }
        return in;
    }


    @Override
    public void onError(Throwable e) {

        // An HTTP error keeps its status code, an ApiException its own code, and anything else
        // 9999; the raw-JSON argument is empty for all of these.
        int errorCode = 9999;
        wrongMsg = "发生未知错误:" + e.getMessage();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            if(errorCode == 500 || errorCode == 404){
                wrongMsg = "服务器出错!";
            }
        } else if (e instanceof ConnectException) {
            wrongMsg = "网络断开,请打开网络!";
        } else if (e instanceof SocketTimeoutException) {
            wrongMsg = "网络连接超时!";
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            errorCode = apiException.getErrorCode();
            wrongMsg = "发生未知错误:"+apiException.getMsg();
        }
        onFail(errorCode,wrongMsg,"");

    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(M m);

    public abstract void onFail(int code,String s,String mes);
}
