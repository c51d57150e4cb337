// Backend stand-in for the hosts the app talks to and that can't be had here (hosts.txt names them). One server
// answers on ports 443 (TLS, with the certificate build/prepare.py makes) and 80 of the loopback address that the
// hosts file gives (one of each checkout's own, so that checkouts testing side by side keep apart), and hands each
// request to the backend of its Host header. Tests and the start command call start(); the JVM must run with
// -Djdk.net.hosts.file=target/stubs/hosts and -Djavax.net.ssl.trustStore=target/stubs/trust.jks (pom.xml sets both
// for the tests) so that the app's fixed host names reach it.
//
// A test runs inside a Robolectric sandbox, and each sandbox loads its own copy of these classes: the copy that
// started the server keeps it, and the others reach it over HTTPS through the admin host (admin.stub.example), so
// reset(), seed() and state() work alike from every test.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {
    public static final String ADMIN_HOST = "admin.stub.example";
    private static final String KEYSTORE = System.getProperty("stubs.keystore", "target/stubs/server.jks");
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static MockWebServer https;
    private static MockWebServer http;
    private static Backend backend;

    private StubServer() {
    }

    /** Starts the stand-in unless it already runs in this JVM. */
    public static synchronized void start() {
        if (https != null || ping()) return;
        try {
            InetAddress local = address();
            backend = new Backend(local.getHostAddress());
            SSLContext tls = SSLContext.getInstance("TLS");
            KeyStore keys = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            tls.init(kmf.getKeyManagers(), null, null);
            MockWebServer s = server();
            s.useHttps(tls.getSocketFactory(), false);
            s.start(local, 443);
            MockWebServer p = server();
            p.start(local, 80);
            https = s;
            http = p;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static MockWebServer server() {
        MockWebServer s = new MockWebServer();
        s.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    s.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS); // keeps no log of requests
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return backend.dispatch(new Call(request)).response();
            }
        });
        return s;
    }

    /** The address of the hosts file (-Djdk.net.hosts.file), else 127.0.0.1. */
    static InetAddress address() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        String ip = "127.0.0.1";
        if (file != null) {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file))) {
                String t = line.split("#", 2)[0].trim();
                if (!t.isEmpty()) {
                    ip = t.split("\\s+")[0];
                    break;
                }
            }
        }
        byte[] b = new byte[4];
        String[] parts = ip.split("\\.");
        for (int i = 0; i < 4; i++) b[i] = (byte) Integer.parseInt(parts[i]);
        return InetAddress.getByAddress(b);
    }

    /** Stops the stand-in (whichever sandbox started it). */
    public static synchronized void stop() {
        if (https == null) {
            if (ping()) admin("POST", "stop", "");
            return;
        }
        try {
            https.shutdown();
            http.shutdown();
        } catch (IOException ignored) {
        }
        https = null;
        http = null;
        backend = null;
    }

    /** Puts the state back to its seed: the data file's jobs and companies, no accounts or user data. */
    public static void reset() {
        start();
        admin("POST", "reset", "");
    }

    /**
     * Adds records to the state: collection names a part of it (see State), json is one record or an array of
     * them as the backend keeps them. Answers the stored records as JSON.
     */
    public static String seed(String collection, String json) {
        start();
        return admin("POST", "seed/" + collection, json);
    }

    /** The records of one part of the state, as JSON. */
    public static String state(String collection) {
        start();
        return admin("GET", "state/" + collection, null);
    }

    /** Sends one admin request (the backend of admin.stub.example, see Admin) and answers its body. */
    public static String admin(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://" + ADMIN_HOST + "/" + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(2000);
            if (body != null && !method.equals("GET")) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8);
            if (code >= 400) throw new IllegalStateException("admin " + path + ": " + code + " " + text);
            return text;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in not reachable at " + ADMIN_HOST, e);
        }
    }

    private static boolean ping() {
        try {
            return admin("GET", "ping", null).equals(Admin.PING_ANSWER);
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** The start command's entry: runs the stand-in until the process ends. */
    public static void main(String[] args) throws InterruptedException, IOException {
        start();
        System.out.println("backend stand-in on " + address().getHostAddress() + ", ports 443 and 80");
        Thread.currentThread().join();
    }
}
