package swipe;

import state.SwipeState;

/** Decides whether a drag of the given amount is taken as a swipe (LoginDispatcher implements it). */
public interface SwipeHandler {
    boolean shouldIntercept(float value);

    SwipeState createState();

    boolean canSwipe(float value);
}
