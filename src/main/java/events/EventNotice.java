// Bus event that the event detail screen subscribes to; it carries nothing.
package events;

public final class EventNotice {
}
