/*
 * Gradle-side model of a build-service project, holding a name, project configuration text as a
 * lazy Property with a macro-block default, and a named container of Repository objects. Build
 * scripts fill these through the action and closure methods. convert then builds the API Project
 * from them, so it belongs after configuration is complete and the name is set.
 */
package com.calralia.obs.gradle.plugin;

import groovy.lang.Closure;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.provider.Property;

public class Project {

    private String name;

    private final Property<String> prjconf;

    private final NamedDomainObjectContainer<Repository> repositoryContainer;

    private final static String DEFAULT_CONFIGURATION = "Macros:\n%vendor Example Vendor\n";

    @Inject
    public Project(org.gradle.api.Project project) {
        super();
        // The convention supplies the default only while no value has been set; an explicit value
        // replaces it.
        prjconf = project.getObjects().property(String.class).convention(DEFAULT_CONFIGURATION);
        repositoryContainer = project.container(Repository.class, new NamedDomainObjectFactory<Repository>() {

            @Override
            public Repository create(String name) {
                // Each name added to the container yields a Repository constructed with just that
                // name.
                return new Repository(name);
            }
        });

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Property<String> getPrjconf() {
        return prjconf;
    }

    public void prjconf(Action<? super Property<String>> action) {
        action.execute(prjconf);
    }

    @Deprecated
    public void repositories(final Closure<?> closure) {
        repositoryContainer.configure(closure);
    }

    public void repositories(Action<? super NamedDomainObjectContainer<Repository>> action) {
        action.execute(repositoryContainer);
    }

    public com.calralia.obs.api.Project convert(String user) {
        // This check runs only when assertions are enabled; otherwise a null name reaches the
        // constructor.
        assert (null != name);
        // The name is passed as both the first and second argument, and the caller's user as the
        // third.
        com.calralia.obs.api.Project project = new com.calralia.obs.api.Project(name, name, user);
        for (Repository repository : repositoryContainer) {
            project.addRepository(repository.convert());
        }
        // get() resolves the property now, returning the default macro block if nothing was set.
        project.setBuildConfiguration(prjconf.get());
        return project;
    }
}
