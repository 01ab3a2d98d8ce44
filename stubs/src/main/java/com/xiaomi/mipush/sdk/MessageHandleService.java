// Stand-in for the Mi Push SDK's MessageHandleService (library not served by the registry): a service that passes the intents it is started with to PushMessageHandler.
package com.xiaomi.mipush.sdk;

public class MessageHandleService extends PushMessageHandler {
}
