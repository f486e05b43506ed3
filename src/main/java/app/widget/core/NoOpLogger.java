/*
 * A logger whose overridden logging methods all do nothing. INSTANCE is the shared object to use,
 * and getName returns a fixed encoded name.
 */
package app.widget.core;

public class NoOpLogger extends BaseLogger {

    public static final long serialVersionUID = -517220405410904473L;

    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public String getName() {
        return StringDecoder.decode("SXdo");
    }

    /**
     * The methods are final, so a subclass cannot restore output through these overloads.
     */
    @Override
    public final void debug(String msg) {
    }
    @Override
    public final void debug(String format, Object arg) {
    }

    @Override
    public final void debug(String format, Object arg1, Object arg2) {
    }


    @Override
    public final void error(String msg) {
    }

    @Override
    public final void error(String msg, Throwable t) {
    }

    @Override
    public final void info(String msg) {
    }


    @Override
    public final void warn(String msg) {
    }

    @Override
    public final void debug(String msg, Throwable t) {
    }
}
