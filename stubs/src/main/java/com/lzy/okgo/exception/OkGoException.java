// Stand-in for OkGo's OkGoException (library not served by the registry).
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }

    public static OkGoException INSTANCE(String message) {
        return new OkGoException(message);
    }
}
