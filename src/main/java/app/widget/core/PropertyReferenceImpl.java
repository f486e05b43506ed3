package app.widget.core;

public class PropertyReferenceImpl extends PropertyReference {
    public PropertyReferenceImpl(BaseTypeProvider baseTypeProvider, String str, String str2) {
        super(ReflectiveCallable.NO_RECEIVER, ((TargetClassProvider) baseTypeProvider).getTargetClass(), str, str2, !(baseTypeProvider instanceof NamedItem) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        return getGetter().call(obj);
    }
}
