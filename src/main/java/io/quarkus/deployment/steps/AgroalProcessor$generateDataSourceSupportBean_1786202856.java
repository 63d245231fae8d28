/*
 * Describes the application's one datasource and stores a supplier of that description in the
 * startup context under proxykey40. An Entry names it "<default>", marks it as the default and
 * gives it the H2 kind and driver. A DataSourceSupport maps that name to the entry, and an
 * AgroalRecorder wraps the whole in the supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = new DataSourceSupport.Entry();
        DataSourceSupport.Entry entry = (DataSourceSupport.Entry) parameters[1];
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "h2";
        entry.resolvedDriverClass = "org.h2.Driver";
        entry.isDefault = true;
        parameters[2] = new DataSourceSupport();
        DataSourceSupport dataSourceSupport = (DataSourceSupport) parameters[2];
        dataSourceSupport.entries = new HashMap<>();
        // The map key is the same string as entry.dataSourceName, so a lookup by a datasource's
        // name finds its entry.
        dataSourceSupport.entries.put("<default>", entry);
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        parameters[0] = new AgroalRecorder();
        Object supplier = ((AgroalRecorder) parameters[0]).dataSourceSupportSupplier(dataSourceSupport);
        startupContext.putValue("proxykey40", supplier);
    }
}
