/*
 * Stand-in for the push server (a product server, not part of this project): the notification
 * service the app binds its push token to, https://<host>:12090/notification/v1/register and
 * .../unregister. An HTTPS server on one host (loopback, set by the caller) with a certificate made
 * at start. It records every request and keeps the registrations it was sent: register stores the
 * body under its "account" (a body without an account or a token is refused), unregister removes
 * the account. It also serves the app's own requests on the same port: /app/v1/version answers
 * {"version":"<v>"} with the version it was given (none until then), and /app/v1/log records each
 * account's log-upload choice ({"account":..., "accept":true|false}). Replies are
 * {"reason":"Success"}, or {"reason":"<error>"} while it is told to fail.
 * Started and stopped by the tests or the start that need it, never by the app.
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

public final class PushServer {
    public static final int PORT = 12090;
    public static final String PATH = "/notification/v1/";
    public static final String APP_PATH = "/app/v1/";

    /** One request as received: "register", "unregister", "version" or "log" (a path's last part), and its body. */
    public static final class Request {
        public final String action;
        public final String body;

        Request(String action, String body) {
            this.action = action;
            this.body = body;
        }

        public JSONObject json() {
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                return null;
            }
        }
    }

    private final HttpsServer server;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, String> registrations = new ConcurrentHashMap<>();
    private final Map<String, Boolean> logChoices = new ConcurrentHashMap<>();
    private String version;
    private int failCount;
    private String failReason;

    private PushServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts the server on host:12090 (host is a loopback name or address the caller sets). */
    public static PushServer start(String host) throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(host)));
        PushServer pushServer = new PushServer(https);
        https.createContext(PATH, pushServer::handle);
        https.createContext(APP_PATH, pushServer::handle);
        https.start();
        return pushServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** The next count requests are answered with {"reason": reason}; the ones after succeed again. */
    public synchronized void failNext(int count, String reason) {
        failCount = count;
        failReason = reason;
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The newest version the version request answers with (null: none). */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** The log-upload choice last sent for this account (as the app sent it), or null. */
    public Boolean logChoice(String account) {
        return logChoices.get(account);
    }

    /** The body registered for this account (as the app sent it), or null. */
    public String registration(String account) {
        return registrations.get(account);
    }

    /** Waits until at least count requests have come in; returns them all (fewer on timeout). */
    public synchronized List<Request> awaitRequests(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1);
        String body = read(exchange.getRequestBody()).trim();
        byte[] out = reply(action, body).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject reply(String action, String body) {
        String reason = reason(action, body);
        if ("version".equals(action) && "Success".equals(reason) && version != null) {
            return new JSONObject(Map.of("reason", reason, "version", version));
        }
        return new JSONObject(Map.of("reason", reason));
    }

    private String reason(String action, String body) {
        requests.add(new Request(action, body));
        notifyAll();
        if (failCount > 0) {
            failCount--;
            return failReason;
        }
        if ("version".equals(action)) {
            return "Success";
        }
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            return "Invalid request";
        }
        String account = json.optString("account");
        if (account.isEmpty()) {
            return "Invalid account";
        }
        if ("register".equals(action)) {
            JSONObject token = json.optJSONObject("token");
            if (token == null || token.length() == 0) {
                return "Invalid token";
            }
            registrations.put(account, body);
            return "Success";
        }
        if ("unregister".equals(action)) {
            registrations.remove(account);
            return "Success";
        }
        if ("log".equals(action)) {
            if (!(json.opt("accept") instanceof Boolean)) {
                return "Invalid choice";
            }
            logChoices.put(account, (Boolean) json.opt("accept"));
            return "Success";
        }
        return "Unknown request";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** A fresh RSA key and a self-signed certificate for host (the app trusts any certificate). */
    private static SSLContext sslContext(String host) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        X509V3CertificateGenerator certificate = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=" + host);
        certificate.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        certificate.setIssuerDN(name);
        certificate.setSubjectDN(name);
        certificate.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        certificate.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000L));
        certificate.setPublicKey(keyPair.getPublic());
        certificate.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate cert = certificate.generate(keyPair.getPrivate());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        char[] password = "push".toCharArray();
        keyStore.setKeyEntry("push", keyPair.getPrivate(), password, new Certificate[]{cert});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
