/*
 * Runs PermissionActivity under Robolectric along three paths: permission already held, granted in
 * the callback, and refused. ShadowDownloadManager records each enqueued request, so the tests
 * read its URI, destination and notification setting without any network.
 */
package com.privelin.mpboard12thmodelpaper2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest
{
    /**
     * The encoded space checks that the file name is built from decoded segments: "HOME SCIENCE" +
     * "_" + "SET1.PDF".
     */
    private static final String URL = "http://mpbse.nic.in/2013-14/12TH/HOME%20SCIENCE/SET1.PDF";
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionActivity start()
    {
        Intent intent = new Intent().putExtra("pdfUrl", URL);
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    private ShadowDownloadManager downloads()
    {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void grantedPermissionSavesPdfToDownloads()
    {
        // Granting before start() makes onCreate take the direct download path and skip the
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PermissionActivity activity = start();

        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(URL, shadowOf(request).getUri().toString());
        // Only the tail is compared because the absolute prefix comes from Robolectric's external
        // storage directory.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith(
                Environment.DIRECTORY_DOWNLOADS + "/HOME SCIENCE_SET1.PDF"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                shadowOf(request).getNotificationVisibility());
        // Proves finish() ran after the enqueue.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAllowedAtRequestSavesPdf()
    {
        PermissionActivity activity = start();
        // Without a grant, onCreate asks for storage permission and queues nothing.
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, downloads().getRequestCount());

        // Code 1 matches STORAGE_REQUEST; calling the callback directly stands in for the user's
        // answer.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, downloads().getRequestCount());
        assertEquals(URL, shadowOf(downloads().getRequest(0)).getUri().toString());
    }

    @Test
    public void refusedPermissionDownloadsNothing()
    {
        PermissionActivity activity = start();
        // A denial must queue nothing, show the permission_needed toast and finish.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(0, downloads().getRequestCount());
        assertEquals(activity.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
