package app.event;

/**
 * Posted on the EventBus: code 1 after a login, 2 after a logout; other codes are screen events.
 */
public final class EventMessage {
    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
