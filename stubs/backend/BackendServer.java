/*
 * Stand-in for the app's backend server: serves the anchor card from the JSON file it is given and
 * makes orders for it. Run: java stubs/backend/BackendServer.java PORT CARD.json
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class BackendServer {

    private static int orders;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Answers the port, a free one for port 0. */
    public static int start(int port, Path card) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/live/anchor/card", exchange -> {
            if (Files.exists(card)) {
                reply(exchange, 200, "{\"d\":" + new String(Files.readAllBytes(card), "UTF-8") + "}");
            } else {
                reply(exchange, 404, "card not found");
            }
        });
        server.createContext("/shop/payment/buyAnchorCard", exchange -> {
            Properties form = new Properties();
            form.load(new StringReader(new Scanner(exchange.getRequestBody()).findWithinHorizon(".*", 0).replace('&', '\n')));
            String type = form.getProperty("type"), amount = form.getProperty("order_amount", ""), order = "AC" + ++orders;
            if (!amount.matches("\\d+(\\.\\d+)?") || new BigDecimal(amount).signum() == 0) {
                reply(exchange, 400, "bad order_amount");
            } else if ("aliPay".equals(type)) {
                reply(exchange, 200, "{\"d\":{\"sign\":\"out_trade_no=" + order + "&total_amount=" + amount + "\"}}");
            } else if ("wxPay".equals(type)) {
                reply(exchange, 200, "{\"d\":{\"data\":{\"prepayid\":\"" + order + "\",\"total_fee\":\"" + amount + "\"}}}");
            } else {
                reply(exchange, 400, "bad type");
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
