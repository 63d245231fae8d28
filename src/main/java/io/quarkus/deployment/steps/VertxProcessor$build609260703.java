/*
 * Applies VertxRecorder configuration to the Vert.x supplier stored under proxykey46, passing two
 * empty maps, the NORMAL launch mode and the shutdown context. It then calls forceStart on the
 * same key's value and stores the result under proxykey94. Because configureVertx runs before
 * forceStart, the configuration is in place before the start is forced.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = new HashMap<>();
        parameters[2] = parameters[1];
        parameters[3] = new HashMap<>();
        // Slots 1 and 2 hold one HashMap and slots 3 and 4 hold another, so both maps passed to
        // configureVertx are empty.
        parameters[4] = parameters[3];
        parameters[0] = new VertxRecorder();
        Object vertxSupplier = startupContext.getValue("proxykey46");
        HashMap messageConsumerConfigurations = (HashMap) parameters[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        HashMap codecByClass = (HashMap) parameters[4];
        VertxRecorder vertxRecorder = (VertxRecorder) parameters[0];
        vertxRecorder.configureVertx((Supplier) vertxSupplier, messageConsumerConfigurations, launchMode, (ShutdownContext) shutdownContext, codecByClass);
        // proxykey46 is read again here instead of reusing vertxSupplier; both reads return what
        // the context holds under that key, which nothing in this step changes between them.
        Object supplier = vertxRecorder.forceStart((Supplier) startupContext.getValue("proxykey46"));
        startupContext.putValue("proxykey94", supplier);
    }
}
