/*
 * Base for Kotlin function references. Equality compares owner, name, signature and bound
 * receiver, while the hash uses only owner, name and signature, so equal references always hash
 * alike whatever their receiver.
 */
package app.widget.core;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public abstract class CallableReferenceBase extends CallableReference implements KFunction  {

    public CallableReferenceBase() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the lowest bit of flags reaches the boolean argument; for example flags 3 gives
        // true and flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CallableReferenceBase) {
            CallableReferenceBase jt = (CallableReferenceBase)other;
            return this.getOwner().equals(jt.getOwner())
                    && this.getName().equals(jt.getName()) && this.getSignature().equals(jt.getSignature())
                    && Intrinsics.areEqual(this.receiver, jt.receiver);
        } else if (other instanceof KFunction) {
            // Other KFunction implementations are compared with the reflected form of this
            // reference rather than with this object.
            return other.equals(this.getReflected());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    public String toString() {
        KCallable reflected = this.getReflected();
        // When getReflected yields a different object, that object's text is used; otherwise the
        // name is wrapped in decoded text.
        if (reflected != this) {
            return reflected.toString();
        } else {
            return StringBuilderUtil.buildString(new StringBuilder().append(StringDecoder.decode(""))
                    , this.getName(), "");
        }
    }
}
