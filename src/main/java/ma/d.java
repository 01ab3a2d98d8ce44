package ma;

/**
 * The event bus under its minified name: b() is getDefault(), e posts, i registers, k unregisters.
 */
public final class d {

    private static final d DEFAULT = new d();

    private d() {
    }

    public static d b() {
        return DEFAULT;
    }

    public void e(Object event) {
        app.bus.EventBus.getDefault().post(event);
    }

    public void i(Object subscriber) {
        app.bus.EventBus.getDefault().register(subscriber);
    }

    public void k(Object subscriber) {
        app.bus.EventBus.getDefault().unregister(subscriber);
    }
}
