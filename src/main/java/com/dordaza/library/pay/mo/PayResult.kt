/*
 * Copies the resultStatus, result and memo entries of a raw string map into nullable fields,
 * ignoring any other key, and renders them back as one braced string; the companion lists known
 * resultStatus codes as strings.
 */
package com.dordaza.library.pay.mo

import android.text.TextUtils

class PayResult(rawResult: Map<String, String>) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    
    init {
        // A key absent from the map leaves its field null; keys must match exactly, including
        // case.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }
    
    /**
     * Null fields print as the text null, for example
     * resultStatus={9000};memo={null};result={null}.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("resultStatus={").append(resultStatus)
            .append("};memo={").append(memo)
            .append("};result={").append(result)
            .append("}")
            .toString()
    }
    
    companion object {
        /**
         * 支付成功 9000
         */
        const val PAY_SUCCESS = "9000"
        /**
         * 正在处理中
         * 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
         * 8000
         */
        const val PAY_LOADING = "8000"
        /**
         * 支付失败 4000
         */
        const val PAY_FAIL = "4000"
        /**
         * 用户中途取消
         * 用户点击取消按钮，或者在浏览器或支付界面快速返回
         * 6001
         */
        const val PAY_CANCEL = "6001"
        /**
         * 网络连接错
         * 6002
         */
        const val PAY_NETWORK_ERROR = "6002"
    }
}
