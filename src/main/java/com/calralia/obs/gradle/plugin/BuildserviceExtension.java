/*
 * Holds the build-service connection settings and one Project wrapper built from the Gradle
 * project. Build scripts configure that wrapper through obsProject, or the deprecated closure form
 * project. credentialsFromEnvironment overwrites login and password from the OBS_USR and OBS_PSW
 * environment variables, so calling it after the setters replaces their values.
 */
package com.calralia.obs.gradle.plugin;

import groovy.lang.Closure;

import org.gradle.api.Action;
import org.gradle.util.ConfigureUtil;
import org.slf4j.LoggerFactory;

public class BuildserviceExtension {

    private String url;

    private String login;

    private String password;

    private final Project project;

    /**
     * Initializes a new {@link BuildserviceExtension}.
     * 
     * @param project The underlying project
     */
    public BuildserviceExtension(org.gradle.api.Project project) {
        super();
        // The wrapper is created once and is final, so every configuration call acts on this same
        // instance.
        this.project = new Project(project);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Project getProject() {
        return project;
    }

    @Deprecated
    public void project(final Closure<?> closure) {
        // The closure runs with the wrapper as its delegate, so its property assignments reach the
        // wrapper.
        ConfigureUtil.configure(closure, project);
    }

    public void obsProject(Action<? super Project> action) {
        action.execute(project);
    }

    /**
     * Each variable is handled on its own: a missing or whitespace-only value only logs a warning
     * and keeps the current field, so one credential can come from the environment while the other
     * keeps its set value. A non-blank value is stored untrimmed.
     */
    public void credentialsFromEnvironment() {
        {
            String usr = System.getenv("OBS_USR");
            if (usr == null || usr.trim().isEmpty()) {
                LoggerFactory.getLogger(BuildserviceExtension.class).warn("Can not read environment variable OBS_USR");
            } else {
                this.login = usr;
            }
        }
        {
            String psw = System.getenv("OBS_PSW");
            if (psw == null || psw.trim().isEmpty()) {
                LoggerFactory.getLogger(BuildserviceExtension.class).warn("Can not read environment variable OBS_PSW");
            } else {
                this.password = psw;
            }
        }
    }

}
