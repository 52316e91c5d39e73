/*
 * Outcome of a payment, with an optional message.
 */
package com.torsatro.qcfx.common.result;

/**
 * 支付结果
 */
public class PayResult {

    public enum Type { SUCCESS, CANCEL, FAILED }

    private final Type type;
    private final String msg;

    /**
     * The message becomes "" rather than null; the two-argument form can still carry null, for
     * example from an exception without a message.
     */
    public PayResult(Type type) {
        this(type, "");
    }

    public PayResult(Type type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public Type getType() { return type; }
    public String getMsg() { return msg; }
}
