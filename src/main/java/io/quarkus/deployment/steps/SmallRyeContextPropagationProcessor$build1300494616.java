/*
 * Runs the runtime half of context propagation: it takes the executor stored under "proxykey43"
 * and the shutdown context from the shared StartupContext, configures a new
 * SmallRyeContextPropagationRecorder with them, and publishes the managed executor it builds under
 * "proxykey50".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public  class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
                                deploy_0(context, new Object[1]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    scratch[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
                                    // "proxykey43" is stored by the executor setup step, so that
                                    // step has to run before this one; the same executor instance
                                    // goes first to configureRuntime and then to
                                    // initializeManagedExecutor.
                                    Object executor = context.getValue("proxykey43");
                                    Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
                                    io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = (io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) scratch[0];
                                    recorder.configureRuntime((java.util.concurrent.ExecutorService)executor, (io.quarkus.runtime.ShutdownContext)shutdownContext);
                                    Object result = recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService)executor);
                                    // The runtime synthetic-bean step reads this key and maps it
                                    // to its SmallRyeManagedExecutor entry, so this task must run
                                    // before that one.
                                    context.putValue("proxykey50", result);
                        }
}
