/*
 * JUnit rule that runs a MockWebServer on the port of Params.BASE_URL for the length of each test,
 * with itself as the dispatcher. Replies are keyed by "/api/" plus a path prefix. Every request is
 * recorded, so tests can read the bodies sent. The config and API log paths answer by default, so
 * app startup and event logging succeed without setup. await pumps Robolectric's main looper, so
 * callbacks posted there run while the test waits.
 */
package com.selvitec.buxarCustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: a MockWebServer on the port that Params.BASE_URL names, answering by path.
 */
public class ApiServer extends Dispatcher implements TestRule {
    /**
     * The default config reply, with forceUpdate 0 and AppVersion 1.
     */
    public static final String CONFIG = "{\"success\":true,\"data\":{\"circle\":\"North Circle\",\"startCharacter\":\"BX\",\"fullName\":\"Town Office\",\"length\":4,\"customerApp\":{\"forceUpdate\":0,\"AppVersion\":1}}}";

    final MockWebServer server = new MockWebServer();
    final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public ApiServer() {
        // Later reply calls with the same path replace these entries, so a test can override a
        // default.
        reply("get-customer-app-config-data", 200, CONFIG);
        reply("add-api-logs", 200, "{\"status\":true}");
        server.setDispatcher(this);
    }

    /** Serves for the length of each test, as a JUnit rule. */
    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The port comes from BASE_URL, so the app's ApiClient reaches this server without
                // being reconfigured.
                server.start(HttpUrl.get(Params.BASE_URL).port());
                try {
                    test.evaluate();
                } finally {
                    // Shutdown is in a finally block, so the port is freed for the next test even
                    // when this one fails.
                    server.shutdown();
                }
            }
        };
    }

    /** Answers every path that starts with /api/ and the given text. */
    public void reply(String path, int code, String body) {
        replies.put("/api/" + path, new MockResponse().setResponseCode(code).setBody(body));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        // Matching is by prefix over the map's entries, whose order is unspecified. If one key is
        // a prefix of another, such as "/api/x" and "/api/x/1", either one may answer "/api/x/1".
        for (Map.Entry<String, MockResponse> reply : replies.entrySet()) {
            if (request.getPath().startsWith(reply.getKey())) return reply.getValue();
        }
        // Any path with no matching entry gets a 404 with a JSON message.
        return new MockResponse().setResponseCode(404).setBody("{\"message\":\"Not found\"}");
    }

    /** The bodies of the requests made so far to the path. */
    public List<String> bodies(String path) {
        List<String> bodies = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            // The body buffer is cloned before reading, so the recorded request keeps its body for
            // later calls.
            if (request.getPath().startsWith("/api/" + path)) bodies.add(request.getBody().clone().readUtf8());
        }
        return bodies;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass runs the tasks posted to the main looper, such as network callbacks, then
            // sleeps so background threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
