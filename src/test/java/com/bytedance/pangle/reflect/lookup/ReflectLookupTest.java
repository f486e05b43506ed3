/*
 * Checks ReflectLookup against two nested classes whose members are all private. From Child, it
 * must find a constructor, a field declared on Base and a method declared on Base, and each must
 * be usable without access errors. Lookups with no match must return null instead of throwing.
 */
package com.bytedance.pangle.reflect.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

/** Private members, inherited ones included, are found and made usable; a missing one gives null. */
@RunWith(RobolectricTestRunner.class)
public class ReflectLookupTest {
    static class Base {
        /**
         * Declared only on Base, so finding it from Child needs a walk up the class chain.
         */
        private String secret = "base";

        private String hello(String name) {
            return "hello " + name;
        }
    }

    static class Child extends Base {
        private final int size;

        private Child(int size) {
            this.size = size;
        }
    }

    @Test
    public void findsPrivateAndInheritedMembers() throws Exception {
        Constructor<?> constructor = ReflectLookup.getConstructor(Child.class, int.class);
        // newInstance on a private constructor succeeds only if the returned Constructor was made
        // accessible.
        Child child = (Child) constructor.newInstance(7);
        assertEquals(7, child.size);

        assertEquals("base", ReflectLookup.getField(Child.class, "secret").get(child));
        assertEquals("hello you", ReflectLookup.getMethod(Child.class, "hello", String.class).invoke(child, "you"));

        assertNull(ReflectLookup.getMethod(Child.class, "missing"));
        // Child has a constructor, but only one taking int, so parameter types must match exactly.
        assertNull(ReflectLookup.getConstructor(Child.class, String.class));
    }
}
