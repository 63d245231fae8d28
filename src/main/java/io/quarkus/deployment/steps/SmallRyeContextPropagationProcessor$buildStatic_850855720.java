/*
 * Prepares the static-init side of context propagation. Four context providers (JTA, RESTEasy,
 * servlet and ArC) go into one list and one Mutiny context manager extension goes into a second
 * list. Both lists are then handed to a new recorder's configureStaticInit. Unlike the runtime
 * step, it reads nothing from the StartupContext and stores nothing back, and it uses the scratch
 * slots only as local holders.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public  class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
                                deploy_0(context, new Object[15]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    // Capacity 4 matches the four providers added below, which end
                                    // up in the order of the add calls: JTA, RESTEasy, servlet,
                                    // ArC.
                                    scratch[9] = new java.util.ArrayList(4);
                                    scratch[1] = new io.smallrye.context.jta.context.propagation.JtaContextProvider();
                                    // Each provider is written to an odd slot and copied into the
                                    // next even slot; the even slot is what gets added, and both
                                    // slots refer to the same instance.
                                    scratch[2] = scratch[1];
                                    scratch[3] = new io.quarkus.resteasy.common.runtime.ResteasyContextProvider();
                                    scratch[4] = scratch[3];
                                    scratch[5] = new io.quarkus.undertow.runtime.ServletThreadContextProvider();
                                    scratch[6] = scratch[5];
                                    scratch[7] = new io.quarkus.arc.runtime.context.ArcContextProvider();
                                    scratch[8] = scratch[7];
                                    java.util.List contextProviders = (java.util.List) scratch[9];
                                    Object jtaProvider = scratch[2];
                                    contextProviders.add(jtaProvider);
                                    Object resteasyProvider = scratch[4];
                                    contextProviders.add(resteasyProvider);
                                    Object servletProvider = scratch[6];
                                    contextProviders.add(servletProvider);
                                    Object arcProvider = scratch[8];
                                    contextProviders.add(arcProvider);
                                    // A second list, sized 1, holds the single context manager
                                    // extension in the same two-slot way.
                                    scratch[13] = new java.util.ArrayList(1);
                                    scratch[11] = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
                                    scratch[12] = scratch[11];
                                    java.util.List contextManagerExtensions = (java.util.List) scratch[13];
                                    Object mutinyExtension = scratch[12];
                                    contextManagerExtensions.add(mutinyExtension);
                                    scratch[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
                                    io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = (io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) scratch[0];
                                    // This is the last step and runs only after both lists are
                                    // filled. The recorder is created within this method, so no
                                    // recorder state from other steps is involved.
                                    recorder.configureStaticInit(contextProviders, contextManagerExtensions);
                        }
}
