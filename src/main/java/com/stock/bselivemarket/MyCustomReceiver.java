/*
 * Handles push broadcasts. For the UPDATE_STATUS action, it parses the com.parse.Data extra as
 * JSON and opens ShowPopUp, passing that JSON on as the "msg" extra. For the push-open action, it
 * records an app open with Parse analytics. Malformed JSON is logged and dropped.
 */
package com.stock.bselivemarket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.parse.ParseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomReceiver extends BroadcastReceiver {
  
   private static final String TAG = "MyCustomReceiver";
   
   @Override
   public void onReceive(Context context, Intent intent) {
       try {
           if (intent == null) {
               Log.d(TAG, "Receiver intent null");
           } else {
               String action = intent.getAction();
               Log.d(TAG, "got action " + action);
               if (action.equals("com.stock.bselivemarket.UPDATE_STATUS")) {
                   String channel = intent.getExtras().getString("com.parse.Channel");
                   // A JSONException here skips the popup and goes to the catch at the end, which
                   // only logs it.
                   JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
                   Log.d(TAG, "got action " + action + " on channel " + channel + " with:");
                   
                   if(json != null)
                   {
                	   Intent pupInt = new Intent(context, ShowPopUp.class);
                	   // A receiver's Context is not an Activity, so starting an activity from it
                	   // needs a new task.
                	   pupInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       pupInt.putExtra("msg", json.toString());
 	                   context.getApplicationContext().startActivity(pupInt);
                   }
                   
               }
               if (action.equals("com.parse.push.intent.OPEN")) {
                   ParseAnalytics.trackAppOpened(intent);
               }
           }
       } catch (JSONException e) {
           Log.d(TAG, "JSONException: " + e.getMessage());
       }
   }

}
