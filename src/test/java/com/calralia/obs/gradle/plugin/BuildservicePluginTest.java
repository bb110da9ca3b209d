/*
 * Tests the plugin by writing a build.gradle into a fresh temporary directory, applying it to a
 * ProjectBuilder project and reading back the buildservice extension. The cases cover plain
 * connection settings, credentials taken from the environment, the two project blocks, and
 * conversion to an API project, including a failing conversion.
 */
package com.calralia.obs.gradle.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calralia.obs.api.DistroNaming;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.gradle.api.InvalidUserDataException;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests the plugin through build scripts that apply it; surefire sets OBS_USR to " alice " and OBS_PSW blank.
 */
class BuildservicePluginTest {

    @TempDir
    File dir;

    /**
     * Wraps the given block inside buildservice { } after applying the plugin by its id,
     * overwriting any earlier script in the directory.
     */
    private BuildserviceExtension evaluate(String block) throws IOException {
        Files.writeString(new File(dir, "build.gradle").toPath(),
                "apply plugin: 'com.calralia.obs'\nbuildservice {\n" + block + "\n}\n");
        org.gradle.api.Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        // Applying the script runs the block, so the extension fetched next already holds its
        // settings.
        project.apply(Map.of("from", "build.gradle"));
        return project.getExtensions().getByType(BuildserviceExtension.class);
    }

    @Test
    void holdsConnectionSettings() throws IOException {
        BuildserviceExtension buildservice = evaluate("url = 'https://obs'\nlogin = 'bob'\npassword = 'pw'");
        assertEquals("https://obs", buildservice.getUrl());
        assertEquals("bob", buildservice.getLogin());
        assertEquals("pw", buildservice.getPassword());
    }

    @Test
    void takesSetCredentialsAndKeepsOthers() throws IOException {
        // OBS_USR " alice " replaces the login with its spaces kept, while the blank OBS_PSW
        // leaves the script's password "pw" in place.
        BuildserviceExtension buildservice = evaluate("login = 'bob'\npassword = 'pw'\ncredentialsFromEnvironment()");
        assertEquals(" alice ", buildservice.getLogin());
        assertEquals("pw", buildservice.getPassword());
    }

    @Test
    void bothBlocksEditOneProject() throws IOException {
        // The project and obsProject blocks both configure the object getProject returns: one sets
        // the name and the build configuration, the other adds a repository.
        com.calralia.obs.api.Project project = evaluate("project { name = 'tools'\nprjconf { it.set('Macros:\\n') } }\n"
                + "obsProject { repositories { DebianBuster {} } }").getProject().convert("bob");
        assertEquals("tools", project.getName());
        assertEquals("Macros:\n", project.getBuildConfiguration());
        assertEquals(DistroNaming.DebianBuster, project.getRepositories().get(0).getDistro());
    }

    @Test
    void convertsToApiProject() throws IOException {
        // SLES11 is declared first yet comes out second. With no prjconf, conversion gives the
        // default configuration, the name also becomes the title, and the user comes from the
        // convert argument.
        com.calralia.obs.api.Project project = evaluate(
                "obsProject { name = 'tools'\nrepositories { SLES11 {}\nDebianBuster {} } }").getProject().convert("bob");
        assertEquals("tools", project.getTitle());
        assertEquals("bob", project.getUser());
        assertEquals(DistroNaming.DebianBuster, project.getRepositories().get(0).getDistro());
        assertEquals(DistroNaming.SLE_11, project.getRepositories().get(1).getDistro());
        assertEquals("Macros:\n%vendor Example Vendor\n", project.getBuildConfiguration());
    }

    @Test
    void failsOnUnknownRepository() throws IOException {
        // An unknown repository name does not stop evaluation; it fails only when convert parses
        // it.
        Project project = evaluate("obsProject { name = 'tools'\nrepositories { Nope {} } }").getProject();
        assertEquals("Unknown repository: \"Nope\".",
                assertThrows(InvalidUserDataException.class, () -> project.convert("bob")).getMessage());
    }
}
