/*
 * Stand-in for the SDK's own server: serves POST pay/order and POST account/logoff on 127.0.0.1
 * as DESIGN.md's server contract says. Started by the tests and by the example.
 */
package com.torsatro.qcfx.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class SdkServer {

    private static HttpServer server;

    /** Starts the server on the port once; later calls find it running. */
    public static synchronized void start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/pay/order", exchange -> answer(exchange, SdkServer::order));
            server.createContext("/account/logoff", exchange -> answer(exchange, SdkServer::logoff));
            server.start();
        }
    }

    private static void answer(HttpExchange exchange, Function<JsonObject, JsonObject> handler) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = handler.apply(JsonParser.parseString(request).getAsJsonObject()).toString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) ? request.get(key).getAsString() : "";
    }

    private static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private static JsonObject order(JsonObject request) {
        for (String key : new String[] {"user_id", "token", "cp_goods_id", "cp_order_number"}) {
            if (text(request, key).isEmpty()) {
                return result(1, key + " is empty");
            }
        }
        String money = text(request, "order_money");
        if (!money.matches("0*[1-9][0-9]*")) {
            return result(1, "order_money must be a whole number above 0");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", "QC" + System.nanoTime());
        data.addProperty("money", money);
        String[] names = {"productId", "cp_goods_id", "productName", "cp_goods_name", "productDesc", "cp_goods_desc",
            "serverId", "cp_server_id", "serverName", "cp_server_name", "roleId", "cp_role_id",
            "roleName", "cp_role_name", "extInfo", "cp_ext_info"};
        for (int i = 0; i < names.length; i += 2) {
            data.addProperty(names[i], text(request, names[i + 1]));
        }
        data.addProperty("productCount", "1");
        JsonObject result = result(0, "ok");
        result.add("data", data);
        return result;
    }

    private static JsonObject logoff(JsonObject request) {
        return text(request, "token").isEmpty() ? result(1, "token is empty") : result(0, "注销成功");
    }
}
