package org.optaweb.vehiclerouting.plugin.persistence;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A routing problem as a file: a depot, the visits and the vehicles. The demo data sets and the export use it.
 */
public class DataSet {

    public String name;
    public Location depot;
    public List<Location> visits = new ArrayList<>();
    public List<Vehicle> vehicles = new ArrayList<>();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Location {

        public Double lat;
        public Double lng;
        public String description;

        public Location() {
        }

        public Location(Double lat, Double lng, String description) {
            this.lat = lat;
            this.lng = lng;
            this.description = description;
        }
    }

    public static class Vehicle {

        public String name;
        public int capacity;
    }
}
