/*
 * Assigns three persistence entity classes to the persistence unit named "<default>" and passes
 * this map to PanacheHibernateOrmRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.runtime.PanacheHibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class PanacheHibernateResourceProcessor$build113192693 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("PanacheHibernateResourceProcessor.build");
        // Slot 0 holds the recorder, and slots 1 and 2 hold the same map.
        Object[] slots = new Object[3];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = new HashMap();
        Map entityToPersistenceUnit = (Map) slots[1];
        // Keys are fully qualified class names, and all three map to the same unit name.
        entityToPersistenceUnit.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity", "<default>");
        entityToPersistenceUnit.put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity", "<default>");
        entityToPersistenceUnit.put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity", "<default>");
        slots[2] = entityToPersistenceUnit;
        slots[0] = new PanacheHibernateOrmRecorder();
        PanacheHibernateOrmRecorder recorder = (PanacheHibernateOrmRecorder) slots[0];
        recorder.setEntityToPersistenceUnit((Map) slots[2]);
    }
}
