/*
 * A map that is always empty: lookups return false or null, size is 0, and put, putAll, remove and
 * clear throw UnsupportedOperationException. Key, entry and value views return Kotlin's shared
 * empty set and list. A single shared instance, EMPTY, is kept, and readResolve returns it on
 * deserialization, so identity checks against EMPTY still hold after a round trip.
 */
package app.widget.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable, serializable empty map singleton.
 */
public final class EmptyMap implements Map, Serializable, KMappedMarker {
   public boolean containsKey(@Nullable Object key) {
      return false;
   }

   public final boolean containsValue(Object value) {
      if (value instanceof Void) {
         Preconditions.requireNonNullWithMessage((Void)value, StringDecoder.decode(""));
      }

      return false;
   }

   public boolean isEmpty() {
      return true;
   }

   private final Object readResolve() {
      return EMPTY;
   }

   public final int size() {
      return 0;
   }

   @Nullable
   public final Object get(Object key) {
      return null;
   }

   @NotNull
   public String toString() {
      return StringDecoder.decode("");
   }

   public Object put(Object key, Object value) {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
   }

   public void clear() {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
   }

   public void putAll(@NotNull Map from) {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
   }

   public int hashCode() {
      return 0;
   }

   public boolean equals(@Nullable Object other) {
      // Equal to any empty Map, which agrees with hashCode returning 0, the Map contract's hash
      // for a map with no entries.
      return other instanceof Map && ((Map)other).isEmpty();
   }

   public Object remove(Object key) {
      throw new UnsupportedOperationException(StringDecoder.decode(""));
   }

   @NotNull
   public final Set<Object> keySet() {
      return (Set)EmptySet.INSTANCE;
   }

   @NotNull
   public final Set<Map.Entry> entrySet() {
      return (Set)EmptySet.INSTANCE;
   }

   @NotNull
   public final Collection values() {
      return (Collection)EmptyList.INSTANCE;
   }

   /**
    * A fixed serialVersionUID keeps the serialized form of this class compatible.
    */
   public static final long serialVersionUID = 8246714829545688274L;
   @NotNull
   public static final EmptyMap EMPTY = new EmptyMap();
}
