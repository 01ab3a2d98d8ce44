// Stand-in for a GeeTest captcha result (obfuscated name l_2; library not served by the registry).
package com.geetest.captcha;

public class l_2 {
}
