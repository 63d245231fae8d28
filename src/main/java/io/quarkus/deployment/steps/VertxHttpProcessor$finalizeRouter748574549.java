/*
 * Assembles the final HTTP router at startup. deploy_0 creates a graceful shutdown handler and
 * stores it under proxykey116. It wraps the handler from proxykey114 in a HandlerConsumer and the
 * handler from proxykey25 in a single filter with priority 300. It then collects the Vert.x
 * supplier from proxykey46, the two router values that preinitializeRouter stores under proxykey58
 * and proxykey59, and the configuration objects, and passes them all to finalizeRouter. The core
 * build step and preinitializeRouter must therefore fill those keys before this step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, new Object[11]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new VertxHttpRecorder();
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) parameters[0];
        Object shutdownHandler = vertxHttpRecorder.createGracefulShutdownHandler();
        // The same object is passed to finalizeRouter below, cast to GracefulShutdownFilter, so
        // the value stored under proxykey116 and the one the router uses are one instance.
        startupContext.putValue("proxykey116", shutdownHandler);
        parameters[1] = new HandlerConsumer();
        HandlerConsumer handlerConsumer = (HandlerConsumer) parameters[1];
        Object undertowHandler = startupContext.getValue("proxykey114");
        handlerConsumer.setHandler((Handler) undertowHandler);
        // The initial capacity is 1 because exactly one filter is added to this list below.
        parameters[5] = new ArrayList<>(1);
        parameters[3] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter = (Filters.SimpleFilter) parameters[3];
        Object corsHandler = startupContext.getValue("proxykey25");
        simpleFilter.setHandler((Handler) corsHandler);
        // This filter reaches finalizeRouter with priority 300 inside the filters list; it is the
        // only entry.
        simpleFilter.setPriority(300);
        List filters = (List) parameters[5];
        filters.add(simpleFilter);
        parameters[7] = Config.LiveReloadConfig;
        // No main router is supplied, so finalizeRouter receives an empty Optional in that
        // position.
        parameters[8] = Optional.empty();
        parameters[9] = Config.HttpConfiguration;
        parameters[10] = Config.ShutdownConfig;
        Object beanContainer = startupContext.getValue("proxykey100");
        Object vertx = startupContext.getValue("proxykey46");
        LiveReloadConfig liveReloadConfig = (LiveReloadConfig) parameters[7];
        Optional mainRouter = (Optional) parameters[8];
        Object httpRouter = startupContext.getValue("proxykey58");
        Object mutinyRouter = startupContext.getValue("proxykey59");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        HttpConfiguration httpConfiguration = (HttpConfiguration) parameters[9];
        ShutdownConfig shutdownConfig = (ShutdownConfig) parameters[10];
        Object blockingExecutor = startupContext.getValue("proxykey43");
        // The literal "/", false and null are fixed here and are not read from configuration. Each
        // context value is cast at this call, so a value of the wrong type throws
        // ClassCastException before finalizeRouter runs.
        vertxHttpRecorder.finalizeRouter(
            (BeanContainer) beanContainer,
            handlerConsumer,
            filters,
            (Supplier) vertx,
            liveReloadConfig,
            mainRouter,
            (RuntimeValue) httpRouter,
            (RuntimeValue) mutinyRouter,
            "/",
            launchMode,
            false,
            null,
            httpConfiguration,
            (GracefulShutdownFilter) shutdownHandler,
            shutdownConfig,
            (Executor) blockingExecutor);
    }
}
