/*
 * Runtime-visible class annotation that carries a layout resource id; the default of -1 marks that
 * no id was given.
 */
package app.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入布局id用
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityLayout {
  int contentView() default -1;
}
