/*
 * Class annotation kept at runtime for reflection, listing the Presenter classes to create; the
 * array is empty by default.
 */
package com.gartenix.android.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注要创建的 Presenter
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
   Class<?>[] presenter() default {};
}
