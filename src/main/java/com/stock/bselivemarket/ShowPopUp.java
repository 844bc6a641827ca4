/*
 * Displays a push message as a dialog-style screen. onCreate reads the "msg" extra as a JSON
 * object, shows its msg text, and loads img_url through ImageLoader only when that value is
 * present. OK closes the screen and, if a url was supplied, opens it in a browser; Cancel just
 * closes it.
 */
package com.stock.bselivemarket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.stock.bselivemarket.Utils.ImageLoader;

import org.json.JSONObject;

public class ShowPopUp extends Activity implements View.OnClickListener{
	
	boolean click = true;
	
    Button ok,cancel;
    TextView durationTitle;
    ImageView imgImage;
    public ImageLoader imageLoader; 
  
    /**
     * These stay "" unless the JSON provides values. optString yields "" for absent keys, and the
     * checks below rely on that.
     */
    String jsonString ="", strText = "", strURL = "", strImgURL = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Market Watch");
        setContentView(R.layout.popupdialog);    
        
        durationTitle = (TextView)findViewById (R.id.durationTitle);
        imgImage = (ImageView)findViewById (R.id.imgImage);
        // The image stays hidden until a non-empty img_url is found, so text-only messages show no
        // image area.
        imgImage.setVisibility(View.GONE);
        imageLoader=new ImageLoader(this);
        ok = (Button)findViewById(R.id.popOkB);
        ok.setOnClickListener(this);
        cancel = (Button)findViewById(R.id.popCancelB);
        cancel.setOnClickListener(this);
        
        // Any failure, including a missing extra or invalid JSON, is caught and ignored, leaving
        // the title empty and the image hidden.
        try
        {
        	jsonString = getIntent().getExtras().getString("msg");
	        if(jsonString != null && !jsonString.equalsIgnoreCase(""))
	        {
		        JSONObject JOBJ = new JSONObject(jsonString);
		        strText   = JOBJ.optString("msg");
		        strURL   = JOBJ.optString("url");
		        
		        strImgURL   = JOBJ.optString("img_url");
		        if(!strImgURL.equalsIgnoreCase(""))
		        {
		        	imgImage.setVisibility(View.VISIBLE);
		        	 imageLoader.DisplayImage(strImgURL, imgImage);
		        }
		         durationTitle.setText(strText);
	        }
        }catch (Exception e) {
		}
        
        
        
    }
   

	

	@Override
	public void onClick(View v) {
		
		if (v == cancel) {
			finish();
		}
		if (v == ok) {
			// finish() only schedules the close, so the browser intent below still launches. With
			// an empty url, OK behaves like Cancel.
			finish();
			if (!strURL.equalsIgnoreCase("")) {
				System.out.println("My URL : " + strURL);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setData(Uri.parse(strURL));
				startActivity(i);
			}
		}
		
	}
	

	
	
}
