/*
 * Shows a home menu of seven market-site buttons and opens the chosen site in a separate screen.
 * onCreate starts the StartApp and Parse SDKs, inflates the layout and routes every button to one
 * onClick handler. Each click first checks for an active network. If there is one, the handler
 * stores the site address in the static mURL and starts a viewer activity with a display "name"
 * extra; otherwise it shows a toast. The ad object is told about back, resume and pause so it
 * follows the activity's lifecycle.
 */
package com.stock.bselivemarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.parse.ParseAnalytics;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity implements View.OnClickListener {

	Button btnBSE, btnNSE, btnMCX, btnEconomicTimes, btnMoneycontrol,
			btnAngelBroking, btnRediffMoney;
	/**
	 * Static, so any class in the app can read it. onClick writes the chosen address here rather
	 * than into the Intent, so it holds the last site picked and stays "" until a click finds a
	 * network.
	 */
	public static String mURL = "";
	

    /**
     * Created in onCreate. The lifecycle overrides below dereference it, and onCreate always runs
     * before onResume.
     */
    private StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    // The SDK is initialised before the StartAppAd below is constructed, with fixed targeting
	    // preferences of age 25 and male gender.
	    StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(25).setGender(
                SDKAdPreferences.Gender.MALE));
		
		
		// This must come before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		startAppAd = new StartAppAd(this);

		ParseAnalytics.trackAppOpenedInBackground(getIntent());

		btnBSE = (Button) findViewById(R.id.btnBSE);
		btnNSE = (Button) findViewById(R.id.btnNSE);
		btnMCX = (Button) findViewById(R.id.btnMCX);
		btnEconomicTimes = (Button) findViewById(R.id.btnEconomicTimes);
		btnMoneycontrol = (Button) findViewById(R.id.btnMoneycontrol);
		btnAngelBroking = (Button) findViewById(R.id.btnAngelBroking);
		btnRediffMoney = (Button) findViewById(R.id.btnRediffMoney);

		// All seven buttons share this one listener, and onClick tells them apart by view id.
		btnBSE.setOnClickListener(this);
		btnNSE.setOnClickListener(this);
		btnMCX.setOnClickListener(this);
		btnEconomicTimes.setOnClickListener(this);
		btnMoneycontrol.setOnClickListener(this);
		btnAngelBroking.setOnClickListener(this);
		btnRediffMoney.setOnClickListener(this);
	}
	
	   @Override 
	    public void onBackPressed() {
	        // The ad gets the back event first; the default handling then finishes the activity.
	        startAppAd.onBackPressed(); 
	        super.onBackPressed(); 
	    } 
	   
	   
	    @Override
	    protected void onResume() {
	        super.onResume();
	        startAppAd.onResume();
	    }
	    
	   

		@Override
	    protected void onPause() {
	        super.onPause();
	        startAppAd.onPause();
	    }
	   

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBSE:
			// Every case follows this pattern. With a network, mURL is set and then the viewer
			// starts. Without one, only a toast appears and mURL keeps its previous value.
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://m.bseindia.com/";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "BSE India");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnNSE:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://www.nseindia.com/wap/index.jsp";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "NSE India");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnMCX:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://m.mcxindia.com/";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "MCX India");
				
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnEconomicTimes:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://economictimes.indiatimes.com/";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "The Economic Times");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnRediffMoney:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://m.money.rediff.com/mobile";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "Rediff Money");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnAngelBroking:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://m.angelbroking.com";
				Intent in = new Intent(MainActivity.this, VIewPageActivity.class);
				in.putExtra("name", "Angel Broking");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnMoneycontrol:
			if (isNetworkAvailable(MainActivity.this)) {
				mURL = "http://m.moneycontrol.com/";
				// Moneycontrol is the only button that opens MoneyControlWebview instead of
				// VIewPageActivity.
				Intent in = new Intent(MainActivity.this, MoneyControlWebview.class);
				in.putExtra("name", "Money Control");
				startActivity(in);
			} else {
				Toast.makeText(MainActivity.this,
						"Internet not Working. Please Check your internet connectivity.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true exactly when getActiveNetworkInfo gives a non-null NetworkInfo, and false when
	 * no network is active. It is static so it can be called with any Context.
	 */
	public static boolean isNetworkAvailable(final Context con) {
		ConnectivityManager connectivityManager = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

}
