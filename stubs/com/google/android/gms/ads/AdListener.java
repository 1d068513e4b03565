// Stand-in for the Google Mobile Ads SDK's AdListener: a() is the "ad loaded" callback.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void a()
    {
    }
}
