/*
 * Builds a banner ad view, adds it to the given layout and requests an ad. The loader also serves
 * as the ad's listener, and its callbacks print a line to standard output before passing on to the
 * superclass.
 */
package com.evnovo.slots.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdBannerLoader extends AdListener {
  
  /**
   * Static and public, and read only inside loadBanner, so any change must come before that call.
   */
  public static String adUnitId = "ca-app-pub-0000000000000000/0000000000"; 

  private Activity activity;
  private AdView adView;

  public AdBannerLoader(Activity activity) { this.activity = activity; }

  /**
   * Each call makes a new AdView and adds it to the layout, so two calls add two banners, and
   * adView then refers to the last one.
   */
  public final void loadBanner(RelativeLayout layout) {
    
	adView = new AdView(activity);
    adView.setAdUnitId(adUnitId);
    adView.setAdSize(AdSize.BANNER);
    // The listener is attached before the view is added and the ad is requested, so the callbacks
    // for this request reach this object.
    adView.setAdListener(this);
    
    layout.addView(adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    
    adView.loadAd(adRequest);
    
  }
  
  @Override
  public void onAdClosed() {
	System.out.println("ad loader onAdClosed");
    super.onAdClosed();
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode) {
	// The code compares errorCode against each constant in turn with no else, prints the name of
	// each one that matches, and then passes the code on to the superclass.
	if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR)  
		System.out.println("AdRequest.ERROR_CODE_INTERNAL_ERROR");
	if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST)
		System.out.println("AdRequest.ERROR_CODE_INVALID_REQUEST");
	if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR)
		System.out.println("AdRequest.ERROR_CODE_NETWORK_ERROR");
	if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
		System.out.println("AdRequest.ERROR_CODE_NO_FILL");
	if (errorCode == AdRequest.GENDER_FEMALE)
		System.out.println("AdRequest.GENDER_FEMALE");
	if (errorCode == AdRequest.GENDER_MALE)
		System.out.println("AdRequest.GENDER_MALE");
	if (errorCode == AdRequest.GENDER_UNKNOWN)
		System.out.println("AdRequest.GENDER_UNKNOWN");
    super.onAdFailedToLoad(errorCode);
  }
  
  /**
   * Adds nothing to the superclass behaviour.
   */
  @Override
  public void onAdLeftApplication() {
    super.onAdLeftApplication();
  }
  
  @Override
  public void onAdLoaded() {
	System.out.println("ad loader onAdLoaded");
    super.onAdLoaded();
  }
  
  @Override
  public void onAdOpened() {
	System.out.println("ad loader onAdOpened");
    super.onAdOpened();  	
  }
}
