/*
 * Loads the Belgium demo, removes one vehicle, and checks the downloaded data set.
 */
package org.optaweb.vehiclerouting.plugin.rest;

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
class DataSetDownloadResourceTest {

    @Test
    void exportsTheDepotVisitsAndVehiclesAsADataSet() throws Exception {
        send("POST", "/api/demo/Belgium", null);
        // Removes the vehicle with the highest id, leaving one.
        send("POST", "/api/vehicle/deleteAny", null);

        HttpResponse<String> export = send("GET", "/api/dataset/export", null);
        // "attachment" makes a browser save the answer as a file.
        assertTrue(export.headers().firstValue("Content-Disposition").orElseThrow().startsWith("attachment"));
        JsonNode dataSet = json(export.body());
        // Exported locations have no id field.
        assertEquals("{\"lat\":50.8467,\"lng\":4.3525,\"description\":\"Brussels\"}", dataSet.get("depot").toString());
        assertEquals(11, dataSet.get("visits").size());
        // Visits come out in id order, so the last is the one stored last.
        assertEquals("Kortrijk", dataSet.get("visits").get(10).get("description").asText());
        assertEquals("[{\"name\":\"Vehicle 1\",\"capacity\":10}]", dataSet.get("vehicles").toString());
    }
}
