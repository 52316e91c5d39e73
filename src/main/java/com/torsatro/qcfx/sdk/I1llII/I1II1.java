package com.torsatro.qcfx.sdk.I1llII;

import com.google.gson.annotations.SerializedName;

/**
 * SDK配置, 读自 assets/qcfx_config.json
 */
public class I1II1 {

    /** 退出经由SDK */
    @SerializedName("exit_by_sdk")
    public boolean case_;

    /** 使用SDK自己的退出对话框 */
    @SerializedName("sdk_exit_dialog")
    public boolean new_;

    /** SDK服务器地址 */
    @SerializedName("server")
    public String do_;
}
