/*
 * Builds a map from six class names to their own empty HashSet: four entity or key classes and two
 * Panache base classes. The map is passed to PanacheHibernateRecorder through setNamedQueryMap.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("PanacheJpaCommonResourceProcessor.buildNamedQueryMap");
        // Slot 0 is the recorder, slots 1 to 12 are six sets each held twice, and slots 13 and 14
        // are the map.
        Object[] slots = new Object[15];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[13] = new HashMap();
        // Each set is created in an odd slot and copied into the next even slot. Every class
        // therefore gets its own distinct set rather than a shared one, and every set starts
        // empty.
        slots[1] = new HashSet();
        slots[2] = slots[1];
        slots[3] = new HashSet();
        slots[4] = slots[3];
        slots[5] = new HashSet();
        slots[6] = slots[5];
        slots[7] = new HashSet();
        slots[8] = slots[7];
        slots[9] = new HashSet();
        slots[10] = slots[9];
        slots[11] = new HashSet();
        slots[12] = slots[11];
        Map namedQueryMap = (Map) slots[13];
        // Keys are fully qualified class names; since this is a HashMap, the insertion order below
        // does not matter.
        namedQueryMap.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity", slots[2]);
        namedQueryMap.put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity", slots[4]);
        namedQueryMap.put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity", slots[6]);
        namedQueryMap.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey", slots[8]);
        namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", slots[10]);
        namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", slots[12]);
        slots[14] = namedQueryMap;
        slots[0] = new PanacheHibernateRecorder();
        PanacheHibernateRecorder recorder = (PanacheHibernateRecorder) slots[0];
        recorder.setNamedQueryMap((Map) slots[14]);
    }
}
