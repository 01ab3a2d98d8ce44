package com.lxj.xpopup.util;

/**
 * Minified holder of one device data report's inputs (LoginDispatcher.requestDataReport reads it):
 * os, apdid, apdid token, umid token, dynamic key, device data map and rpc version.
 */
public class DataReportParams {
    public Object a;
    public Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
