/*
 * Loads a demo, clears it, then checks both the streamed plan and the export for emptiness.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.optaweb.vehiclerouting.RunningApplication.json;
import static org.optaweb.vehiclerouting.RunningApplication.plan;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

import com.fasterxml.jackson.databind.JsonNode;

@ExtendWith(RunningApplication.class)
class ClearResourceTest {

    @Test
    void removesEverything() throws Exception {
        send("POST", "/api/demo/Belgium", null);
        assertEquals(204, send("POST", "/api/clear", null).statusCode());

        // Plans made with the demo may still arrive first, so this waits for one without a depot.
        JsonNode plan = plan(p -> p.get("depot").isNull());
        assertEquals("[]", plan.get("visits").toString());
        assertEquals("[]", plan.get("vehicles").toString());
        assertEquals("[]", plan.get("routes").toString());
        JsonNode export = json(send("GET", "/api/dataset/export", null).body());
        // The three JSON nodes are joined into one string and compared at once.
        assertEquals("null [] []", export.get("depot") + " " + export.get("visits") + " " + export.get("vehicles"));
    }
}
