/*
 * Runs the application as a separate java process on port 8090 with a fresh temporary database
 * directory. The first run stores two locations and a vehicle and then ends on its own. The second
 * run, over the same directory, must stream a first plan holding them. start returns only once the
 * log shows that the server is listening, so requests never race the startup.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Starts the program the way the README does, twice over one database, stopping it with SIGTERM in between.
 */
class RestartTest {

    /**
     * A port other than RunningApplication's, so both can run at once.
     */
    private static final String URL = "http://localhost:8090";
    private final HttpClient client = HttpClient.newHttpClient();

    private static Process start(Path databaseDir) throws Exception {
        // The classpath needs a packaged build under target/quarkus-app. Merging stderr into
        // stdout lets waitFor see the whole log.
        Process process = new ProcessBuilder("java", "-Dquarkus.http.port=8090", "-Dapp.database-dir=" + databaseDir,
                "-cp", "target/classes:target/quarkus-app/lib/boot/*:target/quarkus-app/lib/main/*",
                "io.quarkus.runner.GeneratedMain").redirectErrorStream(true).start();
        // waitFor answers false when the log ends before the line appears, for example when the
        // process exits early.
        assertTrue(waitFor(process, "Listening on: " + URL.replace("localhost", "0.0.0.0")));
        return process;
    }

    private static boolean waitFor(Process process, String text) throws Exception {
        BufferedReader log = process.inputReader();
        for (String line = log.readLine(); line != null; line = log.readLine()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private String post(String path, String json) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(URL + path)).header("Content-Type", "application/json")
                .POST(BodyPublishers.ofString(json)).build(), BodyHandlers.ofString()).body();
    }

    @Test
    void loadsTheSavedLocationsAndVehiclesAtStartup() throws Exception {
        Path databaseDir = Files.createTempDirectory("vrp-db");
        Process first = start(databaseDir);
        post("/api/location", "{\"lat\":50.8467,\"lng\":4.3525,\"description\":\"Brussels\"}");
        post("/api/location", "{\"lat\":51.2194,\"lng\":4.4025,\"description\":\"Antwerp\"}");
        post("/api/vehicle", "");
        // destroy asks for normal termination, SIGTERM on Unix. The "stopped in" log line shows
        // the shutdown finished before the second start reuses the database.
        first.toHandle().destroy();
        assertTrue(waitFor(first, "stopped in"));
        first.waitFor();

        Process second = start(databaseDir);
        try {
            // The first data event is the plan that replan built at startup from the stored rows.
            String plan = client.send(HttpRequest.newBuilder(URI.create(URL + "/api/events")).build(),
                    BodyHandlers.ofLines()).body().filter(line -> line.startsWith("data:")).findFirst().orElseThrow();
            // The expected ids 1, 2 and 3 follow the order of the posts, one id sequence across
            // locations and vehicles.
            assertTrue(plan.contains("\"depot\":{\"id\":1,\"lat\":50.8467,\"lng\":4.3525,\"description\":\"Brussels\"}"),
                    plan);
            assertTrue(plan.contains("\"visits\":[{\"id\":2,\"lat\":51.2194,\"lng\":4.4025,\"description\":\"Antwerp\"}]"),
                    plan);
            // "Vehicle 3" is the default name, and 10 the default capacity.
            assertTrue(plan.contains("\"vehicles\":[{\"id\":3,\"name\":\"Vehicle 3\",\"capacity\":10}]"), plan);
        } finally {
            second.destroy();
        }
    }
}
