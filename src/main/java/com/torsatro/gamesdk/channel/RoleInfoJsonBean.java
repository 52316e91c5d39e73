/*
 * Holds role data in the JSON form handed to the channel; only Gson fills these fields, since
 * there are no setters.
 */
package com.torsatro.gamesdk.channel;

/**
 * 上报的角色信息, 由Gson填充
 */
public class RoleInfoJsonBean {

    /**
     * The names match RoleInfoBean's, which lets Gson map one onto the other; uploadType has no
     * field here, and Gson skips JSON keys it has no field for.
     */
    private String serverId, serverName, roleName, roleId, roleLevel, roleCTime, reincarnation,
            fightingCapacity, roleVip, balance, partyName;

    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleCTime() { return roleCTime; }
    public String getReincarnation() { return reincarnation; }
    public String getFightingCapacity() { return fightingCapacity; }
    public String getRoleVip() { return roleVip; }
    public String getBalance() { return balance; }
    public String getPartyName() { return partyName; }
}
