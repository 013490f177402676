package app.io.streams;

import java.util.ArrayList;
import java.util.List;

import events.ValueListener;

/** Holds the registry that the value listeners handed to it are registered in. */
public class ListenerHost {
    public final Registry registry = new Registry();

    /** The registered listeners, in the order they came. */
    public static final class Registry {
        public final List<ValueListener> listeners = new ArrayList<>();

        public synchronized void register(ValueListener listener) {
            listeners.add(listener);
        }
    }
}
