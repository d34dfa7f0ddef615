// Stand-in for Google Mobile Ads' old UnifiedNativeAd: only named as a list element type; no ad
// of this kind is ever made here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
