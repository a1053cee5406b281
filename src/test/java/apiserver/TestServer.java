package apiserver;

import java.io.IOException;

/** The API stand-in for the tests: one server for the test JVM, and the switches only tests may use. */
public final class TestServer {
    private TestServer() {}

    /** Starts the server once, on a free port of 127.0.0.1, and points the app's "scanner.api.base" setting at it. */
    public static synchronized void ensure() {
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
}
