package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every outside server the app calls (not served): one HTTP server on 127.0.0.1, on
 * a free port, answering for all the hosts the code names, told apart by Host and path:
 * <ul>
 * <li>the app servers (app-server.example, app.example, api.example, app.service.example, any
 * other host): POST /app/&lt;method&gt; with form parameters, see AppBackend;</li>
 * <li>api.service.example: POST /client/user/login.do and /client/user/register.do (JSON body);</li>
 * <li>service.example: POST /ka/re/re/getPs.do (open status);</li>
 * <li>&lt;bucket&gt;.oss-local.example (the endpoint get_ali_oss gives): PUT /&lt;key&gt; stores
 * an object, GET /&lt;key&gt; returns it;</li>
 * <li>hl.anseo.cn: GET /rate_CNY.aspx, the exchange-rate page (ExchangeRates).</li>
 * </ul>
 * The app reaches it through the JVM proxy settings: start() sets http.proxyHost=127.0.0.1 and
 * http.proxyPort=&lt;port&gt; (OkHttp and HttpURLConnection/jsoup follow them), so requests
 * arrive as proxy requests with absolute URIs; stop() clears them. No URL in the app changes.
 * The app servers answer only https: start() also sets https.proxyHost/https.proxyPort to a
 * CONNECT tunnel into a TLS server, whose certificate (made once per JVM with keytool, for the
 * app hosts) it names as the JVM trust store (javax.net.ssl.trustStore). Plain http is served only
 * for the object storage and the exchange-rate page.
 * <p>
 * Use: {@code StandInServer server = new StandInServer(); int port = server.start(); ...
 * server.stop();}. Memberships answer unpaid; a test may call setPaid(userId, true).
 */
public class StandInServer {

    private static final String RATE_HOST = "hl.anseo.cn";
    private static final String ACCOUNT_HOST = "api.service.example";
    private static final String STATUS_HOST = "service.example";

    private final AppBackend backend = new AppBackend();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The app hosts the certificate is made for. */
    private static final String TLS_HOSTS = "dns:app.example,dns:api.example,dns:app-server.example,"
            + "dns:app.service.example,dns:" + ACCOUNT_HOST + ",dns:" + STATUS_HOST;
    private static final String STORE_PASSWORD = "standin";

    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket tunnel;
    private final Set<Socket> tunnelSockets = ConcurrentHashMap.newKeySet();
    private ExecutorService executor;

    /**
     * Starts the server on a free loopback port and points the JVM's http proxy at it.
     *
     * @return the port
     */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        };
        server.createContext("/", handler);
        tlsServer.createContext("/", handler);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        tlsServer.setExecutor(executor);
        server.start();
        tlsServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::acceptTunnels);
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /** Stops the server and clears the proxy settings. */
    public synchronized void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        if (server != null) {
            server.stop(0);
            tlsServer.stop(0);
            closeQuietly(tunnel);
            for (Socket socket : tunnelSockets) {
                closeQuietly(socket);
            }
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * The TLS server's key and certificate, made with the JDK's keytool once per JVM; the JVM trusts
     * it through javax.net.ssl.trustStore.
     */
    private static SSLContext tlsContext() throws IOException {
        String path = System.getProperty("standin.keyStore");
        if (path == null) {
            File file = File.createTempFile("standin", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
                    + File.separator + "keytool", "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=standin", "-ext", "SAN=" + TLS_HOSTS,
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", STORE_PASSWORD,
                    "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
            readAll(keytool.getInputStream());
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            path = file.getPath();
            System.setProperty("standin.keyStore", path);
        }
        System.setProperty("javax.net.ssl.trustStore", path);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        try (FileInputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The https proxy: answers each CONNECT and then passes the bytes to and from the TLS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                final Socket client = tunnel.accept();
                tunnelSockets.add(client);
                executor.execute(() -> {
                    try {
                        InputStream in = client.getInputStream();
                        int last = 0;
                        int c;
                        while (last != 0x0d0a0d0a && (c = in.read()) != -1) {
                            last = (last << 8) | c;
                        }
                        Socket upstream = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort());
                        tunnelSockets.add(upstream);
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                                .getBytes(StandardCharsets.US_ASCII));
                        executor.execute(() -> pipe(upstream, client));
                        pipe(client, upstream);
                    } catch (IOException e) {
                        closeQuietly(client);
                    }
                });
            } catch (IOException | RuntimeException e) {
                return;
            }
        }
    }

    private void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            closeQuietly(from);
            closeQuietly(to);
            tunnelSockets.remove(from);
            tunnelSockets.remove(to);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Test only: marks the user (the user_id the app sends; "" when not signed in) as paid or not. */
    public void setPaid(String userId, boolean paid) {
        backend.setPaid(userId, paid);
    }

    /** Test only: the last SMS code sent to the number (what the phone would receive), or null. */
    public String smsCode(String tel) {
        return backend.smsCode(tel);
    }

    /** Test only: a feedback item of the user, as if sent from elsewhere; returns its id. */
    public int addFeedback(String title, String describe, String type) {
        return backend.addFeedback(title, describe, type);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = exchange instanceof HttpsExchange
                ? exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "") : uri.getHost();
        String path = uri.getPath();
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());

        if (!(exchange instanceof HttpsExchange) && !host.endsWith("." + AppBackend.OSS_ENDPOINT)
                && !RATE_HOST.equals(host)) {
            send(exchange, 403, "text/plain", "https only".getBytes(StandardCharsets.UTF_8));
        } else if (host.endsWith("." + AppBackend.OSS_ENDPOINT)) {
            String key = host + path;
            if ("PUT".equals(method)) {
                objects.put(key, body);
                // This answers with no ETag header, unlike OSS, whose PutObject response carries
                // one.
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                byte[] object = objects.get(key);
                if (object == null) {
                    // A missing key gives an empty 404 here, while OSS sends an XML NoSuchKey
                    // error body.
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    // This always answers image/jpeg, unlike OSS, which returns the Content-Type
                    // stored with the object.
                    send(exchange, 200, "image/jpeg", object);
                }
            }
        } else if (RATE_HOST.equals(host) && "/rate_CNY.aspx".equals(path)) {
            send(exchange, 200, "text/html; charset=utf-8", ExchangeRates.page().getBytes(StandardCharsets.UTF_8));
        } else if (ACCOUNT_HOST.equals(host) && path.startsWith("/client/user/")) {
            JsonObject json = body.length == 0 ? new JsonObject()
                    : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String username = json.has("username") ? json.get("username").getAsString() : "";
            String password = json.has("password") ? json.get("password").getAsString() : "";
            if (path.endsWith("/login.do")) {
                sendJson(exchange, backend.plainSignIn(false, username, password));
            } else if (path.endsWith("/register.do")) {
                sendJson(exchange, backend.plainSignIn(true, username, password));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } else if (STATUS_HOST.equals(host) && path.endsWith("/getPs.do")) {
            Map<String, Object> data = new HashMap<>();
            data.put("openStatus", 0);
            sendJson(exchange, AppBackend.result(true, "", "0", data));
        } else if (path.startsWith("/app/")) {
            Map<String, Object> answer = backend.call(path.substring("/app/".length()), form(body));
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                sendJson(exchange, answer);
            }
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> params = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private void sendJson(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
