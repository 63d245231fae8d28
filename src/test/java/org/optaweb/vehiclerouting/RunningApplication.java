/*
 * JUnit extension that the integration tests share. beforeAll starts the application at most once
 * per test run, on port 8089 and with a database under target. The static helpers then talk to it
 * over HTTP: send makes one request, events opens the server-sent event stream, plan waits on that
 * stream for a wanted plan, and json parses answers.
 */
package org.optaweb.vehiclerouting;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/**
 * Starts the application in this JVM, through its own start, once for all the tests that use it; stops it after them.
 */
public class RunningApplication implements BeforeAllCallback {

    /**
     * Must match the port set in beforeAll.
     */
    public static final String URL = "http://localhost:8089";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public void beforeAll(ExtensionContext context) {
        // The root context's global store outlives every test class, so the lambda runs only on
        // first use. JUnit closes a CloseableResource value when the root context closes, which
        // stops the application.
        context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).getOrComputeIfAbsent(ApplicationImpl.class, key -> {
            // Set before start so the application's configuration reads them.
            System.setProperty("quarkus.http.port", "8089");
            System.setProperty("app.database-dir", Path.of("target", "test-db").toAbsolutePath().toString());
            ApplicationImpl application = new ApplicationImpl();
            application.start(new String[0]);
            return (ExtensionContext.Store.CloseableResource) application::stop;
        });
    }

    public static HttpResponse<String> send(String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(URL + path));
        // Without JSON the request has no body and no Content-Type.
        if (json == null) {
            request.method(method, BodyPublishers.noBody());
        } else {
            request.header("Content-Type", "application/json").method(method, BodyPublishers.ofString(json));
        }
        return CLIENT.send(request.build(), BodyHandlers.ofString());
    }

    /**
     * Reads the route plans that /api/events streams until one is as wanted.
     */
    public static JsonNode plan(Predicate<JsonNode> wanted) throws Exception {
        // Closing the stream ends the connection. If no wanted plan comes within 60 seconds, get
        // throws a TimeoutException. A stream that ends first fails through orElseThrow.
        try (Stream<String> lines = events()) {
            return CompletableFuture.supplyAsync(() -> lines.filter(line -> line.startsWith("data:"))
                    .map(line -> json(line.substring("data:".length()))).filter(wanted).findFirst().orElseThrow())
                    .get(60, TimeUnit.SECONDS);
        }
    }

    public static Stream<String> events() throws Exception {
        return CLIENT.send(HttpRequest.newBuilder(URI.create(URL + "/api/events")).build(), BodyHandlers.ofLines())
                .body();
    }

    public static JsonNode json(String text) {
        try {
            return MAPPER.readTree(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
