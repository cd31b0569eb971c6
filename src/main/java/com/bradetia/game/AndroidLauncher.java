/*
 * Runs the Android activity that hosts the libGDX game view and serves as its AdsController, with
 * one bottom banner and one interstitial. onCreate starts loading the interstitial and sets it to
 * reload after each close. It then builds the game view and the banner and stacks both in a
 * RelativeLayout. The game calls the AdsController methods from its own thread, so each one hands
 * its view work to the UI thread through runOnUiThread.
 */
package com.bradetia.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements AdsController{
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private static final String Gecis = "ca-app-pub-0000000000000000/1111111111";


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Gecis);
		reklamiyukle();
		// Once the interstitial is closed, reklamiyukle asks for a new one, so a later showGecis
		// has an ad ready again.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				reklamiyukle();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

		});

		// The game object receives this activity as its AdsController, which lets BradeTia
		// toggle the banner from game code.
		View gameview= initializeForView(new BradeTia(this),config);
		setupAds();
		RelativeLayout layout = new RelativeLayout(this);
		// The game view fills the whole layout and the banner is drawn on top of it.
		layout.addView(gameview,RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);

		RelativeLayout.LayoutParams reklamparams = new
				RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the full-width banner to the bottom edge, over the game view.
		reklamparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(bannerAd,reklamparams);
		setContentView(layout);
	}
	/**
	 * Each call builds a new AdRequest and starts loading the interstitial again.
	 */
	public void reklamiyukle(){
		interstitialAd.loadAd(new AdRequest.Builder().build());
}

	public void setupAds(){
		bannerAd = new AdView(this);
		// The banner starts hidden and requests nothing until showBannerAd runs.
		bannerAd.setVisibility(View.INVISIBLE);
		bannerAd.setBackgroundColor(Color.BLACK);
		bannerAd.setAdUnitId(BANNER_AD_UNIT_ID);
		bannerAd.setAdSize(AdSize.SMART_BANNER);
	}




	@Override
	public void showBannerAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bannerAd.setVisibility(View.VISIBLE);
				// Each call to showBannerAd sends a new banner request, even if the banner is
				// already visible.
				bannerAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}



	@Override
	public void hideBannerAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bannerAd.setVisibility(View.INVISIBLE);
			}
		});

	}


	@Override
	public void showGecis() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no ad has finished loading, the call does nothing and nothing is kept for
				// later.
				if (interstitialAd.isLoaded()){
					interstitialAd.show();
				}

			}
		});
	}






}
