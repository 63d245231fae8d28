package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public  class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
                                deploy_0(context, new Object[15]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    scratch[9] = new java.util.ArrayList(4);
                                    scratch[1] = new io.smallrye.context.jta.context.propagation.JtaContextProvider();
                                    scratch[2] = (io.smallrye.context.jta.context.propagation.JtaContextProvider)scratch[1];
                                    scratch[3] = new io.quarkus.resteasy.common.runtime.ResteasyContextProvider();
                                    scratch[4] = (io.quarkus.resteasy.common.runtime.ResteasyContextProvider)scratch[3];
                                    scratch[5] = new io.quarkus.undertow.runtime.ServletThreadContextProvider();
                                    scratch[6] = (io.quarkus.undertow.runtime.ServletThreadContextProvider)scratch[5];
                                    scratch[7] = new io.quarkus.arc.runtime.context.ArcContextProvider();
                                    scratch[8] = (io.quarkus.arc.runtime.context.ArcContextProvider)scratch[7];
                                    Object contextProviders = (java.util.List) scratch[9];
                                    Object jtaProvider = (io.smallrye.context.jta.context.propagation.JtaContextProvider) scratch[2];
                                    ((java.util.Collection) contextProviders).add(jtaProvider);
                                    Object resteasyProvider = (io.quarkus.resteasy.common.runtime.ResteasyContextProvider) scratch[4];
                                    ((java.util.Collection) contextProviders).add(resteasyProvider);
                                    Object servletProvider = (io.quarkus.undertow.runtime.ServletThreadContextProvider) scratch[6];
                                    ((java.util.Collection) contextProviders).add(servletProvider);
                                    Object arcProvider = (io.quarkus.arc.runtime.context.ArcContextProvider) scratch[8];
                                    ((java.util.Collection) contextProviders).add(arcProvider);
                                    scratch[10] = contextProviders;
                                    scratch[13] = new java.util.ArrayList(1);
                                    scratch[11] = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
                                    scratch[12] = (io.smallrye.mutiny.context.MutinyContextManagerExtension)scratch[11];
                                    Object contextManagerExtensions = (java.util.List) scratch[13];
                                    Object mutinyExtension = (io.smallrye.mutiny.context.MutinyContextManagerExtension) scratch[12];
                                    ((java.util.Collection) contextManagerExtensions).add(mutinyExtension);
                                    scratch[14] = contextManagerExtensions;
                                    scratch[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
                                    io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = (io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) scratch[0];
                                    recorder.configureStaticInit((java.util.List)contextProviders, (java.util.List)contextManagerExtensions);
                        }
}
