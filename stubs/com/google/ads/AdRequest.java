/*
 * Stand-in for the ad service's ad request. It carries nothing: the stand-in AdView fetches no ad.
 */
package com.google.ads;

public class AdRequest {
}
