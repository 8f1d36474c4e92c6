/*
 * Stand-in for the app's own servers (service-host.example, agent-portal.example, service.example,
 * service-portal.example), which can't be had here. One small HTTPS server on 127.0.0.1:443 serves
 * every endpoint the app calls, from the data in data.json beside it: it checks agents and their
 * secret keys, answers the lists, records orders and moves balances on payments and transfers.
 * The host names reach it through a hosts file (-Djdk.net.hosts.file=stubs/server/hosts), and its
 * self-signed certificate is trusted through -Djavax.net.ssl.trustStore (see the README).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServiceServer {
    static final Path DIR = Paths.get(System.getProperty("standin.dir", "stubs/server/standin"));
    private static ServiceServer running;

    public JsonObject data;
    /** Each order as "agent id/product code". */
    public final List<String> orders = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private int nextInvoice = 1000;

    /**
     * Starts the server once (its TLS key from -Dstandin.tls.dir) and returns it. Call it from inside
     * a Robolectric test, where the TLS provider is the one the app's clients use.
     */
    public static synchronized ServiceServer start() throws Exception {
        if (running == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.tls.dir") + "/server.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            ServiceServer service = new ServiceServer();
            server.createContext("/", service::handle);
            server.start();
            running = service;
        }
        running.reload();
        return running;
    }

    /** Reads data.json anew and forgets the orders and the invoices paid. */
    public synchronized void reload() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DIR.resolve("data.json").toFile()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, JsonObject.class);
        }
        orders.clear();
        nextInvoice = 1000;
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            // "//api/x" is how the app writes its URLs; HttpExchange's URI parser would take "api" for a host
            String[] target = exchange.getRequestURI().toString().split("\\?", 2);
            String[] path = target[0].replaceAll("/+", "/").substring(1).split("/");
            Map<String, String> query = form(target.length > 1 ? target[1] : "");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path[0].equals("DepositsPhoto") && path.length == 2 && Files.isRegularFile(DIR.resolve("DepositsPhoto").resolve(path[1]))) {
                body = Files.readAllBytes(DIR.resolve("DepositsPhoto").resolve(path[1]));
                type = "image/png";
            } else {
                JsonObject reply = route(exchange.getRequestMethod(), String.join("/", path), path, text, query);
                if (reply == null) {
                    status = 404;
                    reply = error("Not Found");
                }
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // a fault in the data or the request is the server's error, as a real one would answer
            status = 500;
            body = ("{\"Message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject route(String method, String joined, String[] path, String text, Map<String, String> query) {
        if (method.equals("GET") && joined.equals("api/InqueryMobServices/University/GetList")) {
            JsonObject reply = new JsonObject();
            reply.add("UniversityList", data.getAsJsonArray("Universities"));
            return reply;
        }
        if (method.equals("GET") && path.length == 5 && path[1].equals("GetServicePackagesInServicProvider")) {
            return packages(path[2], path[3], path[4]);
        }
        if (!method.equals("POST")) {
            return null;
        }
        if (joined.equals("api/Offers/GetAll") || joined.equals("api/Products/GetAll")) {
            JsonObject body = gson.fromJson(text, JsonObject.class);
            JsonObject reply = agentError(string(body, "AgentId"), string(body, "SecretKey"));
            if (reply != null) {
                return reply;
            }
            reply = success("Success");
            if (path[1].equals("Offers")) {
                reply.add("Offers", data.getAsJsonArray("Offers").deepCopy());
            } else {
                reply.add("Products", data.getAsJsonArray("Products").deepCopy());
            }
            return reply;
        }
        if (path.length == 4 && path[1].equals("Product") && path[3].equals("Order")) {
            JsonObject body = gson.fromJson(text, JsonObject.class);
            return order(string(body, "AgentId"), string(body, "SecretKey"), path[2]);
        }
        if (path.length == 5 && joined.startsWith("api/v2/InqueryMobServices/GetInvoce/")) {
            return invoice(gson.fromJson(text, JsonObject.class), path[4]);
        }
        if (joined.equals("api/PaymentMobServices/PayInvoice")) {
            return pay(form(text), query.get("cType"));
        }
        if (joined.equals("api/servicesapi/transformationCredit")) {
            return transfer(form(text));
        }
        return null;
    }

    private JsonObject packages(String provider, String agentId, String key) {
        JsonObject reply = agentError(agentId, key);
        if (reply != null) {
            return reply;
        }
        JsonObject found = find("Providers", "Id", provider);
        if (found == null) {
            return error("Service Provider Not Found");
        }
        reply = success("Success");
        reply.add("Data", found.getAsJsonArray("Packages").deepCopy());
        return reply;
    }

    private JsonObject order(String agentId, String key, String code) {
        JsonObject reply = agentError(agentId, key);
        if (reply != null) {
            return reply;
        }
        if (find("Products", "Code", code) == null) {
            return error("Product Not Found");
        }
        orders.add(agentId + "/" + code);
        return success("Your order is recorded");
    }

    private JsonObject invoice(JsonObject body, String serviceId) {
        JsonObject reply = agentError(string(body, "AgentId"), string(body, "SecretKey"));
        if (reply != null) {
            return reply;
        }
        for (JsonElement element : data.getAsJsonArray("Invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (invoice.get("ServiceId").getAsString().equals(serviceId) && invoice.get("NationalID").getAsString().equals(string(body, "Phone"))) {
                BigDecimal total = invoice.get("AmountInServiceProvider").getAsBigDecimal()
                        .add(invoice.get("Commission").getAsBigDecimal()).add(invoice.get("ServiceCost").getAsBigDecimal());
                reply = success("Success");
                for (String field : new String[]{"AmountInServiceProvider", "Commission", "ServiceCost", "Notes"}) {
                    reply.add(field, invoice.get(field));
                }
                reply.addProperty("EndUserPay", total.toPlainString());
                reply.addProperty("BalancePayable", agent(string(body, "AgentId")).get("Balance").getAsBigDecimal().compareTo(total) >= 0);
                reply.add("InvoiceDetails", invoice.get("InvoiceDetails").deepCopy());
                return reply;
            }
        }
        return error("No invoice for this national ID");
    }

    /** Pays a bill, or Count cards when Count is sent: the agent's balance pays ActualAmount for each. */
    private JsonObject pay(Map<String, String> form, String cardType) {
        JsonObject reply = agentError(form.get("AgentId"), form.get("SecretKey"));
        if (reply != null) {
            return reply;
        }
        int count = form.containsKey("Count") ? Integer.parseInt(form.get("Count")) : 1;
        BigDecimal total = new BigDecimal(form.get("ActualAmount")).multiply(BigDecimal.valueOf(count));
        if (count < 1 || !withdraw(agent(form.get("AgentId")), total)) {
            return error("Your balance is not enough for this payment");
        }
        String invoiceId = String.valueOf(nextInvoice++);
        reply = success("Invoice " + invoiceId + ": paid " + total.toPlainString() + (cardType == null ? "" : " for " + count + " cards of type " + cardType));
        reply.addProperty("InvoiceId", invoiceId);
        if (form.containsKey("Count")) {
            JsonArray cards = new JsonArray();
            for (int i = 1; i <= count; i++) {
                JsonObject card = success("Success");
                card.addProperty("ChargeCode", String.format("%016d", Math.abs(random.nextLong()) % 10000000000000000L));
                card.addProperty("CardSerial", invoiceId + "-" + i);
                card.addProperty("OperationNumber", String.valueOf(i));
                card.addProperty("NumberOfCount", String.valueOf(i));
                card.addProperty("InvoiceId", invoiceId);
                cards.add(card);
            }
            reply.add("CardCollection", cards);
            reply.addProperty("NumberOfSuccessfulOperations", String.valueOf(count));
            reply.addProperty("NumberOfUnSuccessfulOperations", "0");
        }
        return reply;
    }

    private JsonObject transfer(Map<String, String> form) {
        JsonObject reply = agentError(form.get("Id"), form.get("tooken"));
        if (reply != null) {
            return reply;
        }
        JsonObject reseller = agent(form.get("resselerid"));
        if (reseller == null) {
            return error("Reseller Not Found");
        }
        BigDecimal amount = new BigDecimal(form.get("amount"));
        if (amount.signum() <= 0 || !withdraw(agent(form.get("Id")), amount)) {
            return error("Your balance is not enough for this transfer");
        }
        reseller.addProperty("Balance", reseller.get("Balance").getAsBigDecimal().add(amount));
        return success("Transferred " + amount.toPlainString());
    }

    private boolean withdraw(JsonObject agent, BigDecimal amount) {
        BigDecimal balance = agent.get("Balance").getAsBigDecimal();
        if (balance.compareTo(amount) < 0) {
            return false;
        }
        agent.addProperty("Balance", balance.subtract(amount));
        return true;
    }

    /** The texts the app compares for a logout. */
    private JsonObject agentError(String agentId, String key) {
        JsonObject agent = agent(agentId);
        if (agent == null) {
            return error("Agent Not Found");
        }
        return agent.get("SecretKey").getAsString().equals(key) ? null : error("Invalied Secret Key , Try Again Later ");
    }

    public JsonObject agent(String id) {
        return find("Agents", "Id", id);
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject body, String field) {
        return body != null && body.has(field) ? body.get(field).getAsString() : null;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static JsonObject success(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Response", "Success");
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Response", "Error");
        reply.addProperty("Message", message);
        return reply;
    }
}
