/*
 * Tests SetHandler by opening subjects through MainActivity's list, so clickCount advances as it
 * does in real use. Checks which set buttons each subject shows, the URL each button passes to
 * PermissionActivity, and that the interstitial is shown only on the third subject opened. @Before
 * fixes the count at 1, so the opens in one test reach 2, 3, 4 in turn.
 */
package com.privelin.mpboard12thmodelpaper2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SetHandlerTest
{
    @Before
    public void resetCount()
    {
        // The static count carries over between tests in the same process, so it is reset before
        // each one.
        MainActivity.clickCount = 1;
    }

    // Opens the subject from MainActivity's list, as a user does, and starts the SetHandler it asks for.
    private SetHandler open(String key)
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The key must be in subject_keys; the list position is found from it.
        int position = Arrays.asList(main.getResources().getStringArray(R.array.subject_keys)).indexOf(key);
        ((ListView) main.findViewById(R.id.subject_list)).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Uses the intent MainActivity actually started, so the "subject" extra is the one a real
        // tap sends.
        return Robolectric.buildActivity(SetHandler.class, intent).setup().get();
    }

    private String urlOf(SetHandler activity, int buttonId)
    {
        View button = activity.findViewById(buttonId);
        // performClick still fires on a GONE view, so visibility is checked first; otherwise a
        // hidden button could pass.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Every set button must route to PermissionActivity with the PDF URL under "pdfUrl".
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("pdfUrl");
    }

    @Test
    public void twoSetSubjectHidesSetsThreeAndFour()
    {
        SetHandler activity = open("socio");
        assertEquals(View.GONE, activity.findViewById(R.id.set3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set4).getVisibility());
        // socio has two sets, so set2 is its last visible button.
        assertEquals("http://mpbse.nic.in/2013-14/12TH/SOCIOLOGY/SET2.PDF", urlOf(activity, R.id.set2));
    }

    @Test
    public void threeSetSubjectHidesSetFour()
    {
        SetHandler activity = open("especial");
        assertEquals(View.GONE, activity.findViewById(R.id.set4).getVisibility());
        assertEquals("http://mpbse.nic.in/2013-14/12TH/ENGLISH-SPL/SET3.PDF", urlOf(activity, R.id.set3));
    }

    @Test
    public void fourSetSubjectOpensSetFour()
    {
        assertEquals("http://mpbse.nic.in/2013-14/12TH/PHYSICS/SET4.PDF", urlOf(open("phy"), R.id.set4));
    }

    @Test
    public void subjectWithoutSetUrlsOffersNoButton()
    {
        // Started directly, not through MainActivity, so clickCount stays at 1; infoprac has no
        // set URLs, so all four buttons are hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetHandler.class).putExtra("subject", "infoprac");
        SetHandler activity = Robolectric.buildActivity(SetHandler.class, intent).setup().get();
        for (int id : new int[]{R.id.set1, R.id.set2, R.id.set3, R.id.set4}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    // No ad loads offline, so the test hands SetHandler's listener the SDK's "loaded" callback
    // itself; the SDK logs this line when show() is called before an ad has loaded.
    private boolean showsInterstitialWhenLoaded(SetHandler activity) throws Exception
    {
        // Reads the private field by reflection; renaming interstitialAd in SetHandler breaks this
        // test.
        Field field = SetHandler.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        // Clears earlier log lines so only output from this callback is counted.
        ShadowLog.clear();
        ((InterstitialAd) field.get(activity)).getAdListener().onAdLoaded();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Finding this line means the listener called show().
            if (item.msg.equals("The interstitial has not loaded.")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void interstitialShownOnEveryThirdSubjectOnly() throws Exception
    {
        // The opens raise the count to 2, 3 and 4; only chem, at 3, shows the ad.
        assertFalse(showsInterstitialWhenLoaded(open("phy")));
        assertTrue(showsInterstitialWhenLoaded(open("chem")));
        // Confirms that chem was the third subject opened.
        assertEquals(3, MainActivity.clickCount);
        assertFalse(showsInterstitialWhenLoaded(open("math")));
    }
}
