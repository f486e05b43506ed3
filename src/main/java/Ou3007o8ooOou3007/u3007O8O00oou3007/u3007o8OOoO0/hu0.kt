package Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0

/** The obfuscated name the property copies (Property) give Kotlin's callable type. */
typealias hu0<R> = kotlin.reflect.KCallable<R>
