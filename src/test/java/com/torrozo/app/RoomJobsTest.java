/*
 * Each test signs in a resident, follows the app from the splash screen to Home's Room tab, works
 * the tab like a user and then checks the app's requests by reading what the test backend stored
 * for account u-1001 and room r-1203. Checking the store after an idle period confirms the request
 * reached the backend, not just that the screen changed. Every step waits on the screen (`within`,
 * `waitForView`, `inPopup`, `waitUntil`) or runs the paused main looper forward (`idle`). That is
 * needed because requests, socket messages and timers only take effect while the looper runs.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonArray;
import com.torrozo.app.activity.PresetActivity;
import com.torrozo.app.activity.ScheduleActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The room jobs, each from Home's Room tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomJobsTest extends ScreenTest {

    /** Home's Room tab, with nothing left over from Home's own start. */
    private Activity roomTab() throws Exception {
        // The token has to be saved before the splash screen starts, so that the app goes to Home
        // instead of the login screens.
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_iot);
        // Each call removes one started intent from Home's queue. Emptying the queue here means a
        // later `nextScreen(home)` returns the screen the test's own tap opens, not one Home
        // started while loading.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
        return home;
    }

    @Test
    public void showsTheRoomsDevicesAndSwitchesTheAirPurifierOn() throws Exception {
        Activity home = roomTab();
        CompoundButton purifier = (CompoundButton) within(home, "Air purifier", R.id.switch_button);
        List<String> shown = texts(home.getWindow().getDecorView());
        // `texts` matches whole strings, so the conditioner's label is one TextView holding both
        // the room and the device name, split by a newline.
        assertTrue(shown.toString(), shown.contains("1203") && shown.contains("Bedroom\nAir conditioner"));
        assertTrue(((CompoundButton) within(home, "Bedroom\nAir conditioner", R.id.switch_button)).isChecked());
        assertTrue(!purifier.isChecked());

        purifier.performClick();
        // Two seconds of app clock, then `idle` waits until every running OkHttp call has been
        // answered. This is what lets the store check below see the toggle.
        idle(2000);
        assertEquals("true", server.store().deviceValue("u-1001", "r-1203", "c-ap-power"));
        // Opened again later, the tab shows the state the server kept.
        Activity again = reach(HomeActivity.class, splash());
        tab(again, R.id.navigation_iot);
        assertTrue(((CompoundButton) within(again, "Air purifier", R.id.switch_button)).isChecked());
        // Its panel's speed 3 is kept by the server and marked on the panel.
        within(again, "Air purifier", R.id.ctlItemView).performClick();
        waitForView(again, R.id.fl_wind_speed3).performClick();
        idle(2000);
        assertEquals("l3", server.store().deviceValue("u-1001", "r-1203", "c-ap-speed"));
        // The panel redraws when the status socket reports the change.
        waitUntil(() -> shadowOf(again.findViewById(R.id.fl_wind_speed3).getBackground()).getCreatedFromResId() == R.drawable.iot_blue_bg_select);
        assertEquals(R.drawable.iot_blue_bg_select, shadowOf(again.findViewById(R.id.fl_wind_speed3).getBackground()).getCreatedFromResId());
        again.findViewById(R.id.iv_down).performClick();
        idle(500);

        // Do not disturb, for one hour from now.
        waitForView(again, R.id.iv_not_disturb).performClick();
        // The row's top view selects the choice, and the pop-up's OK button then sends it.
        inPopup(again, "For 1 hour", R.id.view_top).performClick();
        idle(300);
        inPopup(again, "For 1 hour", R.id.tv_ok).performClick();
        idle(2000);
        com.google.gson.JsonObject dnd = server.store().home("u-1001", "dndSchedule");
        assertTrue(dnd.toString(), dnd.get("isDndActive").getAsBoolean() && dnd.get("isDndConfigured").getAsBoolean());
        // The length of the window is the difference between the stored start and end instants.
        // For "For 1 hour" that is 3600 s, and one second either way is accepted.
        long seconds = java.time.Duration.between(java.time.Instant.parse(dnd.get("startAt").getAsString()),
                java.time.Instant.parse(dnd.get("endAt").getAsString())).getSeconds();
        assertTrue(dnd.toString(), Math.abs(seconds - 3600) <= 1);

        // Opened again, the set schedule's row is preselected and OK sends its times again.
        waitForView(again, R.id.iv_not_disturb).performClick();
        inPopup(again, "For 1 hour", R.id.tv_ok).performClick();
        idle(2000);
        dnd = server.store().home("u-1001", "dndSchedule");
        assertTrue(dnd.toString(), dnd.get("isDndActive").getAsBoolean());
        // Its turn-off row shows the off label, and OK turns it off.
        waitForView(again, R.id.iv_not_disturb).performClick();
        // `row` climbs from the label to its RecyclerView item, so the click lands on the "Turn
        // off" row itself.
        row(again, "Turn off").findViewById(R.id.view_top).performClick();
        idle(300);
        assertEquals("Off", ((android.widget.TextView) inPopup(again, "Turn off", R.id.tv_time)).getText().toString());
        inPopup(again, "Turn off", R.id.tv_ok).performClick();
        idle(2000);

        // The air conditioner's panel steps its mode through the modes the device allows.
        within(again, "Bedroom\nAir conditioner", R.id.ctlItemView).performClick();
        // A single tap on the mode control steps once. The stored mode afterwards is "heat".
        waitForView(again, R.id.fl_mode).performClick();
        idle(2000);
        assertEquals("heat", server.store().deviceValue("u-1001", "r-1203", "c-ac-mode"));
    }

    @Test
    public void showsTheAirPurifiersAqiWhenItReportsADecimal() throws Exception {
        Activity home = roomTab();
        // The change below reaches the screen only over the room's status socket. Pushing it
        // before the socket is open would leave nothing to redraw.
        waitUntil(() -> serverLog.toString().contains("socket /api/app/home/iot/connect/r-1203 open"));
        com.google.gson.JsonObject aqi = new com.google.gson.JsonObject();
        aqi.addProperty("spaceId", "r-1203");
        aqi.addProperty("zoneDeviceId", "zd-ap");
        aqi.addProperty("zoneDeviceControlId", "c-ap-aqi");
        aqi.addProperty("value", "41.5");
        // The value is a decimal string, and the screen has to show it as given: "41.5" becomes
        // "AQI 41.5".
        server.store().setDeviceControl("u-1001", aqi, null);
        assertTrue(waitUntil(() -> texts(home.getWindow().getDecorView()).contains("AQI 41.5")));
    }

    @Test
    public void turnsAllTheRoomsLightsOnFromTheLightsPanel() throws Exception {
        Activity home = roomTab();
        // This only waits until the lights list has loaded. The returned view is not used.
        within(home, "Bedside lamp", R.id.tv_name);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Ceiling lamp"));
        // No value stored yet: the lamp has never been switched, so a "true" after the tap can
        // only come from "all on".
        assertEquals(null, server.store().deviceValue("u-1001", "r-1203", "dv-bedside"));

        View allOn = waitForView(home, R.id.ctl_lights_all_on);
        assertTrue(allOn.isShown() && allOn.isEnabled());
        allOn.performClick();
        idle(2000);
        assertEquals("true", server.store().deviceValue("u-1001", "r-1203", "dv-bedside"));
        assertEquals("true", server.store().deviceValue("u-1001", "r-1203", "dv-ceiling"));
        // The confirmation is a toast, read through Robolectric's latest toast rather than from
        // the window.
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("Lights on"));

        View curtainsOpen = waitForView(home, R.id.ctl_curtains_all_on);
        curtainsOpen.performClick();
        idle(2000);
        assertEquals("true", server.store().deviceValue("u-1001", "r-1203", "dv-curtain"));
    }

    @Test
    public void theTimePickerOpensAtTheHalfHourTheScheduleHolds() throws Exception {
        Activity home = roomTab();
        waitForView(home, R.id.ll_schedule).performClick();
        Activity schedule = reach(ScheduleActivity.class, nextScreen(home));
        schedule.findViewById(R.id.ctl_time).performClick();
        // OK is pressed without turning the wheels, so the picker's starting value is what gets
        // selected.
        inPopup(schedule, "Time", R.id.tv_ok).performClick();
        idle(500);
        assertEquals("00:30", ((ScheduleActivity) schedule).selectedTime);
    }

    @Test
    public void addsAScheduleWithATimeAndAPresetScenarioThatTheServerLists() throws Exception {
        Activity home = roomTab();
        waitForView(home, R.id.ll_schedule).performClick();
        Activity schedule = reach(ScheduleActivity.class, nextScreen(home));
        // Add stays disabled until both a time and a scenario have been chosen.
        assertTrue(!schedule.findViewById(R.id.tv_add).isEnabled());

        schedule.findViewById(R.id.ctl_time).performClick();
        inPopup(schedule, "Time", R.id.tv_ok).performClick();
        idle(500);
        schedule.findViewById(R.id.ctl_select).performClick();
        Intent pick = nextScreen(schedule);
        Activity preset = reach(PresetActivity.class, pick);
        within(preset, "Wake up", R.id.view_top).performClick();
        assertTrue(preset.isFinishing());
        // The picker is a separately built activity, so the test hands its result code and intent
        // back to the schedule screen, as returning from it would.
        shadowOf(schedule).receiveResult(pick, shadowOf(preset).getResultCode(), shadowOf(preset).getResultIntent());
        idle(300);
        assertTrue(texts(schedule.getWindow().getDecorView()).contains("Wake up"));

        View add = schedule.findViewById(R.id.tv_add);
        assertTrue(add.isEnabled());
        add.performClick();
        idle(3000);
        // Exactly one schedule means a single tap on Add created one entry, holding the chosen
        // preset's id.
        JsonArray listed = server.store().roomSchedules("u-1001", "r-1203").getAsJsonArray("scenarioSchedules");
        assertEquals(1, listed.size());
        assertEquals("sc-wakeup", listed.get(0).getAsJsonObject().get("scenarioId").getAsString());
        String time = listed.get(0).getAsJsonObject().get("triggerTime").getAsString();
        // The new row's title is the backend's trigger time, a space, and the scenario's name.
        // `within` fails if it never appears.
        within(schedule, time + " Wake up", R.id.tv_title);
    }

    @Test
    public void backingOutOfThePresetPickerKeepsTheChosenScenario() throws Exception {
        Activity home = roomTab();
        waitForView(home, R.id.ll_schedule).performClick();
        Activity schedule = reach(ScheduleActivity.class, nextScreen(home));
        schedule.findViewById(R.id.ctl_select).performClick();
        Intent pick = nextScreen(schedule);
        Activity preset = reach(PresetActivity.class, pick);
        within(preset, "Wake up", R.id.view_top).performClick();
        shadowOf(schedule).receiveResult(pick, shadowOf(preset).getResultCode(), shadowOf(preset).getResultIntent());
        schedule.findViewById(R.id.ctl_select).performClick();
        // A cancelled pick with no data must leave the earlier choice in place.
        shadowOf(schedule).receiveResult(nextScreen(schedule), Activity.RESULT_CANCELED, null);
        idle(300);
        assertTrue(texts(schedule.getWindow().getDecorView()).contains("Wake up"));
    }
}
