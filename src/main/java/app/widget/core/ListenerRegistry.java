/*
 * Holds one lazily created, process-wide list of listeners.
 */
package app.widget.core;

import java.util.ArrayList;

public class ListenerRegistry {

    public interface Listener{}

    public  static volatile ListenerRegistry instance;
    public ArrayList<Listener> listeners = new ArrayList<Listener>();


    public static ListenerRegistry getInstance()
    {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check under the lock stops two threads from both creating
        // one.
        if (instance==null)
        {
            synchronized (ListenerRegistry.class)
            {
                if (instance==null)
                {
                    ListenerRegistry temp= new ListenerRegistry();

                    instance=temp;
                }
            }
        }
        return instance;
    }
}
