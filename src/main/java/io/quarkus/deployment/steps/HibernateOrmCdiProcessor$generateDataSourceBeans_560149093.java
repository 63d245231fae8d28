/*
 * Registers a session factory supplier and a session supplier for the persistence unit named
 * "<default>" in the startup context, so that later startup tasks can fetch them by key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans_560149093 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        // The array has one slot because deploy_0 keeps only the recorder in it.
        final Object[] slots = new Object[1];
        deploy_0(startupContext, slots);
    }

    // Publishes the default persistence unit's suppliers under the proxy keys read by later steps
    public void deploy_0(final StartupContext startupContext, final Object[] slots) {
slots[0] = new HibernateOrmRecorder();
startupContext.putValue("proxykey70", ((HibernateOrmRecorder)slots[0]).sessionFactorySupplier("<default>"));
startupContext.putValue("proxykey71", ((HibernateOrmRecorder)slots[0]).sessionSupplier("<default>"));
    }

}
