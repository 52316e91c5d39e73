/*
 * Outcome of a login, as a channel reports it to the SDK and the SDK reports it to the game.
 */
package com.torsatro.qcfx.common.result;

import java.util.Map;

/**
 * 登录结果: 成功时带渠道用户的JSON
 */
public class LoginResult {

    public enum Type { SUCCESS, FAILED }

    private final Type type;
    private String data;
    private Map<String, String> reference;

    public LoginResult(String data, Map<String, String> reference) {
        this.type = Type.SUCCESS;
        this.data = data;
        this.reference = reference;
    }

    /**
     * Used for failures: data and reference stay null, so callers must check getType before
     * reading them.
     */
    public LoginResult(Type type) {
        this.type = type;
    }

    public Type getType() { return type; }
    public String getData() { return data; }
    public Map<String, String> getReference() { return reference; }
}
