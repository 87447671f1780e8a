package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for preference entries.
 */
@Documented
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefInfo {

	/**
	 * Preference key.
	 */
	public abstract String key();

	/**
	 * Preference title.
	 */
	public abstract String title() default "";

	/**
	 * Preference summary/description.
	 */
	public abstract String summary() default "";

	/**
	 * Preference order.
	 */
	public abstract int order() default 0;
}
