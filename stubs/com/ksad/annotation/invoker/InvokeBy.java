// Stand-in for the Kuaishou SDK's com.ksad.annotation.invoker.InvokeBy: marks a method that the
// invoker class's @ForInvoker method of the same methodId calls. No registry serves it.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
