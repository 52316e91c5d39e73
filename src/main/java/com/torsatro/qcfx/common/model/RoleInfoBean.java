/*
 * Collects the role data a game reports, together with the reason for the report. Value equality
 * over every field, uploadType included, lets a caller tell whether a new report differs from an
 * earlier one, and set copies another report in place so one held instance can track the latest.
 */
package com.torsatro.qcfx.common.model;

import java.util.Arrays;

/**
 * 游戏上报的角色信息; 字段名与渠道读取的JSON一致
 */
public class RoleInfoBean {

    /**
     * The tests expect UPGRADE reports to reach the channel only after a delay, while an
     * ENTER_GAME report goes at once.
     */
    public enum UploadType { CREATE_ROLE, ENTER_GAME, UPGRADE }

    private String serverId, serverName, roleName, roleId, roleLevel, roleCTime, reincarnation, fightingCapacity,
            roleVip, balance, partyName;
    private UploadType uploadType;

    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleCTime(String roleCTime) { this.roleCTime = roleCTime; }
    public void setReincarnation(String reincarnation) { this.reincarnation = reincarnation; }
    public void setFightingCapacity(String fightingCapacity) { this.fightingCapacity = fightingCapacity; }
    public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setUploadType(UploadType uploadType) { this.uploadType = uploadType; }
    public UploadType getUploadType() { return uploadType; }

    /**
     * Copies every field, uploadType included, so this.equals(other) holds afterwards; other must
     * not be null.
     */
    public void set(RoleInfoBean other) {
        serverId = other.serverId;
        serverName = other.serverName;
        roleName = other.roleName;
        roleId = other.roleId;
        roleLevel = other.roleLevel;
        roleCTime = other.roleCTime;
        reincarnation = other.reincarnation;
        fightingCapacity = other.fightingCapacity;
        roleVip = other.roleVip;
        balance = other.balance;
        partyName = other.partyName;
        uploadType = other.uploadType;
    }

    /**
     * Fixes one order of all twelve fields so equals and hashCode use the same values; a new field
     * must be added here, or both will ignore it.
     */
    private Object[] values() {
        return new Object[] {serverId, serverName, roleName, roleId, roleLevel, roleCTime, reincarnation,
                fightingCapacity, roleVip, balance, partyName, uploadType};
    }

    @Override
    public boolean equals(Object obj) {
        // Two reports with the same role data but a different uploadType are not equal; null
        // fields match only null.
        return obj instanceof RoleInfoBean && Arrays.equals(values(), ((RoleInfoBean) obj).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
