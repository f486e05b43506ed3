/*
 * Kotlin property reference whose owner class comes from a TargetClassProvider, and whose get
 * calls the property's getter on the given receiver.
 */
package app.widget.core;

public class PropertyReferenceImpl extends kotlin.jvm.internal.PropertyReference1 {
    public PropertyReferenceImpl(DeclarationContainer baseTypeProvider, String str, String str2) {
        // The container must be a TargetClassProvider or the cast fails. The flags argument is 1
        // unless it is a NamedItem.
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ((TargetClassProvider) baseTypeProvider).getTargetClass(), str, str2, !(baseTypeProvider instanceof NamedItem) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        return getGetter().call(obj);
    }
}
