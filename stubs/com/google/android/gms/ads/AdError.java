/*
 * Stand-in for the Google Mobile Ads SDK (not served here): the error that a load or show reports.
 */
package com.google.android.gms.ads;

/**
 * Holds no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
