/*
 * Starts the application through RunningApplication and checks two GET answers. The root page must
 * carry the application's title. /api/serverInfo must answer JSON naming the routing engine, the
 * first demo with its visit count, and a bounding box of two corners.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.optaweb.vehiclerouting.RunningApplication.json;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

import com.fasterxml.jackson.databind.JsonNode;

@ExtendWith(RunningApplication.class)
class ApplicationImplTest {

    @Test
    void servesThePageAndTheServerInfo() throws Exception {
        HttpResponse<String> page = send("GET", "/", null);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<title>OptaWeb Vehicle Routing</title>"));

        HttpResponse<String> serverInfo = send("GET", "/api/serverInfo", null);
        assertEquals("application/json", serverInfo.headers().firstValue("Content-Type").orElseThrow());
        JsonNode info = json(serverInfo.body());
        // "AIR" is the routing engine the configuration selects.
        assertEquals("AIR", info.get("routingEngine").asText());
        assertEquals("Belgium", info.get("demos").get(0).get("name").asText());
        // The demo has 11 visits besides its depot.
        assertEquals(11, info.get("demos").get(0).get("visits").asInt());
        // Around Brussels, Antwerp, Ghent, Bruges, Leuven, Liège, Namur, Charleroi, Mons, Hasselt, Mechelen, Kortrijk.
        assertEquals("{\"lat\":50.4108,\"lng\":3.2247}", info.get("boundingBox").get(0).toString());
        assertEquals("{\"lat\":51.2194,\"lng\":5.5797}", info.get("boundingBox").get(1).toString());
    }
}
