package state;

/** State of one swipe, created by a SwipeHandler. */
public interface SwipeState {
}
