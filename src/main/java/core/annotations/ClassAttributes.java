/*
 * Runtime-retained annotation on a test class naming its resource files and base URL. Each element
 * defaults to "", which setUpClass treats as not set.
 */
package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)

public @interface ClassAttributes {
	
	 public String LocatorsFile() default "";
	 public String DataFile() default "";
	 public String BaseURL() default "";
	 public String APIBodyFile() default "";
	 public String APIHeaderFile() default "";	
}
