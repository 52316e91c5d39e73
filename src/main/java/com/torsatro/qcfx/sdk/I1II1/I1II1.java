/*
 * Takes the SDK server's answer to an order request and turns it into a channel payment, or into a
 * FAILED PayResult sent to the listener.
 */
package com.torsatro.qcfx.sdk.I1II1;

import com.google.gson.JsonObject;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.result.PayResult;

import io.reactivex.observers.DisposableObserver;

/**
 * 下单请求的结果: 成功时交给渠道支付
 */
public class I1II1 extends DisposableObserver<JsonObject> {

    private final I1llII do_;
    private final ChannelCallBackListener if_;

    public I1II1(I1llII logic, ChannelCallBackListener listener) {
        do_ = logic;
        if_ = listener;
    }

    @Override
    public void onNext(JsonObject answer) {
        // A non-zero code is a refusal, and the server's msg, such as "cp_order_number is empty",
        // goes to the listener unchanged.
        if (answer.get("code").getAsInt() != 0) {
            if_.onPayResult(new PayResult(PayResult.Type.FAILED, answer.get("msg").getAsString()));
        } else if (do_.do_ != null) {
            // The order's data object is passed on as JSON text, and the payment runs on class_,
            // the activity stored by do__8.
            do_.do_.pay(do_.class_, answer.get("data").toString(), if_);
        } else {
            if_.onPayResult(new PayResult(PayResult.Type.FAILED));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connection failures, HTTP error statuses and replies that are not JSON objects all end
        // here; getMessage may be null.
        if_.onPayResult(new PayResult(PayResult.Type.FAILED, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
