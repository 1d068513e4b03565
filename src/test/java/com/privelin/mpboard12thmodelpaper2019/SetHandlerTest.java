package com.privelin.mpboard12thmodelpaper2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetHandlerTest
{
    @Before
    public void resetCount()
    {
        MainActivity.clickCount = 1;
    }

    // Opens the subject from MainActivity's list, as a user does, and starts the SetHandler it asks for.
    private SetHandler open(String key)
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int position = Arrays.asList(main.getResources().getStringArray(R.array.subject_keys)).indexOf(key);
        ((ListView) main.findViewById(R.id.subject_list)).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SetHandler.class, intent).setup().get();
    }

    private String urlOf(SetHandler activity, int buttonId)
    {
        View button = activity.findViewById(buttonId);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("pdfUrl");
    }

    @Test
    public void twoSetSubjectHidesSetsThreeAndFour()
    {
        SetHandler activity = open("socio");
        assertEquals(View.GONE, activity.findViewById(R.id.set3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set4).getVisibility());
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetHandler.class).putExtra("subject", "infoprac");
        SetHandler activity = Robolectric.buildActivity(SetHandler.class, intent).setup().get();
        for (int id : new int[]{R.id.set1, R.id.set2, R.id.set3, R.id.set4}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void interstitialShownOnEveryThirdSubjectOnly()
    {
        open("phy");
        assertNull(ShadowDialog.getLatestDialog());

        open("chem");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertEquals(3, MainActivity.clickCount);
        assertTrue(interstitial.isShowing());

        open("math");
        assertSame(interstitial, ShadowDialog.getLatestDialog());
    }
}
