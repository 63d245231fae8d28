/*
 * Registers the synthetic beans that are set up at static init. It builds a map from seven fixed
 * bean identifier strings to values read from the shared StartupContext, and passes the map to a
 * new ArcRecorder's initStaticSupplierBeans. It creates no suppliers and writes nothing back to
 * the context. Whichever steps store the seven looked-up keys must therefore run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public  class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
	
    public void deploy(StartupContext context)  {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
                                deploy_0(context, new Object[3]);
    }
        public void deploy_0(StartupContext context, Object[] scratch)   {
                                    // The map is kept in scratch[1] and again in scratch[2]; both
                                    // slots point to one instance, so the entries put through
                                    // beanMap are exactly what the recorder receives.
                                    scratch[1] = new java.util.HashMap();
                                    Object beanMap = (java.util.HashMap) scratch[1];
                                    // Each put pairs a fixed identifier with the context value
                                    // under its lookup key. All seven identifiers differ (for
                                    // example, SessionFactory and Session carry separate names),
                                    // so no entry replaces another.
                                    Object key1 = context.getValue("proxykey86");
                                    ((java.util.Map) beanMap).put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", key1);
                                    Object key2 = context.getValue("proxykey65");
                                    ((java.util.Map) beanMap).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", key2);
                                    Object key3 = context.getValue("proxykey85");
                                    ((java.util.Map) beanMap).put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", key3);
                                    Object key4 = context.getValue("proxykey70");
                                    ((java.util.Map) beanMap).put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", key4);
                                    Object key5 = context.getValue("proxykey68");
                                    ((java.util.Map) beanMap).put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", key5);
                                    Object key6 = context.getValue("proxykey71");
                                    ((java.util.Map) beanMap).put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", key6);
                                    Object key7 = context.getValue("proxykey40");
                                    ((java.util.Map) beanMap).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", key7);
                                    scratch[2] = beanMap;
                                    // The recorder is created only after the map is complete;
                                    // nothing earlier in this method uses it.
                                    scratch[0] = new io.quarkus.arc.runtime.ArcRecorder();
                                    HashMap objectMap = (java.util.HashMap) scratch[2];
                                    io.quarkus.arc.runtime.ArcRecorder recorder = (io.quarkus.arc.runtime.ArcRecorder) scratch[0];
                                    recorder.initStaticSupplierBeans(objectMap);
                        }
}
