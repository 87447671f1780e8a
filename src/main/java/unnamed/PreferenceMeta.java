/*
 * Runtime-visible class annotation with a required key, an optional title and summary that default
 * to empty, and a hidden flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PreferenceMeta
{
    boolean hidden() default false;
    String key();
    String summary() default "";
    String title() default "";
}
