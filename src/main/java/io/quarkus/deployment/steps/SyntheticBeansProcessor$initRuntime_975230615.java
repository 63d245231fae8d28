/*
 * Registers the synthetic beans that are set up at runtime. The ArcRecorder turns two RuntimeValue
 * objects into suppliers and stores them back in the shared StartupContext. It then builds a map
 * from fixed bean identifier strings to values found in the context, and passes that map to
 * initRuntimeSupplierBeans. The map depends on other steps: "proxykey50" is stored by the
 * context-propagation runtime step, and the other proxy keys read here come from earlier tasks.
 * Those producers must therefore run before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public  class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
                                deploy_0(context, new Object[3]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    scratch[0] = new io.quarkus.arc.runtime.ArcRecorder();
                                    // The suppliers made from "proxykey58" and "proxykey59" are
                                    // stored under "proxykey91" and "proxykey92". This same method
                                    // reads them back while building the map, so these putValue
                                    // calls must come first.
                                    Object runtimeValue = context.getValue("proxykey58");
                                    io.quarkus.arc.runtime.ArcRecorder recorder = (io.quarkus.arc.runtime.ArcRecorder) scratch[0];
                                    Object result = recorder.createSupplier((io.quarkus.runtime.RuntimeValue)runtimeValue);
                                    context.putValue("proxykey91", result);
                                    Object runtimeValue1 = context.getValue("proxykey59");
                                    Object result1 = recorder.createSupplier((io.quarkus.runtime.RuntimeValue)runtimeValue1);
                                    context.putValue("proxykey92", result1);
                                    // Each put pairs a fixed identifier string with whatever the
                                    // context holds under its lookup key. Nine entries are added
                                    // and all nine identifiers differ; for example, the two
                                    // EventLoopGroup keys differ in their suffix, so no put
                                    // overwrites an earlier one.
                                    scratch[1] = new java.util.HashMap();
                                    Object beanMap = (java.util.HashMap) scratch[1];
                                    Object key1 = context.getValue("proxykey52");
                                    ((java.util.Map) beanMap).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", key1);
                                    Object key2 = context.getValue("proxykey46");
                                    ((java.util.Map) beanMap).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", key2);
                                    // This reads back the supplier stored above under "proxykey92"
                                    // for the Mutiny Router entry, and "proxykey91" feeds the
                                    // plain Router entry two puts later.
                                    Object key3 = context.getValue("proxykey92");
                                    ((java.util.Map) beanMap).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", key3);
                                    // This value comes from the context-propagation runtime step,
                                    // which stores the managed executor under this key.
                                    Object key4 = context.getValue("proxykey50");
                                    ((java.util.Map) beanMap).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", key4);
                                    Object key5 = context.getValue("proxykey91");
                                    ((java.util.Map) beanMap).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", key5);
                                    Object key6 = context.getValue("proxykey23");
                                    ((java.util.Map) beanMap).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", key6);
                                    // This entry takes the raw command-line arguments stored
                                    // directly on the context under a named key, not under a proxy
                                    // key.
                                    Object key7 = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
                                    ((java.util.Map) beanMap).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", key7);
                                    Object key8 = context.getValue("proxykey51");
                                    ((java.util.Map) beanMap).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", key8);
                                    Object key9 = context.getValue("proxykey38");
                                    ((java.util.Map) beanMap).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", key9);
                                    scratch[2] = beanMap;
                                    HashMap objectMap = (java.util.HashMap) scratch[2];
                                    // The whole map is handed over in one call after all nine
                                    // puts, so the recorder receives every entry together.
                                    recorder.initRuntimeSupplierBeans(objectMap);
                        }
}
