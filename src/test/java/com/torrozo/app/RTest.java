/*
 * Checks that the int fields of the app's R class and five library R classes hold the same ids the
 * packaged resource table gives those names. It first scans package 0x7f for type bytes 0x02 to
 * 0x16, asking Resources for each id's type and entry name, then looks each nested R field up by
 * type and name and compares the numbers. Fields whose name is not in the table are skipped, and
 * at least one match is required.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every resource that res/ (or a library) defines sits at the number its hand-given R field holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RTest {

    @Test
    public void definedResourcesKeepTheirRNumbers() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Map<String, Integer> table = new HashMap<>();
        for (int type = 0x02; type <= 0x16; type++) {
            // A type's scan stops at entry 0xffff or after 4096 missing ids in a row; any hit
            // resets the count.
            for (int entry = 0, misses = 0; entry <= 0xffff && misses < 4096; entry++) {
                // Package byte 0x7f, type in the next byte, entry in the low 16 bits: type 0x02
                // with entry 5 gives 0x7f020005.
                int id = 0x7f000000 | type << 16 | entry;
                try {
                    // Keys take the form type/name, with dots turned into underscores as in R
                    // field names.
                    table.put(res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'), id);
                    misses = 0;
                } catch (Resources.NotFoundException e) {
                    misses++;
                }
            }
        }
        int checked = 0;
        for (Class<?> r : new Class<?>[] {R.class, com.king.camera.scan.R.class, androidx.asynclayoutinflater.R.class,
                drarilix.ycj.videolibrary.R.class, com.azhon.appupdate.R.class, com.lxj.xpopup.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    Integer id = table.get(type.getSimpleName() + "/" + field.getName());
                    // Skips non-int fields, such as int[] styleable arrays, and names not in the
                    // table.
                    if (field.getType() != int.class || id == null) {
                        continue;
                    }
                    // Comparing hex strings makes a failure show both ids in hex, labelled with
                    // the full class and field name.
                    assertEquals(r.getName() + "." + type.getSimpleName() + "." + field.getName(),
                            Integer.toHexString(field.getInt(null)), Integer.toHexString(id));
                    checked++;
                }
            }
        }
        // Stops the test passing with nothing compared, as would happen if the scan found no
        // names.
        assertTrue("no R field is defined in res/", checked > 0);
    }
}
