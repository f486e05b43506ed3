/*
 * Type reference whose identity is just its Class: equals and hashCode both use type, and the name
 * argument is only checked for null and then dropped.
 */
package app.widget.core;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 以 Class 判等的类型引用
@SinceKotlin(version = "1.1")
public final class ClassTypeKey implements TargetClassProvider {
    @NotNull
    public final Class<?> type;

    @Override
    public boolean equals(@Nullable Object other) {
        // Two keys are equal when both wrap the same Class, whatever names they were built with.
        return (other instanceof ClassTypeKey) &&
                Preconditions.equalsNullSafe(this.type, ((ClassTypeKey) other).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return type.toString() + StringPool.get("");
    }

    public ClassTypeKey(@NotNull Class<?> type, @NotNull String name) {
        Preconditions.requireNonNullWithMessage(type, StringPool.get(""));
        Preconditions.requireNonNullWithMessage(name, StringPool.get(""));
        this.type = type;
    }

    @Override
    @NotNull
    public Class<?> getTargetClass() {
        return type;
    }
}
