/*
 * Stand-in for the app's servers, which can't be reached from here: the doctor and patient login
 * and usage-report endpoints and the store page that the update check reads. One HTTPS server on
 * 127.0.0.1:443 answers all of their names (the JVM's hosts file points them here, its trust store
 * trusts the certificate that build-android.sh makes). It works from its own data: the accounts in
 * stubs/accounts.txt and the version it publishes. See stubs/README.md.
 *
 * Run alone: java stubs/server/standin/StandInServer.java <published version> <server.p12>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final String PACKAGE = "com.obvobex.cardiapp";

    /** "side number" to password, and to the location last sent with a login. */
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> locations = new HashMap<>();
    /** The forms received, by path. */
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final String publishedVersion;
    private final HttpsServer server;

    public StandInServer(Path accounts, String publishedVersion, String keyStore) throws Exception {
        this.publishedVersion = publishedVersion;
        for (String line : Files.readAllLines(accounts)) {
            String[] account = line.trim().split("\\s+");
            if (account.length == 3 && !line.startsWith("#")) {
                passwords.put(account[0] + " " + account[1], account[2]);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/andriod/cardiapp/doctor_login.php", exchange -> login(exchange, "doctor"));
        server.createContext("/andriod/cardiapp/patient_login.php", exchange -> login(exchange, "patient"));
        server.createContext("/andriod/cardiapp/doctor_service.php", this::report);
        server.createContext("/andriod/cardiapp/patient_service.php", this::report);
        server.createContext("/store/apps/details", this::storePage);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms posted to that path, oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    /** The location last sent with a login of that account, or null. */
    public synchronized String location(String side, String number) {
        return locations.get(side + " " + number);
    }

    private synchronized Map<String, String> receive(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parse(body);
        String path = exchange.getRequestURI().getPath();
        received.computeIfAbsent(path, p -> new ArrayList<>()).add(form);
        System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
        return form;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void login(HttpExchange exchange, String side) throws IOException {
        Map<String, String> form = receive(exchange);
        String account = side + " " + form.get("phone_number");
        boolean known = form.get("password") != null && form.get("password").equals(passwords.get(account));
        if (known) {
            synchronized (this) {
                locations.put(account, form.get("location"));
            }
        }
        answer(exchange, 200, "{\"Message\":\"" + (known ? "Success" : "Invalid mobile number or password") + "\"}");
    }

    private void report(HttpExchange exchange) throws IOException {
        Map<String, String> form = receive(exchange);
        boolean complete = form.containsKey("phone_number") && form.containsKey("date") && form.containsKey("time");
        answer(exchange, complete ? 200 : 400, "{\"Message\":\"" + (complete ? "Recorded" : "Missing fields") + "\"}");
    }

    private void storePage(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        System.out.println("stand-in server: GET " + exchange.getRequestURI());
        if (!PACKAGE.equals(query.get("id"))) {
            answer(exchange, 404, "<html><body>Not found</body></html>");
            return;
        }
        answer(exchange, 200, "<html><body><h1>" + PACKAGE + "</h1><div itemprop=\"softwareVersion\"> "
                + publishedVersion + " </div></body></html>");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Paths.get("stubs/accounts.txt"), args[0], args[1]).start();
        System.out.println("stand-in server: publishing version " + args[0] + " on 127.0.0.1:443");
    }
}
