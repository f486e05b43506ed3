/*
 * Holds a message with optional format arguments and a cause; the one-argument constructor leaves
 * both args and cause null.
 */
package app.widget.core;

public class LogRecord  {
   public String message;
   public Object[] args;
   public Throwable cause;

   static {
      new LogRecord(null);
   }

   public LogRecord(String message) {
      this.message = message;
      this.cause = null;
   }

   public LogRecord(String message, Object[] args, Throwable cause) {
      this.message = message;
      this.cause = cause;
      this.args = args;
   }
}
