// Stand-in for Honor Push's HonorMessageService (library not served by the registry): base of the app's push service; nothing calls it unless a test hands it a token or message (see c_2).
package com.hihonor.push.sdk;

public abstract class HonorMessageService extends BaseExtensionService {
}
