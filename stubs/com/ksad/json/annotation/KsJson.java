// Stand-in for the Kuaishou SDK's com.ksad.json.annotation.KsJson: marks a model whose JSON
// converter is registered in HolderRegistry. No registry serves it.
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KsJson {
}
