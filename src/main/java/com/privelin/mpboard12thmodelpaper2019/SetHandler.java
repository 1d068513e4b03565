/*
 * Shows up to four model-paper set buttons for one subject and opens a PDF URL when one is tapped.
 * A banner ad and an interstitial ad load alongside. onCreate reads the "subject" key from the
 * launching Intent and maps it to a subjectType, then calls setupButtons. setupButtons uses that
 * type to hide the buttons a subject does not need, fill the pdfUrl fields and attach click
 * listeners. Each listener starts PermissionActivity and passes the URL under the "pdfUrl" extra.
 * The button, URL, subject and subjectType fields are the state shared between onCreate,
 * setupButtons and the listeners.
 */
package com.privelin.mpboard12thmodelpaper2019;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SetHandler
        extends AppCompatActivity
{
    /**
     * Bound from the layout in onCreate; setupButtons gives a listener only to the buttons it
     * leaves visible, so a hidden button never opens anything.
     */
    private Button set1Button;
    private Button set2Button;
    private Button set3Button;
    private Button set4Button;

    /**
     * setupButtons fills these for the chosen subject. The two- and three-set branches set only
     * the URLs whose buttons stay visible. The listeners read these fields when tapped, not when
     * attached.
     */
    private String pdfUrl1, pdfUrl2, pdfUrl3, pdfUrl4;
    /**
     * Created and loaded in onCreate; its listener decides whether it is shown once it loads.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Key taken from the launching Intent; it chooses both subjectType and the URL group inside
     * setupButtons.
     */
    private String subject;
    /**
     * Assigned once in onCreate before setupButtons runs; onCreate only ever gives it 1, 2, 3 or
     * 4.
     */
    private int subjectType;

    /**
     * Needs the buttons, subject and subjectType already assigned, because every branch
     * dereferences them. Example: subject "socio" gives subjectType 2. Set3 and set4 are hidden,
     * pdfUrl1 and pdfUrl2 get the SOCIOLOGY set URLs, and set1 and set2 open them.
     */
    private void setupButtons()
    {
            // Types 1, 2 and 3 get their own branches. Every other value, 4 included, falls
            // through to the four-set branch at the bottom.
            if (subjectType == 2) {
                /*
             if subjectType is 2 then subject is one of [socio,homesci,bizstudy,bka]
              */
                set3Button.setVisibility(View.GONE);
                // Neither hidden button gets a listener in this branch, so pdfUrl3 and pdfUrl4
                // stay untouched.
                set4Button.setVisibility(View.GONE);

                if (subject.equals("socio")) {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/SOCIOLOGY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/SOCIOLOGY/SET2.PDF";
                } else if (subject.equals("homesci")) {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/HOME%20SCIENCE/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/HOME%20SCIENCE/SET2.PDF";
                } else if (subject.equals("bizstudy")) {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/BUSINESS%20STUDIES/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/BUSINESS%20STUDIES/SET2.PDF";
                } else {
                    // Reached by any type-2 key other than the three tested above; onCreate sends
                    // only bka here.
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/BOOKKEEPING&ACCOUNTANCY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/BOOKKEEPING&ACCOUNTANCY/SET2.PDF";
                }

                // The receiving activity must read the same "pdfUrl" extra key that every listener
                // in this method uses.
                set1Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The anonymous listener reaches pdfUrl1 through SetHandler.this. The
                        // Intent therefore carries whatever the field holds at the moment of the
                        // tap.
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl1);
                        startActivity(intent);
                    }
                });
                set2Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl2);
                        startActivity(intent);
                    }

                });

            } else if (subjectType == 3) {
            /*
             if subjectType is 3 then subject is one of [especial,egeneral,bizeco]
              */
                set4Button.setVisibility(View.GONE);

                // Example: "egeneral" gives subjectType 3. Set4 is hidden, the three ENGLISH-GEN
                // URLs are stored, and set1 to set3 each open one of them.
                if (subject.equals("especial")) {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-SPL/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-SPL/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-SPL/SET3.PDF";
                } else if (subject.equals("egeneral")) {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-GEN/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-GEN/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/ENGLISH-GEN/SET3.PDF";
                } else {
                    // Any type-3 key other than especial and egeneral lands here; onCreate sends
                    // only bizeco.
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/BUSINESS%20ECONOMICS/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/BUSINESS%20ECONOMICS/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/BUSINESS%20ECONOMICS/SET3.PDF";
                }

                set1Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl1);
                        startActivity(intent);
                    }

                });
                set2Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl2);
                        startActivity(intent);
                    }

                });
                // Set3 gets a listener only in this branch and the four-set branch below.
                set3Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl3);
                        startActivity(intent);
                    }

                });
        } else if (subjectType == 1) {
                // No set of this subject has a URL here, so no button is offered.
                set1Button.setVisibility(View.GONE);
                set2Button.setVisibility(View.GONE);
                set3Button.setVisibility(View.GONE);
                set4Button.setVisibility(View.GONE);
        }else {
                // Each key listed in this chain fills all four URL fields from one folder, SET1 to
                // SET4 in button order.
                if (subject.equals("hspecial"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/HINDI-SPL/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/HINDI-SPL/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/HINDI-SPL/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/HINDI-SPL/SET4.PDF";
                }else if (subject.equals("hgeneral"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/HINDI-GEN/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/HINDI-GEN/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/HINDI-GEN/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/HINDI-GEN/SET4.PDF";
                }else if (subject.equals("history"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/HISTORY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/HISTORY/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/HISTORY/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/HISTORY/SET4.PDF";
                }else if (subject.equals("geo"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/GEOGRAPHY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/GEOGRAPHY/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/GEOGRAPHY/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/GEOGRAPHY/SET4.PDF";
                }else if (subject.equals("polsci"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/POLITICAL%20SCIENCE/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/POLITICAL%20SCIENCE/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/POLITICAL%20SCIENCE/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/POLITICAL%20SCIENCE/SET4.PDF";
                }else if (subject.equals("economy"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/ECONOMICS/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/ECONOMICS/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/ECONOMICS/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/ECONOMICS/SET4.PDF";
                }else if (subject.equals("phy"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/PHYSICS/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/PHYSICS/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/PHYSICS/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/PHYSICS/SET4.PDF";
                }else if (subject.equals("math"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/MATHEMATICS/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/MATHEMATICS/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/MATHEMATICS/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/MATHEMATICS/SET4.PDF";
                }else if (subject.equals("chem"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/CHEMISTRY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/CHEMISTRY/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/CHEMISTRY/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/CHEMISTRY/SET4.PDF";
                }else if (subject.equals("bio"))
                {
                    pdfUrl1 = "http://mpbse.nic.in/2013-14/12TH/BIOLOGY/SET1.PDF";
                    pdfUrl2 = "http://mpbse.nic.in/2013-14/12TH/BIOLOGY/SET2.PDF";
                    pdfUrl3 = "http://mpbse.nic.in/2013-14/12TH/BIOLOGY/SET3.PDF";
                    pdfUrl4 = "http://mpbse.nic.in/2013-14/12TH/BIOLOGY/SET4.PDF";
                }

                // No button is hidden in this branch, so all four stay visible and each gets its
                // own listener.
                set1Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl1);
                        startActivity(intent);
                    }

                });
                set2Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl2);
                        startActivity(intent);
                    }
                });

                set3Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl3);
                        startActivity(intent);
                    }
                });
                set4Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(SetHandler.this, PermissionActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl4);
                        startActivity(intent);
                    }

                });
        }
    }

    /**
     * The order of steps matters. The layout is inflated before any view lookup. The subject is
     * read and classified before setupButtons, which needs both the buttons and subjectType.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The findViewById calls below return views from this layout, so it has to be set first.
        setContentView(R.layout.activity_set_handler);

            interstitialAd = new InterstitialAd(this);
            // The ad unit id comes from a string resource, so it can change without touching this
            // code.
            interstitialAd.setAdUnitId(getResources().getString(R.string.main_activity_interstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached right after loadAd is called. It has to be in place before
        // loading finishes for the conditional show to run.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded()
            {
                // Shows only when MainActivity's static clickCount is a multiple of 3. Counts 0, 3
                // and 6 show the ad, while 1, 2, 4 and 5 let it load without being shown.
                if (MainActivity.clickCount % 3 == 0) {
                    interstitialAd.show();
                }

            }
        });

            // The banner loads on its own request, separately from the interstitial.
            bannerAd = findViewById(R.id.set_handler_banner);
            bannerAd.loadAd(new AdRequest.Builder().build());

            // All four buttons are looked up, even when the subject will hide some of them later.
            set1Button = findViewById(R.id.set1);
            set2Button = findViewById(R.id.set2);
            set3Button = findViewById(R.id.set3);
            set4Button = findViewById(R.id.set4);

            // getStringExtra returns null when the Intent has no "subject" extra. The equals calls
            // below need a non-null value here.
            subject = getIntent().getStringExtra("subject");

            // Maps the subject key to the number of sets it has. 3 means three sets and 2 means
            // two. 1 (infoprac) has no set URL, so setupButtons hides every button. Every other
            // key gets a type that setupButtons treats as four sets.
            if (subject.equals("especial") || subject.equals("egeneral") || subject.equals("bizeco"))

                subjectType = 3;

            else if (subject.equals("infoprac") )
                subjectType = 1;
            else if (subject.equals("socio") || subject.equals("homesci") || subject.equals("bizstudy") || subject.equals("bka") )
                //bka = bookkeeping & accountancy
                subjectType = 2;
            else
                subjectType = 4;

            // Runs last, so that subjectType and the button fields are all assigned before any
            // branch reads them.
            setupButtons();
    }
}
