package app.widget.core;

import kotlin.SinceKotlin;

public abstract class CallableReferenceBase extends ReflectiveCallable implements KFunction  {

    public CallableReferenceBase() {
    }

    @SinceKotlin(
            version = "1.4"
    )
    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CallableReferenceBase) {
            CallableReferenceBase jt = (CallableReferenceBase)other;
            return this.getOwnerKotlinClass().equals(jt.getOwnerKotlinClass())
                    && this.name.equals(jt.name) && this.signature.equals(jt.signature)
                    && Guards.areEqual(this.receiver, jt.receiver);
        } else if (other instanceof KFunction) {
            return other.equals(this.getReflected());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return (this.getOwnerKotlinClass().hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    public String toString() {
        KCallable reflected = this.getReflected();
        if (reflected != this) {
            return reflected.toString();
        } else {
            return StringBuilderUtil.buildString(new StringBuilder().append(StringDecoder.decode(""))
                    , this.name, "");
        }
    }
}
