package core.internal;

/**
 * Built from the JVM's working directory, so tests must be started from the project root.
 */
public interface EnvironmentInterface {
	// The running project's test resources, where files are searched by name
	String RESOURCES_TEST_PATH = System.getProperty("user.dir") + "/src/test/resources";
}
