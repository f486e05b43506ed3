package app.widget.core;

public class ServiceLocator {
    public static final TypePrefix provider;

    static {
        StringDecoder.decode("");
        TypePrefix app2ServiceProvider = null;
        try {
            app2ServiceProvider = (TypePrefix) Class.forName(StringDecoder.decode("")).newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException |
                 IllegalAccessException e) {
        }
        if(app2ServiceProvider == null) {
            app2ServiceProvider = new TypePrefix();
        }
        provider = app2ServiceProvider;
    }

    public static NamedItem createWrapper(Class type) {
        if (provider == null) {
            throw null;
        }
        return new ClassReference(type);
    }

    public static MutableProperty wrapCall(PropertyReference property) {
        if (provider == null) {
            throw null;
        }
        return property;
    }


}
