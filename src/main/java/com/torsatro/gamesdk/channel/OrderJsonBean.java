/*
 * Holds one order as the SDK server returns it; there are no setters or constructors, so only Gson
 * fills these fields, by reflection.
 */
package com.torsatro.gamesdk.channel;

/**
 * SDK服务器下单返回的订单, 由Gson填充
 */
public class OrderJsonBean {

    /**
     * Every value is kept as text, money and counts included, and a key missing from the JSON
     * leaves its field null, so callers must check before parsing numbers.
     */
    private String orderNumber, money, productId, productName, productDesc, productCount, serverId,
            serverName, roleId, roleName, roleLevel, balance, partyName, extInfo;

    public String getOrderNumber() { return orderNumber; }
    public String getMoney() { return money; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getProductCount() { return productCount; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getBalance() { return balance; }
    public String getPartyName() { return partyName; }
    public String getExtInfo() { return extInfo; }
}
