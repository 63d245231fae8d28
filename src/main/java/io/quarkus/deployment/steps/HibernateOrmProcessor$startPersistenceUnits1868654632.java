/*
 * Asks the recorder to start all persistence units at startup, passing it the bean container that
 * an earlier task stored in the startup context under "proxykey100".
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        final Object[] slots = new Object[1];
        deploy_0(startupContext, slots);
    }

    // Starts all persistence units with the bean container published by an earlier step
    public void deploy_0(final StartupContext startupContext, final Object[] slots) {
// The value under "proxykey100" is cast to BeanContainer, so any other type stored there makes
// this step throw ClassCastException.
slots[0] = new HibernateOrmRecorder();
((HibernateOrmRecorder)slots[0]).startAllPersistenceUnits(((io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey100")));
    }

}
