package app.core;

/** Observes a configuration: the one it holds, its changes and the events it is sent. */
public interface ConfigObserver {
    FaqHolder getConfig();

    void onEvent(Event event);

    void onChanged(FaqHolder config);
}
