/*
 * Runs startup as two ordered batches of StartupTasks that share one StartupContext. Loading the
 * class sets system properties, the NORMAL launch mode and config, then runs the static batch;
 * doStart runs the runtime batch and prints the startup time; doStop closes the context. Tasks
 * pass values to each other only through the context, so a task that reads a key must come after
 * the task that stores it. A failure in either batch closes the context and is rethrown inside a
 * RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

/**
 * Starts the application: runs the static-init startup tasks when the class is loaded, the runtime tasks in
 * {@link #doStart(String[])}, in the order Quarkus' build gives them.
 */
public class ApplicationImpl extends Application {
    /**
     * Public and static so both batches and doStop use the same context; it is created in the
     * static block before any task runs.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        // These properties are set first, before config initialisation and before any task, so
        // everything started afterwards sees them.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("hibernate.bytecode.provider", "none");
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        try {
            // Tasks run in this order; ArcProcessor$generateResources reads the ShutdownContext
            // and proxykey88 from the context, so whichever tasks store those values must stay
            // ahead of it.
            run(new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new UndertowBuildStep$servletContextBean_1962634234(),
                new PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281(),
                new HibernateOrmProcessor$build627231927(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans_560149093(),
                new OptaPlannerProcessor$recordAndRegisterBeans_1849356773(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HibernateOrmProcessor$build1373687952(),
                new PanacheHibernateResourceProcessor$build113192693(),
                new ArcProcessor$generateResources_1025303321(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new UndertowBuildStep$build955877346());
        } catch (Throwable t) {
            // This failure happens during class initialisation, so the JVM reports it as an
            // ExceptionInInitializerError and the class cannot be used afterwards; the
            // notification and the close happen before that.
            ApplicationStateNotification.notifyStartupFailed(t);
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Deploys each task in array order against STARTUP_CONTEXT; the first exception ends the loop,
     * so no later task runs.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        Timing.mainStarted();
        // Stored before the runtime batch starts so its tasks can read the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // The two config tasks come first, so the tasks after them, such as the CORS,
            // datasource and logging steps, read their Config fields only after configuration has
            // been read.
            run(new BootstrapConfigSetup(),
                new RuntimeConfigSetup(),
                new VertxHttpProcessor$cors_1956812358(),
                new AgroalProcessor$generateDataSourceBeans_109901991(),
                new HibernateOrmProcessor$setupPersistenceProvider1531751146(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                new HttpSecurityProcessor$initBasicAuth_1881575400(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build_1776260624(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit_133753238(),
                new NarayanaJtaProcessor$build_75739834(),
                new VertxHttpProcessor$bodyHandler1204734842(),
                new VertxHttpProcessor$preinitializeRouter_1141331088(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new VertxProcessor$build609260703(),
                new HibernateOrmProcessor$startPersistenceUnits1868654632(),
                new UndertowBuildStep$boot_1508904132(),
                new VertxHttpProcessor$finalizeRouter748574549(),
                new LifecycleEventsBuildStep$startupEvent1144526294(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new VertxHttpProcessor$openSocket_2064782366());
            // Printed only once every runtime task has returned; getName supplies the application
            // name.
            Timing.printStartupTime(getName(), "1.0-SNAPSHOT", "2.4.0.Final",
                "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-h2, narayana-jta, optaplanner, resteasy, "
                    + "resteasy-jackson, servlet, smallrye-context-propagation, vertx",
                ProfileManager.getActiveProfile(), false, false);
        } catch (Throwable t) {
            // Logging may not be set up yet: make sure the failure reaches the console.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // The context is closed on both startup failure paths, as well as in doStop.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the context that both startup batches filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name appears in the startup-time line printed at the end of doStart.
        return "optaweb-vehicle-routing";
    }
}
