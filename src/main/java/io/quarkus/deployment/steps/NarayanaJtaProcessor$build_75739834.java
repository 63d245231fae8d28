/*
 * Configures the Narayana transaction manager at runtime start through one NarayanaJtaRecorder, in
 * a fixed order. It hands the ShutdownContext from the startup context to handleShutdown, applies
 * default properties and disables the transaction status manager. It then applies the node name,
 * the default timeout and the remaining settings from the TransactionManagerConfiguration in
 * Config. Nothing is stored back in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Properties;

public class NarayanaJtaProcessor$build_75739834 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new NarayanaJtaRecorder();
        NarayanaJtaRecorder narayanaJtaRecorder = (NarayanaJtaRecorder) parameters[0];
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        narayanaJtaRecorder.handleShutdown((ShutdownContext) shutdownContext);
        // A new, empty Properties goes to setDefaultProperties; slot 1 holds it beside the
        // recorder (0) and the config (2).
        parameters[1] = new Properties();
        narayanaJtaRecorder.setDefaultProperties((Properties) parameters[1]);
        narayanaJtaRecorder.disableTransactionStatusManager();
        parameters[2] = Config.TransactionManagerConfiguration;
        TransactionManagerConfiguration transactions = (TransactionManagerConfiguration) parameters[2];
        narayanaJtaRecorder.setNodeName(transactions);
        narayanaJtaRecorder.setDefaultTimeout(transactions);
        narayanaJtaRecorder.setConfig(transactions);
    }
}
