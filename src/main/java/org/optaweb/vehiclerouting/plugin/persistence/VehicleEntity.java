/*
 * Persists a vehicle's name and capacity; its id comes from PanacheEntity.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;

import org.hibernate.annotations.Proxy;

import io.quarkus.hibernate.orm.panache.PanacheEntity;

@Entity
@Proxy(lazy = false)
public class VehicleEntity extends PanacheEntity {

    public String name;
    public int capacity;
}
