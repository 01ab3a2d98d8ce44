// Stand-in for Honor Push's HonorPushCallback (library not served by the registry): result of an asynchronous push call.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String message);
}
