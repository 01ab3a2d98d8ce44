package app.bus;

/**
 * The app's event bus: hands posts and (un)registrations on to greenrobot's default EventBus.
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus(org.greenrobot.eventbus.EventBus.getDefault());

    private final org.greenrobot.eventbus.EventBus bus;

    private EventBus(org.greenrobot.eventbus.EventBus bus) {
        this.bus = bus;
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }
}
