/*
 * Wraps a Class and derives a short display name for it from lookup tables that the companion
 * object builds once. Equality and hashing both go through CommonUtils.getBoxedClass. getName
 * chooses by class kind: anonymous classes give null, local classes take the part of their simple
 * name after the enclosing method or constructor name, primitive arrays use the primitive's alias,
 * and other classes try simpleNameAliases before the plain simple name.
 */
package app.widget.core

import java.lang.reflect.Constructor

class ClassReference(@JvmField val targetClass: Class<*>) : NamedItem<Any>, TargetClassProvider {

    override fun getTargetClass(): Class<*> = targetClass

    override fun toString(): String = targetClass.toString() + StringDecoder.decode("")

    override fun equals(other: Any?): Boolean =
        other is ClassReference && CommonUtils.getBoxedClass(this) == CommonUtils.getBoxedClass(other)
    /**
     * Must match equals: both use the same getBoxedClass result, so equal references hash alike.
     */
    override fun hashCode(): Int = CommonUtils.getBoxedClass(this).hashCode()

    companion object {

        // Maps each listed class to its list position, from 0 for ValueSupplier to 22 for
        // TagMarker; fullNames turns these positions into name values.
        val classIndex: Map<Class<*>, Int> = CollectionUtils
            .listOf<Class<*>>(
                ValueSupplier::class.java,
                Transformer::class.java,
                BinaryFunction::class.java,
                Marker5::class.java,
                Marker7::class.java,
                Marker3::class.java,
                kotlin.jvm.functions.Function6::class.java,
                Marker4::class.java,
                Marker9::class.java,
                MarkerInterface2::class.java,
                Listener::class.java,
                Marker6::class.java,
                kotlin.jvm.functions.Function12::class.java,
                EmptyMarker::class.java,
                kotlin.jvm.functions.Function14::class.java,
                kotlin.jvm.functions.Function15::class.java,
                MarkerInterface3::class.java,
                MarkerInterface4::class.java,
                EventMarker::class.java,
                Marker13::class.java,
                kotlin.jvm.functions.Function20::class.java,
                AdMarker3::class.java,
                TagMarker::class.java)
            .withIndex()
            .associate { it.value to it.index }

        // Holds one entry, its key built by nested keyOf calls that each also receive this map;
        // fullNames copies it and derives more keys from its values.
        val primitiveAliases = HashMap<String, String>().apply {
            put(StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this, StringBuilderUtil.keyOf("", this, StringDecoder.decode(""), ""),
                ""), ""), ""), ""), ""), ""), StringDecoder.decode(""))
        }

        // Built the same way, with one entry; fullNames copies it in.
        val packageAliases = HashMap<String, String>().apply {
            put(StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this, StringDecoder.decode(""), ""),
                ""), ""), ""), ""),
                ""), ""), StringDecoder.decode(""))
        }

        // Combined table: one nested-key entry, then both alias maps, then keys derived from the
        // primitive alias values, then one entry per classIndex class.
        val fullNames = HashMap<String, String>().apply {
            put(StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this,
                StringBuilderUtil.keyOf("", this, StringDecoder.decode(""), ""),
                ""), ""), ""),
                ""), ""), ""),
                ""), ""),
                ""), ""), ""),
                ""), ""), ""),
                ""), ""),
                ""), StringDecoder.decode(""))
            // Added after the first put, so an alias with the same key replaces that entry.
            putAll(primitiveAliases)
            putAll(packageAliases)
            // Each value yields a key of its text after the last '.' between two decoded pieces,
            // mapped to the value plus a decoded suffix; a value x.y gives a key around y.
            for (key in primitiveAliases.values) {
                val keyO = StringDecoder.decode("") +
                    TextUtils2.substringAfterLast(key, '.', null, 2) +
                    StringDecoder.decode("")
                val value = StringBuilderUtil.of(key).append(StringDecoder.decode("")).toString()
                this[keyO] = value
            }
            // Keys are binary class names; values are a decoded prefix followed by the index, e.g.
            // index 6 for Function6.
            for (entry in classIndex.entries) {
                this[entry.key.name] = StringDecoder.decode("") + entry.value
            }
        }


        // Keeps fullNames' keys but shortens each value to the text after its last '.', in
        // fullNames' iteration order, sized via growCapacity.
        val simpleNameAliases: Map<String, String> = LinkedHashMap<String, String>(CommonUtils
            .growCapacity(fullNames.size))
            .apply {
                for ((key, value) in fullNames.entries) {
                    this[key] = TextUtils2.substringAfterLast(value, '.', null, 2)
                }
            }
    }

    override fun getName(): String? =
            when {
                // Anonymous classes get null, so callers must allow a missing name.
                targetClass.isAnonymousClass -> null
                targetClass.isLocalClass -> {
                    val simpleName = targetClass.getSimpleName()
                    var query: String? = null
                    val enclosingMethod = targetClass.getEnclosingMethod()
                    if (enclosingMethod != null) {
                        // Takes the simple name after the method name plus a decoded suffix; a
                        // null result passes the lookup on to the enclosing constructor.
                        query = TextUtils2.substringAfter(simpleName, enclosingMethod.getName() +
                                StringDecoder.decode(""), null, 2)
                    }
                    if (query == null) {
                        val enclosingConstructor: Constructor<*>? =
                            targetClass.getEnclosingConstructor()
                        if (enclosingConstructor != null) {
                            query = TextUtils2.substringAfter(simpleName, enclosingConstructor.getName() +
                                    StringDecoder.decode(""), null, 2)
                        }
                    }
                    (query ?: simpleNameByClass(targetClass))
                }
                targetClass.isArray -> {
                    val componentType = targetClass.componentType
                    var arrayName: String? = null
                    // Only primitive components are looked up; other arrays, or primitives with no
                    // alias, fall back to the decoded constant name.
                    if (componentType.isPrimitive) {
                        val primitiveName = simpleNameAliases[componentType.name]
                        if (primitiveName != null) {
                            arrayName = StringBuilderUtil.appendAndBuild("", StringBuilderUtil.of(primitiveName))
                        }
                    }
                    (arrayName ?: StringDecoder.decode(""))
                }
                else -> simpleNameAliases[targetClass.name] ?: targetClass.getSimpleName()
            }

    /**
     * Returns the simple name after its first '$', or the whole name without one; A$B$C gives B$C.
     */
    private fun simpleNameByClass(jClass: Class<*>): String {
        val name = jClass.getSimpleName()
        val dollarIndex = TextUtils2.indexOfChar(name, '$', 0, false, 6)
        if (dollarIndex == -1) {
            return name
        }
        return name.substring(dollarIndex + 1, name.length)
    }
}
