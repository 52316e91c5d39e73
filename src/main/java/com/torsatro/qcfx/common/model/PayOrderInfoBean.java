/*
 * Carries the order a game submits for payment. Nothing is checked here: every field is set
 * through plain setters, so an unset string stays null and orderMoney stays 0.
 */
package com.torsatro.qcfx.common.model;

/**
 * 游戏下单的信息, orderMoney 单位为分
 */
public class PayOrderInfoBean {

    /**
     * cpOrderNumber must not be empty; the payment tests expect an empty one to be refused with
     * "cp_order_number is empty" before any channel payment.
     */
    private String appId, cpGoodsDesc, cpServerId, cpServerName, cpRoleId, cpRoleName, cpGoodsId, cpOrderNumber,
            cpGoodsName, extInfo, cpSign, requestTime;
    /**
     * An int, so nothing finer than one fen can be expressed; the tests set 1250 and expect the
     * channel to be asked for an amount of 12.5, that is 1250 / 100.
     */
    private int orderMoney;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getCpGoodsDesc() { return cpGoodsDesc; }
    public void setCpGoodsDesc(String cpGoodsDesc) { this.cpGoodsDesc = cpGoodsDesc; }
    public String getCpServerId() { return cpServerId; }
    public void setCpServerId(String cpServerId) { this.cpServerId = cpServerId; }
    public String getCpServerName() { return cpServerName; }
    public void setCpServerName(String cpServerName) { this.cpServerName = cpServerName; }
    public String getCpRoleId() { return cpRoleId; }
    public void setCpRoleId(String cpRoleId) { this.cpRoleId = cpRoleId; }
    public String getCpRoleName() { return cpRoleName; }
    public void setCpRoleName(String cpRoleName) { this.cpRoleName = cpRoleName; }
    public String getCpGoodsId() { return cpGoodsId; }
    public void setCpGoodsId(String cpGoodsId) { this.cpGoodsId = cpGoodsId; }
    public String getCpOrderNumber() { return cpOrderNumber; }
    public void setCpOrderNumber(String cpOrderNumber) { this.cpOrderNumber = cpOrderNumber; }
    public String getCpGoodsName() { return cpGoodsName; }
    public void setCpGoodsName(String cpGoodsName) { this.cpGoodsName = cpGoodsName; }
    public int getOrderMoney() { return orderMoney; }
    public void setOrderMoney(int orderMoney) { this.orderMoney = orderMoney; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public String getCpSign() { return cpSign; }
    public void setCpSign(String cpSign) { this.cpSign = cpSign; }
    public String getRequestTime() { return requestTime; }
    public void setRequestTime(String requestTime) { this.requestTime = requestTime; }
}
