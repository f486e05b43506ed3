/*
 * Minimal logging to standard error, with a helper that reads a system property.
 */
package app.widget.core;

public final class StderrReporter {
   /**
    * Log to standard err
    *
    * @param msg Message to be printed to standard err
    */
   public static final void logInfo(String msg) {
      // The message gets a fixed prefix.
      System.err.println(StringDecoder.decode("")+msg);
   }

/**
    * Log to standard err
    *
    * @param msg Message to be printed to standard err
    */
   public static final void logError(String msg, Throwable t) {
      System.err.println(msg);
      System.err.println(StringDecoder.decode(""));
      // The stack trace also goes to standard error, after the two lines above.
      t.printStackTrace();
   }

   public static String getSystemProperty(String name) {
        // A null name is rejected before the property is looked up.
        if (name == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        String prop = null;
        try {
            prop = System.getProperty(name);
        } catch (SecurityException e) {
            // ignore, prop is still null
        }
        return prop;
    }
}
