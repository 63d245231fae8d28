/*
 * Creates the default datasource at runtime start: an AgroalRecorder gets the name "<default>" and
 * the datasource runtime config, and the object it returns is stored in the shared startup context
 * under proxykey38, where a later task can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // The array has two slots, 0 for the recorder and 1 for the config; if deploy_0 fills more
        // slots, this size must grow with it.
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.DataSourcesRuntimeConfig;
        parameters[0] = new AgroalRecorder();
        DataSourcesRuntimeConfig dataSourcesRuntimeConfig = (DataSourcesRuntimeConfig) parameters[1];
        Object dataSource = ((AgroalRecorder) parameters[0]).agroalDataSourceSupplier("<default>",
            dataSourcesRuntimeConfig);
        startupContext.putValue("proxykey38", dataSource);
    }
}
