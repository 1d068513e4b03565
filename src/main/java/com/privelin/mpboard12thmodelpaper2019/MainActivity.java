/*
 * Shows the subject names from one string array and, on a tap, launches SetHandler with the key at
 * the same position in a second array. The two arrays line up by index, so reordering one without
 * the other sends the wrong key.
 */
package com.privelin.mpboard12thmodelpaper2019;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher screen listing the subjects. Tapping one opens SetHandler with the subject's key
 * under "subject".
 */
public class MainActivity
        extends AppCompatActivity
{
    // How many subjects have been opened; SetHandler shows its interstitial on every third.
    public static int clickCount;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Must be at least as long as subject_names, or tapping a late row throws
        // ArrayIndexOutOfBoundsException at subjectKeys[position].
        final String[] subjectKeys = getResources().getStringArray(R.array.subject_keys);
        ListView subjectList = findViewById(R.id.subject_list);
        subjectList.setAdapter(ArrayAdapter.createFromResource(this, R.array.subject_names,
                android.R.layout.simple_list_item_1));
        subjectList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Static, so the count lasts as long as the process and is raised before
                // SetHandler starts and reads it.
                clickCount++;
                Intent intent = new Intent(MainActivity.this, SetHandler.class);
                intent.putExtra("subject", subjectKeys[position]);
                startActivity(intent);
            }
        });
    }
}
