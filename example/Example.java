import java.io.File;
import java.util.Map;

import org.gradle.testfixtures.ProjectBuilder;

/**
 * Stands in for Gradle's command line: makes a project of the given folder and applies its build.gradle.
 */
public class Example {

    public static void main(String[] args) {
        try {
            ProjectBuilder.builder().withProjectDir(new File(args[0]))
                    .withGradleUserHomeDir(new File("target/gradle-home")).build()
                    .apply(Map.of("from", "build.gradle"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            System.exit(1);
        }
        // Gradle's services keep threads running; end the run as Gradle's command line does.
        System.exit(0);
    }
}
