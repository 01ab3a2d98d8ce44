/*
 * Holds a single shared CallbackDispatcher built once during class loading.
 */
package app.socket;

import app.bus.CallbackDispatcher;

public abstract class SocketConfig
{

    public static final CallbackDispatcher config;

    static
    {
        config = new CallbackDispatcher(15);
    }

}
