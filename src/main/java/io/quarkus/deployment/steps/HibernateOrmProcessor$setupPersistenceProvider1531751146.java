/*
 * Sets up Hibernate ORM's persistence provider at runtime start: a HibernateOrmRecorder receives
 * the runtime config from Config together with a new, empty HashMap.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;

public class HibernateOrmProcessor$setupPersistenceProvider1531751146 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.HibernateOrmRuntimeConfig;
        // Slot 2 holds a fresh empty map made for this call only; the array has size 3 so it fits
        // beside the recorder (0) and the config (1).
        parameters[2] = new HashMap<>();
        parameters[0] = new HibernateOrmRecorder();
        HibernateOrmRuntimeConfig hibernateOrmRuntimeConfig = (HibernateOrmRuntimeConfig) parameters[1];
        ((HibernateOrmRecorder) parameters[0]).setupPersistenceProvider(hibernateOrmRuntimeConfig,
            (HashMap) parameters[2]);
    }
}
