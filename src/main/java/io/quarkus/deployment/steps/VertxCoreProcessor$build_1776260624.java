/*
 * Builds the core Vert.x setup at startup and publishes the results in the shared StartupContext
 * for later steps. deploy records the step name, then gives deploy_0 a four-slot array, which it
 * fills with the Vert.x configuration, an empty customizer list and a new recorder. The result of
 * configureVertx is stored under proxykey46. The openSocket, preinitializeRouter, finalizeRouter
 * and VertxProcessor build steps read that key back. The recorder's two suppliers are stored under
 * proxykey51 and proxykey52.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.VertxConfiguration;
        parameters[2] = new ArrayList<>();
        // Slots 2 and 3 hold the same ArrayList, so configureVertx receives that one list, still
        // empty, as its customizers.
        parameters[3] = parameters[2];
        parameters[0] = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = (VertxConfiguration) parameters[1];
        // valueOf matches the constant by exact name and throws IllegalArgumentException for an
        // unknown name, so the string must stay a valid LaunchMode constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        List customizers = (List) parameters[3];
        // This value is read with no null check and is cast to ExecutorService only at the call,
        // so a value of another type fails there with ClassCastException.
        Object blockingExecutor = startupContext.getValue("proxykey43");
        VertxCoreRecorder vertxCoreRecorder = (VertxCoreRecorder) parameters[0];
        Object configureResult = vertxCoreRecorder.configureVertx(
            vertxConfiguration,
            launchMode,
            (ShutdownContext) shutdownContext,
            customizers,
            (ExecutorService) blockingExecutor);
        // The value is stored as a plain Object; every reader of proxykey46 casts it to Supplier,
        // so configureVertx must return one.
        startupContext.putValue("proxykey46", configureResult);
        Object mainSupplier = vertxCoreRecorder.mainSupplier();
        startupContext.putValue("proxykey51", mainSupplier);
        Object bossSupplier = vertxCoreRecorder.bossSupplier();
        startupContext.putValue("proxykey52", bossSupplier);
    }
}
