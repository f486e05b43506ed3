/*
 * Puts parsers for ReflectBinding and its nested ReflectArg and ReflectMethod types into
 * HolderRegistry's holder map; each nested type is its own key with its own parser instance.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.reflect.model.ReflectBinding;

public final class ReflectHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(ReflectBinding.class, new TrackingInfoJsonParser());
        HolderRegistry.getHolderMap().put(ReflectBinding.ReflectArg.class, new ClassFieldInfoJsonParser());
        HolderRegistry.getHolderMap().put(ReflectBinding.ReflectMethod.class, new NamedListParser());
    }
}
