package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The room jobs (J16, J17), each from Home's Room tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomJobsTest extends ScreenTest {

    /** Home's Room tab, with nothing left over from Home's own start. */
    private Activity roomTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_iot);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
        return home;
    }

    @Test
    public void j16_showsTheRoomsDevicesAndSwitchesTheAirPurifierOn() throws Exception {
        Activity home = roomTab();
        CompoundButton purifier = (CompoundButton) within(home, "Air purifier", R.id.switch_button);
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("1203") && shown.contains("Bedroom\nAir conditioner"));
        assertTrue(((CompoundButton) within(home, "Bedroom\nAir conditioner", R.id.switch_button)).isChecked());
        assertTrue(!purifier.isChecked());

        purifier.performClick();
        idle(2000);
        assertEquals("true", server.store().deviceValue("u-1001", "r-1203", "c-ap-power"));
        assertTrue(((CompoundButton) within(home, "Air purifier", R.id.switch_button)).isChecked());
    }
}
