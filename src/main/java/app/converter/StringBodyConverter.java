/*
 * Reads a text response body fully into a String and closes the response before returning it, for
 * AbsCallback subclasses.
 */
package app.converter;

import java.io.IOException;

import okhttp3.Response;

import callback.AbsCallback;

/**
 * 功能: 用于将服务器返回的是文本的body 转化为字符串
 */
public abstract class StringBodyConverter extends AbsCallback {
    @Override
    public final Object convertResponse(Response response) throws IOException {
        String s = response.body().string();
        response.close();
        return s;
    }

}
