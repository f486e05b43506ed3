/*
 * Keeps a map from each key to a one-entry map of type descriptor to bytes. put and decode fill
 * it, and encode writes it out in full. put writes serverName and the value through a fresh l
 * writer, passes its buffer to n.a, and stores the result under a descriptor built from type
 * names. decode feeds the raw bytes and serverName to the k codec and replaces dataMap with the
 * value it returns. setServerName has to come first to take effect, because put, decode and encode
 * all read serverName.
 */
package app.widget.core;

import com.tencent.bugly.proguard.k;
import com.tencent.bugly.proguard.l;
import com.tencent.bugly.proguard.n;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataPacket {
    public HashMap<String, HashMap<String, byte[]>> dataMap = new HashMap<>();
    public HashMap<String, Object> cachedObjects = new HashMap<>();

    public String serverName = StringDecoder.decode("");
    public k codec;

    public DataPacket() {
        new HashMap<>();
        codec = new k();
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void decode(byte[] data) {
        codec.a(data);
        codec.a(serverName);
        HashMap map = new HashMap<>(1);
        HashMap innerMap = new HashMap<>(1);
        innerMap.put("", new byte[0]);
        map.put("", innerMap);
        // The nested template, with an empty key and an empty byte array, is passed to codec.a
        // with 0 and false. The returned object replaces dataMap wholesale, discarding earlier
        // puts.
        dataMap = (HashMap<String, HashMap<String, byte[]>>) codec.a(map, 0, false);
    }


    /**
     * Rejects a null key, a null value or a Set value with IllegalArgumentException before
     * anything is serialized.
     */
    public <T> void put(String key, T value) {
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (value == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (value instanceof Set) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // The value is serialized before the type walk below, because that walk reassigns value.
        l writer = new l();
        writer.a(serverName);
        writer.a((Object) value, 0);
        byte[] encoded = n.a(writer.a);
        HashMap map = new HashMap(1);

        ArrayList typeNames = new ArrayList(1);
        String name;
        // walk into the first element of nested containers to collect the type names
        while (true) {
            if (!value.getClass().isArray()) {
                if (value instanceof Array) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                if (value instanceof List) {
                    typeNames.add(StringDecoder.decode(""));
                    List list = (List) value;
                    if (list.size() > 0) {
                        value = (T) list.get(0);
                        continue;
                    }
                } else {
                    if (!(value instanceof Map)) {
                        // A value that is not a list, map or array ends the walk with its own
                        // class name.
                        name = value.getClass().getName();
                        break;
                    }
                    typeNames.add(StringDecoder.decode(""));
                    Map mapValue = (Map) value;
                    if (mapValue.size() > 0) {
                        // Only the first entry is examined. For a List holding one Map from String
                        // to Integer, typeNames gets the list marker, the map marker,
                        // java.lang.String and finally java.lang.Integer.
                        Object next = mapValue.keySet().iterator().next();
                        Object obj = mapValue.get(next);
                        typeNames.add(next.getClass().getName());
                        value = (T) obj;
                        continue;
                    }
                    typeNames.add(StringDecoder.decode(""));
                }
            } else {
                // An array passes only when its component type's toString equals a decoded
                // constant; any other array is rejected.
                if (!value.getClass().getComponentType().toString().equals(StringDecoder.decode(""))) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                if (Array.getLength(value) > 0) {
                    typeNames.add(StringDecoder.decode(""));
                    value = (T) Array.get(value, 0);
                    continue;
                }
                typeNames.add(StringDecoder.decode(""));
            }
            // An empty list, map or array ends the walk here with a decoded constant as the last
            // name.
            name = StringDecoder.decode("");
            break;
        }
        typeNames.add(name);
        // a.a combines the collected names into the single descriptor key.
        map.put(com.tencent.bugly.proguard.a.a(typeNames), encoded);
        cachedObjects.remove(key);
        // Any earlier entry for the key is replaced.
        dataMap.put(key, map);
    }

    /**
     * Writes serverName and all of dataMap, including entries from both decode and put.
     */
    public byte[] encode() {
        l writer = new l(0);
        writer.a(serverName);
        writer.a(dataMap, 0);
        return n.a(writer.a);
    }
}
