/*
 * Holds one Kotlin ReflectionFactory chosen once at class load. A class named through
 * StringDecoder is instantiated if it loads and is a ReflectionFactory; otherwise the default
 * ReflectionFactory is used.
 */
package app.widget.core;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty1;

public class ServiceLocator {
    public static final ReflectionFactory provider;

    static {
        StringDecoder.decode("");
        ReflectionFactory app2ServiceProvider = null;
        try {
            // Any of the four caught failures leaves the provider null, so the default below is
            // used.
            app2ServiceProvider = (ReflectionFactory) Class.forName(StringDecoder.decode("")).newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException |
                 IllegalAccessException e) {
        }
        if(app2ServiceProvider == null) {
            app2ServiceProvider = new ReflectionFactory();
        }
        provider = app2ServiceProvider;
    }

    /**
     * Builds a ClassReference for the given class directly; the provider is only checked for being
     * non-null.
     */
    public static NamedItem createWrapper(Class type) {
        if (provider == null) {
            throw null;
        }
        return new ClassReference(type);
    }

    /**
     * Returns the property reference unchanged after the same non-null check.
     */
    public static KProperty1 wrapCall(PropertyReference1 property) {
        if (provider == null) {
            throw null;
        }
        return property;
    }


}
