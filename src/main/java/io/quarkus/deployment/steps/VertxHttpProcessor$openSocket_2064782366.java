/*
 * Starts the HTTP server at startup. deploy_0 reads the Vert.x supplier that the core build step
 * stores under proxykey46 and the event loop count that the eventLoopCount step stores under
 * proxykey32. With the build-time and runtime HTTP configuration and the shutdown context, it
 * passes them to startServer. Both keys must be filled before this step runs, because neither
 * value is checked before it is cast and used.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.HttpBuildTimeConfig;
        parameters[2] = Config.HttpConfiguration;
        parameters[3] = new ArrayList<>();
        // Slots 3 and 4 hold the same ArrayList, so startServer receives one empty list of
        // websocket sub-protocols.
        parameters[4] = parameters[3];
        parameters[0] = new VertxHttpRecorder();
        Object vertxSupplier = startupContext.getValue("proxykey46");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) parameters[1];
        HttpConfiguration httpConfiguration = (HttpConfiguration) parameters[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object eventLoopCountSupplier = startupContext.getValue("proxykey32");
        List websocketSubProtocols = (List) parameters[4];
        try {
        ((VertxHttpRecorder) parameters[0]).startServer(
            (Supplier) vertxSupplier,
            (ShutdownContext) shutdownContext,
            httpBuildTimeConfig,
            httpConfiguration,
            launchMode,
            false,
            true,
            (Supplier) eventLoopCountSupplier,
            websocketSubProtocols,
            false);
        } catch (IOException e) {
            // deploy_0 declares no checked exceptions, so an IOException from startServer is
            // rethrown as UncheckedIOException, with the original kept as its cause.
            throw new UncheckedIOException(e);
        }
    }
}
