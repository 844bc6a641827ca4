/*
 * Downloads an image on a new background thread and shows it in an ImageView by posting back to
 * the main thread, since views may only be touched there. Failures are only logged, and the view
 * is left unchanged.
 */
package com.stock.bselivemarket.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	private final Handler mainHandler;

	public ImageLoader(Context context) {
		// Bound to the main looper so that posted work runs on the UI thread, whichever thread
		// builds this loader.
		mainHandler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					// decodeStream returns null for data it cannot decode, and null then clears
					// the view.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					Log.d("ImageLoader", "Could not load " + url + ": " + e.getMessage());
				}
			}
		}).start();
	}
}
