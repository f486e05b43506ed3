package app.widget.core

import kotlin.Function1 as Transformer

/**
 * A property whose value is read from a receiver.
 *
 * @param <T> receiver type
 * @param <V> property type
 */
interface MutableProperty<T, V> : Property<V>, Transformer<T, V> {
    /**
     * The getter of this property.
     */
    override fun getAccessor(): MutablePropertyAccessor<T, V>

    /**
     * Returns the value of the property for the given receiver.
     * @param receiver the object for which the value is requested.
     * @return the property value.
     */
    fun get(receiver: T): V

    /**
     * The getter type of this property.
     * @param <T> the property owning type.
     * @param <V> the property value type.
     */
    interface MutablePropertyAccessor<T, V> : Property.Holder<V>, Transformer<T, V>
}
