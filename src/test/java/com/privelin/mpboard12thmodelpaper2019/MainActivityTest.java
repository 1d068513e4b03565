/*
 * Robolectric test that the launcher intent resolves to MainActivity, that the list is built from
 * resources, and that a tap starts SetHandler with the parallel key and raises clickCount.
 */
package com.privelin.mpboard12thmodelpaper2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launcherListsSubjectsAndTapOpensSetHandlerWithKey()
    {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.privelin.mpboard12thmodelpaper2019");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ListView list = activity.findViewById(R.id.subject_list);
        // 17 subjects; row 4 shows "Physics", and its key in the parallel array is "phy".
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("Physics", list.getAdapter().getItem(4));

        // clickCount is static and other tests change it, so the check is relative to the value
        // read here.
        int before = MainActivity.clickCount;
        // A null view is enough; the listener uses only the position.
        list.performItemClick(null, 4, 4);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetHandler.class.getName(), started.getComponent().getClassName());
        assertEquals("phy", started.getStringExtra("subject"));
        assertEquals(before + 1, MainActivity.clickCount);
    }
}
