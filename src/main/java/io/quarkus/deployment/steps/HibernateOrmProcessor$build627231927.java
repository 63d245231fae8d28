/*
 * Builds a JPAConfigSupport that names one persistence unit, "<default>", and maps each of six
 * entity class names to a set holding that name. It then wraps the object in a supplier from the
 * recorder and stores it in the startup context under "proxykey68". The slot array is sized at 19
 * because deploy_0 writes indices 0 through 18.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$build627231927 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.build");
        final Object[] slots = new Object[19];
        deploy_0(startupContext, slots);
    }

    // Maps every managed class to the default persistence unit and publishes the resulting config support
    public void deploy_0(final StartupContext startupContext, final Object[] slots) {
slots[17] = new io.quarkus.hibernate.orm.runtime.JPAConfigSupport();
slots[1] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[1])).add("<default>");
// Slot 2 aliases the same set as slot 1, and the persistenceUnitNames assignment below reads it
// through slot 2, so both slots point at one set.
slots[2] = ((java.util.HashSet)slots[1]);
slots[15] = new java.util.HashMap();
// Each mapped class gets its own new set holding only "<default>", not one shared set. The pairs
// 3/4 through 13/14 repeat the same create, add and alias steps.
slots[3] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[3])).add("<default>");
slots[4] = ((java.util.HashSet)slots[3]);
slots[5] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[5])).add("<default>");
slots[6] = ((java.util.HashSet)slots[5]);
slots[7] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[7])).add("<default>");
slots[8] = ((java.util.HashSet)slots[7]);
slots[9] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[9])).add("<default>");
slots[10] = ((java.util.HashSet)slots[9]);
slots[11] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[11])).add("<default>");
slots[12] = ((java.util.HashSet)slots[11]);
slots[13] = new java.util.HashSet();
((java.util.Collection)((java.util.HashSet)slots[13])).add("<default>");
slots[14] = ((java.util.HashSet)slots[13]);
((java.util.Map)((java.util.HashMap)slots[15])).put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity",((java.util.HashSet)slots[4]));
((java.util.Map)((java.util.HashMap)slots[15])).put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity",((java.util.HashSet)slots[6]));
((java.util.Map)((java.util.HashMap)slots[15])).put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity",((java.util.HashSet)slots[8]));
((java.util.Map)((java.util.HashMap)slots[15])).put("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey",((java.util.HashSet)slots[10]));
((java.util.Map)((java.util.HashMap)slots[15])).put("io.quarkus.hibernate.orm.panache.PanacheEntityBase",((java.util.HashSet)slots[12]));
((java.util.Map)((java.util.HashMap)slots[15])).put("io.quarkus.hibernate.orm.panache.PanacheEntity",((java.util.HashSet)slots[14]));
slots[16] = ((java.util.HashMap)slots[15]);
((io.quarkus.hibernate.orm.runtime.JPAConfigSupport)slots[17]).persistenceUnitNames = ((java.util.HashSet)slots[2]);
((io.quarkus.hibernate.orm.runtime.JPAConfigSupport)slots[17]).entityPersistenceUnitMapping = ((java.util.HashMap)slots[16]);
// Slot 18 aliases the config object only after both fields are assigned, so the supplier built
// below wraps a fully populated instance.
slots[18] = ((io.quarkus.hibernate.orm.runtime.JPAConfigSupport)slots[17]);
slots[0] = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();
// Slot 0 gets its recorder only here. That recorder is used once, to turn the config into a
// supplier published under this key.
startupContext.putValue("proxykey68", ((HibernateOrmRecorder)slots[0]).jpaConfigSupportSupplier(((io.quarkus.hibernate.orm.runtime.JPAConfigSupport)slots[18])));
    }

}
