package apiserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/** The API stand-in for the tests: one server for the test JVM, and the switches only tests may use. */
public final class TestServer {
    private TestServer() {}

    /**
     * Starts the server once, on a free port of 127.0.0.1, and points the app's "scanner.api.base" setting at it.
     * Every connection to a host off this machine (SDKs such as Alipay's and Umeng's try theirs) goes to a closed local
     * port instead, for the rest of the test JVM.
     */
    public static synchronized void ensure() {
        if (!(ProxySelector.getDefault() instanceof Local)) ProxySelector.setDefault(new Local(ProxySelector.getDefault()));
        if (ApiServer.current != null && System.getProperty("scanner.api.base") != null) return;
        try {
            System.setProperty("scanner.api.base", ApiServer.start(0).getBaseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks the user (token, id or phone) paid for a month, as a real purchase would. */
    public static boolean setPaid(String user) {
        ApiServer server = ApiServer.current;
        synchronized (server) {
            ApiServer.User u = server.findUser(user);
            if (u == null) return false;
            u.paidSince = System.currentTimeMillis();
            u.paidUntil = u.paidSince + 30L * 24 * 60 * 60 * 1000;
            u.paidPeriod = 2;
            return true;
        }
    }

    public static void addMessage(String user, String title, String content) {
        ApiServer server = ApiServer.current;
        synchronized (server) {
            server.addMessage(server.findUser(user), title, content, "system");
        }
    }

    public static int feedbackCount() {
        synchronized (ApiServer.current) {
            return ApiServer.current.feedbacks.size();
        }
    }

    private static final class Local extends ProxySelector {
        private final ProxySelector direct;

        Local(ProxySelector direct) {
            this.direct = direct;
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if (host == null || host.equals("127.0.0.1") || host.equals("localhost")) return direct.select(uri);
            Proxy.Type type = "socket".equals(uri.getScheme()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            return List.of(new Proxy(type, new InetSocketAddress("127.0.0.1", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException e) {}
    }
}
