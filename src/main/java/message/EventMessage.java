// Stand-in for a library's event message (not reachable from the app's jobs): the message that
// ObjectHolder.postEvent hands to its handler; it carries nothing the app reads.
package message;

public class EventMessage {
}
