/*
 * Checks that the event stream first sends the current plan, then a new plan after each change.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.optaweb.vehiclerouting.RunningApplication.events;
import static org.optaweb.vehiclerouting.RunningApplication.json;
import static org.optaweb.vehiclerouting.RunningApplication.send;

import java.util.Iterator;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.optaweb.vehiclerouting.RunningApplication;

@ExtendWith(RunningApplication.class)
class RouteEventResourceTest {

    @Test
    void streamsTheCurrentPlanThenEachNewOne() throws Exception {
        send("POST", "/api/clear", null);
        // The stream is opened after the clear, so its first event shows no vehicles.
        try (Stream<String> lines = events()) {
            Iterator<String> data = lines.filter(line -> line.startsWith("data:")).iterator();
            // substring(5) drops the "data:" prefix.
            assertEquals(0, json(data.next().substring(5)).get("vehicles").size());
            long id = json(send("POST", "/api/vehicle", null).body()).get("id").asLong();
            // The next event is the plan that includes the vehicle just added.
            assertEquals(id, json(data.next().substring(5)).get("vehicles").get(0).get("id").asLong());
        }
    }
}
