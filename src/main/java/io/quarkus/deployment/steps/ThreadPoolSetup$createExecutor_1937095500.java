/*
 * Creates the main executor. It reads the thread pool settings from a static config field and
 * fixes the launch mode to NORMAL. It takes the shutdown context, thread factory and context
 * handler from the shared StartupContext and passes all five to ExecutorRecorder.setupRunTime. The
 * result is stored under "proxykey43", which the context-propagation runtime step later reads as
 * its ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public  class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
                                deploy_0(context, new Object[2]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    scratch[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
                                    scratch[0] = new io.quarkus.runtime.ExecutorRecorder();
                                    Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
                                    Object threadPoolConfig = (io.quarkus.runtime.ThreadPoolConfig) scratch[1];
                                    // valueOf resolves the enum constant by its exact name, and it
                                    // throws IllegalArgumentException if no constant matches.
                                    Object launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
                                    Object threadFactory = context.getValue("proxykey36");
                                    Object contextHandler = context.getValue("proxykey30");
                                    io.quarkus.runtime.ExecutorRecorder recorder = (io.quarkus.runtime.ExecutorRecorder) scratch[0];
                                    Object result = recorder.setupRunTime((io.quarkus.runtime.ShutdownContext)shutdownContext, (io.quarkus.runtime.ThreadPoolConfig)threadPoolConfig, (io.quarkus.runtime.LaunchMode)launchMode, (java.util.concurrent.ThreadFactory)threadFactory, (org.jboss.threads.ContextHandler)contextHandler);
                                    // The context-propagation step later casts this value to
                                    // ExecutorService, so setupRunTime's result has to be one for
                                    // that cast to succeed.
                                    context.putValue("proxykey43", result);
                        }
}
