/*
 * Stand-in for the Google Mobile Ads SDK (not served here): the banner type that screens hold and
 * never show.
 */
package com.google.android.gms.ads;

/**
 * This is not a View, unlike the SDK's AdView.
 */
public class AdView {
}
