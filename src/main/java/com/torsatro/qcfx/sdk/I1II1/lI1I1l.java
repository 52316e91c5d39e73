/*
 * Sends the pending role report held in final_, then clears it, so nothing is pending until final_
 * is set again.
 */
package com.torsatro.qcfx.sdk.I1II1;

/**
 * 延迟的升级上报: 发送窗口期内最新的角色信息
 */
public class lI1I1l implements Runnable {

    private final I1llII do_;

    public lI1I1l(I1llII logic) {
        do_ = logic;
    }

    @Override
    public void run() {
        do_.do__7(do_.final_);
        do_.final_ = null;
    }
}
