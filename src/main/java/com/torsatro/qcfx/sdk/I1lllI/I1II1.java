/*
 * Sends requests to the SDK server as JSON POSTs and hands the reply back as a JsonObject inside
 * an Observable; the two public methods differ only in path and body.
 */
package com.torsatro.qcfx.sdk.I1lllI;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsatro.qcfx.common.utils.GsonUtils;
import com.torsatro.qcfx.sdk.I1II1.I1llII;

import io.reactivex.Observable;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

/**
 * SDK服务器的请求: 以JSON POST到配置中的服务器地址
 */
public class I1II1 {

    private static final I1II1 if_ = new I1II1();

    public static I1II1 do_() {
        return if_;
    }

    /** 下单 */
    public Observable<JsonObject> for__4(HashMap<String, String> params) {
        return for_("pay/order", GsonUtils.toJson(params));
    }

    /** 注销账号 */
    public Observable<JsonObject> do__2(String token) {
        return for_("account/logoff", GsonUtils.toJson(Collections.singletonMap("token", token)));
    }

    private Observable<JsonObject> for_(String path, String body) {
        // fromCallable holds the request back until something subscribes, and the subscriber's
        // scheduler picks the thread; any exception thrown inside reaches onError.
        return Observable.fromCallable(() -> {
            URL url = new URL(I1llII.else_().if_.do_ + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, and a reply that is not a JSON
            // object makes getAsJsonObject throw; both end in onError.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        });
    }
}
