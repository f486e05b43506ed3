// Stand-in for the Kuaishou SDK's com.ksad.annotation.invoker.ForInvoker: marks the method that
// calls every @InvokeBy method of the same methodId. No registry serves it.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {
    String methodId();
}
