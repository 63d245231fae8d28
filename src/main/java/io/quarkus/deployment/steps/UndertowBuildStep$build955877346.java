/*
 * Builds and boots the servlet deployment. It first fills one set with static web resource paths
 * and another with the directories that hold them. It then creates a deployment named "test"
 * mounted at "/" and registers a RESTEasy filter on the "default" servlet. It also sets the
 * RESTEasy init parameters, adds a servlet extension and a session listener, and finally boots the
 * container. Values pass through the StartupContext: the deployment is stored under "proxykey107"
 * and read straight back, and the bean container is read from "proxykey100". The booted result
 * goes under "proxykey112", which the boot step reads as its DeploymentManager. Every recorder
 * call after createDeployment works on that same deployment, so bootServletContainer must stay
 * last.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.undertow.runtime.UndertowHandlersConfServletExtension;
import io.undertow.servlet.ServletExtension;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

@SuppressWarnings("ALL")
public class UndertowBuildStep$build955877346 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        // Seven slots cover indexes 0 to 6. Slots 2 and 4 are never written here.
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        try {
            // Paths are relative to the web root and have no leading slash. Being a HashSet, the
            // order of the adds below does not matter, and a repeated path would be stored only
            // once.
            results[1] = new HashSet();
            Set webResources = (Set) results[1];
            webResources.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
            webResources.add("static/media/pfbg_768@2x.0099dea3.jpg");
            webResources.add("static/media/overpass-heavy.196bf61d.ttf");
            webResources.add("static/media/pficon.f907e666.ttf");
            webResources.add("static/media/fa-solid-900.80c404ff.ttf");
            webResources.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
            webResources.add("service-worker.js");
            webResources.add("static/media/overpass-extralight.7a42efd1.ttf");
            webResources.add("static/media/overpass-thin.94f49172.woff");
            webResources.add("static/media/overpass-italic.6a8cb294.eot");
            webResources.add("static/media/overpass-mono-bold.75f6145e.woff");
            webResources.add("static/css/main.17673517.chunk.css.map");
            webResources.add("static/media/background-filter.2a736c5d.svg");
            webResources.add("static/media/overpass-light-italic.df98f835.ttf");
            webResources.add("static/media/overpass-bold.d031db25.woff2");
            webResources.add("static/media/fa-solid-900.27603739.svg");
            webResources.add("static/media/overpass-mono-regular.96c8503e.eot");
            webResources.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
            webResources.add("if_big_house-home_2222740.png");
            webResources.add("asset-manifest.json");
            webResources.add("static/media/overpass-bold-italic.a3014aca.woff2");
            webResources.add("static/media/RedHatDisplay-Medium.3efbce15.woff");
            webResources.add("static/media/overpass-regular.f3dbad81.ttf");
            webResources.add("static/media/RedHatDisplay-Regular.b7abb289.eot");
            webResources.add("precache-manifest.72d971a5079ee63065e4d42856f8ff23.js");
            webResources.add("static/media/RedHatDisplay-Medium.ef579f02.eot");
            webResources.add("static/media/overpass-light.f3914c0c.ttf");
            webResources.add("static/media/RedHatText-Medium.24cf08a2.woff");
            webResources.add("static/media/overpass-mono-light.326c58fb.eot");
            webResources.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
            webResources.add("static/media/RedHatDisplay-Bold.0743d535.eot");
            webResources.add("static/media/overpass-thin.964a9d1d.eot");
            webResources.add("static/media/overpass-extralight-italic.85914371.woff2");
            webResources.add("static/media/overpass-mono-semibold.404c69d4.woff");
            webResources.add("static/media/overpass-mono-light.3be32ac5.ttf");
            webResources.add("static/media/pfbg_992@2x.1423e11e.jpg");
            webResources.add("static/media/pficon.4f40e753.eot");
            webResources.add("static/media/RedHatText-Regular.1fe9936f.eot");
            webResources.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
            webResources.add("static/js/runtime-main.7b1b0640.js.map");
            webResources.add("static/media/overpass-heavy.7fe4082d.eot");
            webResources.add("static/media/overpass-italic.5f705c0e.ttf");
            webResources.add("static/media/overpass-mono-regular.88c46de6.ttf");
            webResources.add("static/media/overpass-heavy.33b983b6.woff2");
            webResources.add("static/media/pfbg_768.c9839717.jpg");
            webResources.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
            webResources.add("static/media/overpass-extrabold-italic.83caef4a.woff");
            webResources.add("static/media/overpass-extralight.453031be.eot");
            webResources.add("static/media/overpass-regular.02d9e0ef.woff2");
            webResources.add("static/media/overpass-mono-bold.433b5c73.eot");
            webResources.add("static/media/overpass-heavy-italic.9a846a97.woff");
            webResources.add("static/media/fa-solid-900.5dc01cfc.woff2");
            webResources.add("static/media/overpass-bold-italic.ad84fcd4.eot");
            webResources.add("static/media/overpass-extralight.86fd9ea3.woff");
            webResources.add("static/media/overpass-italic.f45ba39e.woff2");
            webResources.add("static/media/overpass-extrabold.5174bc0e.ttf");
            webResources.add("static/media/pfbg_576@2x.b48e77bc.jpg");
            webResources.add("static/media/overpass-light-italic.5b90b726.woff");
            webResources.add("static/media/overpass-semibold-italic.e244fb96.woff");
            webResources.add("static/media/overpass-thin.69bb205a.ttf");
            webResources.add("static/media/overpass-light-italic.6715ec5e.woff2");
            webResources.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
            webResources.add("static/media/overpass-extrabold.b184d3d7.eot");
            webResources.add("static/media/overpass-italic.0010a44b.woff");
            webResources.add("static/media/overpass-light.b065f905.eot");
            webResources.add("static/media/overpass-semibold.5ee7acc2.eot");
            webResources.add("static/media/pficon.7382cd2e.woff2");
            webResources.add("static/media/pficon.f45433f4.svg");
            webResources.add("static/css/2.8a3f0fe7.chunk.css");
            webResources.add("static/media/RedHatDisplay-Regular.c3950820.woff");
            webResources.add("static/media/overpass-extralight-italic.07d68df8.ttf");
            webResources.add("static/media/pficon.efcb4963.woff");
            webResources.add("if_big_house-home_2222740_shadow.png");
            // The file names under static/ carry content hashes. If those assets are rebuilt, each
            // matching entry here must change with them or the new files will not be listed.
            webResources.add("index.html");
            webResources.add("static/js/2.3567d864.chunk.js.map");
            webResources.add("static/media/overpass-bold-italic.a7525e62.ttf");
            webResources.add("static/media/overpass-light-italic.14564a08.eot");
            webResources.add("static/media/pfbg_576.85341a9c.jpg");
            webResources.add("static/media/overpass-heavy.42aa590b.woff");
            webResources.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
            webResources.add("static/media/fa-solid-900.2e302fa4.eot");
            webResources.add("static/media/overpass-semibold.aabbde80.ttf");
            webResources.add("static/media/RedHatText-Regular.4e6142a1.woff");
            webResources.add("static/media/overpass-mono-bold.525102cd.ttf");
            webResources.add("static/media/overpass-mono-semibold.b430c0bc.eot");
            webResources.add("static/media/pfbg_2000.4f598944.jpg");
            webResources.add("static/media/RedHatText-Medium.8c35089c.eot");
            webResources.add("static/media/overpass-light.c97e1959.woff2");
            webResources.add("static/media/RedHatDisplay-Bold.7f65e7c7.woff");
            webResources.add("static/media/overpass-thin-italic.16380cc4.woff2");
            webResources.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
            webResources.add("static/js/runtime-main.7b1b0640.js");
            webResources.add("static/css/2.8a3f0fe7.chunk.css.map");
            webResources.add("static/media/overpass-extralight.c5791995.woff2");
            webResources.add("static/css/main.17673517.chunk.css");
            webResources.add("static/media/overpass-mono-regular.cf00f67f.woff");
            webResources.add("static/js/main.bf398039.chunk.js.map");
            webResources.add("static/media/fa-solid-900.a8eedaad.woff");
            webResources.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
            webResources.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
            webResources.add("static/js/2.3567d864.chunk.js.LICENSE.txt");
            webResources.add("favicon.ico");
            webResources.add("static/media/overpass-extrabold.6e768ba3.woff2");
            webResources.add("static/media/overpass-thin.8c022f6d.woff2");
            webResources.add("assets/images/optaPlannerLogoDarkBackground200px.png");
            webResources.add("static/media/overpass-thin-italic.2ad7b693.ttf");
            webResources.add("static/media/overpass-regular.7b93997b.woff");
            webResources.add("static/js/2.3567d864.chunk.js");
            webResources.add("static/media/overpass-mono-regular.052fe015.woff2");
            webResources.add("static/media/pfbg_1200.04bbcd23.jpg");
            webResources.add("static/media/overpass-regular.7053cc87.eot");
            webResources.add("static/media/overpass-extrabold.1168ce1e.woff");
            webResources.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
            webResources.add("static/media/overpass-semibold.ec228a39.woff");
            webResources.add("static/media/overpass-mono-light.d34d136b.woff2");
            webResources.add("static/media/overpass-semibold.ca834120.woff2");
            webResources.add("static/media/overpass-thin-italic.a452cd38.eot");
            webResources.add("static/media/overpass-light.3875601d.woff");
            webResources.add("static/media/overpass-thin-italic.849bc426.woff");
            webResources.add("static/media/overpass-bold.1be69fa3.eot");
            webResources.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
            webResources.add("static/js/main.bf398039.chunk.js");
            webResources.add("static/media/overpass-extralight-italic.5a7110dd.eot");
            webResources.add("manifest.json");
            webResources.add("static/media/overpass-heavy-italic.e171c10c.eot");
            webResources.add("static/media/overpass-bold.03f13d81.ttf");
            webResources.add("static/media/overpass-mono-light.773ec666.woff");
            webResources.add("static/media/overpass-bold.c6179bc8.woff");
            // This set holds each directory that contains a listed resource, plus each parent of
            // those directories. For example, assets/images/optaPlannerLogoDarkBackground200px.png
            // brings in both "assets/images" and "assets". A new resource in a new folder needs
            // its folder and parents added here.
            results[3] = new HashSet();
            Set webDirectories = (Set) results[3];
            webDirectories.add("");
            webDirectories.add("static/js");
            webDirectories.add("static");
            webDirectories.add("assets");
            webDirectories.add("assets/images");
            webDirectories.add("static/media");
            webDirectories.add("static/css");
            // This one recorder instance handles every deployment call below.
            results[0] = new UndertowDeploymentRecorder();
            // The launch mode is resolved by enum name. A misspelled name would throw
            // IllegalArgumentException, which the catch block passes on through rethrow.
            final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            final Object shutdown = context.getValue(io.quarkus.runtime.ShutdownContext.class.getName());
            final String mountPoint = "/";
            final UndertowDeploymentRecorder recorder = (UndertowDeploymentRecorder) results[0];
            // createDeployment receives the two sets built above, the launch mode, the shutdown
            // context, the "/" mount point and "UTF-8". The returned value is stored under
            // "proxykey107" rather than held only in a local variable.
            context.putValue("proxykey107",
                    recorder.createDeployment("test", webResources, webDirectories,
                            launchMode, (ShutdownContext) shutdown, mountPoint, "UTF-8", null,
                            null, true, null));
            // The deployment is read back from the context as a RuntimeValue. It is the handle
            // passed to each registration call that follows.
            final RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey107");
            // The filter class is loaded by name through the thread context class loader and
            // initialized on load. A missing class raises the checked ClassNotFoundException,
            // which leaves through rethrow unchanged.
            final Class resteasyFilter = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,
                    Thread.currentThread().getContextClassLoader());
            // This string is the name the filter is registered under, and each of the three
            // mapping calls below refers to it. Changing it in one place only would leave the
            // mappings pointing at a name with no registered filter.
            final String filterName = "javax.ws.rs.core.Application";
            // The bean container is used three times: for the filter registration, the session
            // listener and the final boot.
            final Object beanContainer = context.getValue("proxykey100");
            // The registration result is stored under "proxykey109". Nothing in this method reads
            // that key back.
            context.putValue("proxykey109",
                    recorder.registerFilter(deployment, filterName, resteasyFilter,
                            true, (BeanContainer) beanContainer, null));
            // The filter is mapped by servlet name, not by URL pattern, with one call per
            // dispatcher type. It applies to REQUEST, FORWARD and INCLUDE dispatches only, since
            // ERROR and ASYNC are not mapped.
            final String servletName = "default";
            final DispatcherType dispatcher = DispatcherType.valueOf("REQUEST");
            recorder.addFilterServletNameMapping(deployment, filterName, servletName,
                    dispatcher);
            final DispatcherType dispatcher1 = DispatcherType.valueOf("FORWARD");
            recorder.addFilterServletNameMapping(deployment, filterName, servletName,
                    dispatcher1);
            final DispatcherType dispatcher2 = DispatcherType.valueOf("INCLUDE");
            recorder.addFilterServletNameMapping(deployment, filterName, servletName,
                    dispatcher2);
            // Init parameters are plain name/value strings on the deployment. Each one below
            // configures RESTEasy when the deployment boots.
            recorder.addServletInitParameter(
                    deployment,
                    "resteasy.injector.factory",
                    "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // The value is a single comma-separated list of provider class names with no spaces.
            // resteasy.use.builtin.providers is set to false further down, so RESTEasy gets its
            // providers from this explicit list instead of finding its built-in ones itself. A
            // provider left out here is therefore not available.
            recorder.addServletInitParameter(deployment,
                    "resteasy.providers",
                    "org.jboss.resteasy.plugins.providers.sse.SseEventProvider,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
            // These are the REST resource classes RESTEasy registers, again as one comma-separated
            // string. A new resource class has to be added to this list to be served.
            recorder.addServletInitParameter(deployment,
                    "resteasy.scanned.resources",
                    "org.optaweb.vehiclerouting.plugin.rest.DemoResource,org.optaweb.vehiclerouting.plugin.rest.ServerInfoResource,org.optaweb.vehiclerouting.plugin.rest.VehicleResource,org.optaweb.vehiclerouting.plugin.rest.DataSetDownloadResource,org.optaweb.vehiclerouting.plugin.rest.RouteEventResource,org.optaweb.vehiclerouting.plugin.rest.ClearResource,org.optaweb.vehiclerouting.plugin.rest.LocationResource");
            recorder.addServletInitParameter(deployment,
                    "resteasy.use.builtin.providers", "false");
            // The "/" prefix matches the "/" mount point given to createDeployment, so resource
            // paths are resolved from the root of the deployment.
            recorder.addServletInitParameter(deployment,
                    "resteasy.servlet.mapping.prefix", "/");
            // Exceptions of the listed type are unwrapped by RESTEasy before exception mapping, so
            // the wrapped cause is the one that reaches the exception mappers.
            recorder.addServletInitParameter(
                    deployment,
                    "resteasy.unwrapped.exceptions",
                    "io.quarkus.arc.ArcUndeclaredThrowableException");
            // Slot 6 refers to the same extension object as slot 5, and that single instance is
            // added to the deployment.
            results[5] = new UndertowHandlersConfServletExtension();
            final ServletExtension undertowHandlersConfServletExtension = (ServletExtension) results[5];
            results[6] = results[5];
            recorder.addServletExtension(deployment, undertowHandlersConfServletExtension);
            // The listener class is loaded by name in the same way as the filter class. It is then
            // registered on the deployment together with the bean container.
            final Class httpSessionContext = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,
                    Thread.currentThread().getContextClassLoader());
            recorder.registerListener(deployment, httpSessionContext,
                    (BeanContainer) beanContainer);
            // Booting comes after the filter, mappings, init parameters, extension and listener
            // are all on the deployment, so the booted container includes them. The result is
            // stored under "proxykey112", the key the boot step reads as its DeploymentManager.
            context.putValue("proxykey112",
                    recorder.bootServletContainer(deployment,
                            (BeanContainer) beanContainer, launchMode, (ShutdownContext) shutdown));
        } catch (Throwable e) {
            // Any failure in the steps above, checked or unchecked, is passed on unchanged.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
