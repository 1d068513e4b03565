/*
 * Has no layout of its own. onCreate either downloads at once when write permission is already
 * held, or asks for it and lets onRequestPermissionsResult download or give up. Every path ends in
 * finish(), and the file keeps downloading in the system service after the activity closes.
 */
package com.privelin.mpboard12thmodelpaper2019;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.List;

/**
 * Makes sure the app may write to shared storage, then saves the PDF named by the "pdfUrl" extra
 * to the public Downloads folder through DownloadManager.
 */
public class PermissionActivity
        extends AppCompatActivity
{
    /**
     * Passed to requestPermissions; the result handler never checks requestCode, so any result
     * reaching it is treated as this request.
     */
    private static final int STORAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults (an interrupted request) counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            Toast.makeText(this, R.string.permission_needed, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void download()
    {
        Uri uri = Uri.parse(getIntent().getStringExtra("pdfUrl"));
        // The subject's folder and the set's file, e.g. PHYSICS_SET1.PDF.
        List<String> path = uri.getPathSegments();
        // Needs at least two path segments, or get(-1) throws. getPathSegments decodes escapes, so
        // .../HOME%20SCIENCE/SET1.PDF gives "HOME SCIENCE_SET1.PDF".
        String fileName = path.get(path.size() - 2) + "_" + path.get(path.size() - 1);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Keeps the system notification visible after completion, so the user can open the saved
        // file from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);

        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
        // Closes right after enqueueing; DownloadManager owns the transfer from here.
        finish();
    }
}
