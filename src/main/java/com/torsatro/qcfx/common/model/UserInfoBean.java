/*
 * The logged-in user, filled by Gson from the login result's JSON; it has no setters.
 */
package com.torsatro.qcfx.common.model;

/**
 * 登录成功后渠道返回的用户
 */
public class UserInfoBean {

    private String username;
    private String token;

    public String getUsername() { return username; }
    public String getToken() { return token; }
}
