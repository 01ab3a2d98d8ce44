/*
 * A countdown timer for verification-code screens that keeps, in static fields, when each of five
 * flows last started counting and whether that flow has started at all. Because the fields are
 * static, all instances share them, and the values outlive any one timer object. release resets
 * all five flows at once. onTick and onFinish are empty, so the timer itself updates nothing on
 * screen.
 */
package com.torrozo.app.utils;

import android.os.CountDownTimer;

/**
 * 功能描述：验证码计时器
 */
public class VerificationCountDownTimer extends CountDownTimer {

    /**
     * Type codes passed to timerStart; each one selects one pair of the static fields below.
     */
    public static final int LOGIN_TYPE = 1;
    public static final int FORGOT_PWD_TYPE = 2;
    public static final int SIGN_UP_TYPE = 3;
    public static final int MOBILE_TYPE = 4;
    public static final int EMAIL_TYPE = 5;

    /**
     * Each flag stays true until timerStart runs for its flow. The paired curMillis holds the
     * wall-clock start time in milliseconds, or 0 when it is unset.
     */
    public static boolean FLAG_FIRST_IN = true;
    public static long curMillis = 0;

    public static boolean FLAG_FIRST_IN_FORGOT_PWD = true;
    public static long curMillis_forgot_pwd = 0;

    public static boolean FLAG_FIRST_IN_SIGN_UP = true;
    public static long curMillis_sign_up = 0;

    public static boolean FLAG_FIRST_IN_LOGIN_METHOD_MOBILE = true;
    public static long curMillis_mobile = 0;

    public static boolean FLAG_FIRST_IN_LOGIN_METHOD_EMAIL = true;
    public static long curMillis_email = 0;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

    }

    public void timerStart(boolean adjustTime, int type) {
        // The start time is stamped only when adjustTime is true, so a restart with false keeps
        // the earlier timestamp. An unknown type stamps nothing.
        if (adjustTime && type == LOGIN_TYPE) {
            curMillis = System.currentTimeMillis();
        } else if (adjustTime && type == MOBILE_TYPE) {
            curMillis_mobile = System.currentTimeMillis();
        } else if (adjustTime && type == EMAIL_TYPE) {
            curMillis_email = System.currentTimeMillis();
        } else if (adjustTime && type == FORGOT_PWD_TYPE) {
            curMillis_forgot_pwd = System.currentTimeMillis();
        } else if (adjustTime && type == SIGN_UP_TYPE) {
            curMillis_sign_up = System.currentTimeMillis();
        }
        // The first-in flag is cleared whatever adjustTime is, and start() runs for any type,
        // including unknown ones.
        if (type == LOGIN_TYPE) {
            FLAG_FIRST_IN = false;
        } else if (type == MOBILE_TYPE) {
            FLAG_FIRST_IN_LOGIN_METHOD_MOBILE = false;
        } else if (type == EMAIL_TYPE) {
            FLAG_FIRST_IN_LOGIN_METHOD_EMAIL = false;
        } else if (type == FORGOT_PWD_TYPE) {
            FLAG_FIRST_IN_FORGOT_PWD = false;
        } else if (type == SIGN_UP_TYPE) {
            FLAG_FIRST_IN_SIGN_UP = false;
        }
        start();
    }

    public void release() {
        // cancel stops only this instance's countdown, but the resets below clear the shared state
        // of every flow.
        cancel();
        curMillis = 0;
        FLAG_FIRST_IN = true;
        curMillis_forgot_pwd = 0;
        FLAG_FIRST_IN_FORGOT_PWD = true;
        curMillis_sign_up = 0;
        FLAG_FIRST_IN_SIGN_UP = true;
        curMillis_email = 0;
        curMillis_mobile = 0;
        FLAG_FIRST_IN_LOGIN_METHOD_MOBILE = true;
        FLAG_FIRST_IN_LOGIN_METHOD_EMAIL = true;
    }
}
