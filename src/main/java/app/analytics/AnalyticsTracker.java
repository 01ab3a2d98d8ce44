/*
 * Builds analytics event bundles for login, booking-payment and page-view actions and passes each
 * to the inherited trackEvent. Most methods start from CommonUtil.bundleOf with flow and page
 * pairs and then add event, element or type keys. logPageView instead derives an event name and a
 * page value from a fragment name and may merge string pairs from the caller. No state is kept
 * between calls.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.torrozo.app.tracker.LoginTracker.LoginType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.measurement.internal.CommonUtil;

public final class AnalyticsTracker extends FirebaseAnalyticsTracker {
    /**
     * Stores the enum constant's name(), so renaming a LoginType constant changes the reported
     * value; no flow or page keys are set here.
     */
    public void logLoginType(LoginType loginType) {
        Bundle bundle = new Bundle();
        bundle.putString("login_type", loginType.name());
        trackEvent("", bundle);
    }

    public void logLoginClick(String str, LoginType loginType) {
        Bundle bundleOf = CommonUtil.bundleOf("flow", "login", "page", "login");
        bundleOf.putString("event", "click");
        bundleOf.putString("element", str);
        bundleOf.putString("login_type", loginType.name());
        trackEvent("", bundleOf);
    }

    public void logPaymentClick(String str) {
        Bundle bundleOf = CommonUtil.bundleOf("flow", "booking", "page", "payment");
        bundleOf.putString("event", "click");
        bundleOf.putString("element", "make_payment_button");
        bundleOf.putString("payment_type", str);
        trackEvent("", bundleOf);
    }

    public void logBookingDetailView() {
        Bundle bundleOf = CommonUtil.bundleOf("flow", "booking", "page", "booking_detail");
        bundleOf.putString("event", "view");
        trackEvent("", bundleOf);
    }

    /**
     * Picks an event name and a page value from the fragment name in two separate passes, then
     * sends a view event only when the event name is non-empty.
     */
    public void logPageView(String str, HashMap hashMap) {
        char c2;
        String str2;
        String str3 = "";
        // The hash comparison only narrows the match and equals confirms it; 65535 marks no match,
        // so for example "IotFragment" yields 1, "MeFragment" 2 and any other name 65535.
        int hashCode = str.hashCode();
        if (hashCode != -1701570520) {
            if (hashCode == -589152145) {
                if (str.equals("HomeFragment")) {
                    c2 = 0;
                } else {
                    c2 = 65535;
                }
            } else if (hashCode != 831428702 || !str.equals("IotFragment")) {
                c2 = 65535;
            } else {
                c2 = 1;
            }
        } else if (str.equals("MeFragment")) {
            c2 = 2;
        } else {
            c2 = 65535;
        }
        if (c2 == 0) {
            str2 = "";
        } else if (c2 == 1) {
            str2 = "";
        } else if (c2 != 2) {
            str2 = "";
        } else {
            str2 = "";
        }
        int hashCode2 = str.hashCode();
        if (hashCode2 != -1701570520) {
            if (hashCode2 != -589152145) {
                if (hashCode2 == 831428702 && str.equals("IotFragment")) {
                    str3 = "";
                }
            } else if (str.equals("HomeFragment")) {
                str3 = "";
            }
        } else if (str.equals("MeFragment")) {
            str3 = "";
        }
        // Map entries are put after page and event, so a map key named page or event replaces
        // those values; a key or value that is not a String throws ClassCastException at the cast.
        if (!TextUtils.isEmpty(str2)) {
            if (hashMap != null) {
                Bundle bundleOf = CommonUtil.bundleOf("page", str3, "event", "view");
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    bundleOf.putString((String) entry.getKey(), (String) entry.getValue());
                }
                trackEvent(str2, bundleOf);
                return;
            }
            trackEvent(str2, CommonUtil.bundleOf("page", str3, "event", "view"));
        }
    }

    public void logPaymentTypeClick(String str) {
        Bundle bundleOf = CommonUtil.bundleOf("flow", "booking", "page", "payment");
        bundleOf.putString("event", "click");
        bundleOf.putString("element", "payment_type_button");
        bundleOf.putString("payment_type", str);
        trackEvent("", bundleOf);
    }
}
