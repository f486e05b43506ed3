/*
 * A property type whose getAccessor returns a Holder, a Kotlin function producing V.
 */
package app.widget.core

import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.hu0
import kotlin.reflect.KFunction as TypedValueBase

interface Property<out V> : hu0<V>{

    fun getAccessor(): Holder<V>

    interface Holder<out V> : TypedValueBase<V>

}
