/*
 * Shows one image full screen: the caller puts an asset file name under the "value" extra, and
 * onCreate opens that file from the app's assets, decodes it into a Drawable and puts it in the
 * layout's ImageView.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class FullImageDisplay extends Activity 
{
	ImageView imgFullImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_imag_display);
		
		imgFullImage = findViewById(R.id.imageFull);
		// Name relative to the assets root, e.g. "m_03_2015.jpg", not a file URL.
		String fileName = getIntent().getStringExtra("value");
		
		 try 
		 {
	         // get input stream
			 	
	         InputStream ims = this.getAssets().open(fileName);
	         // load image as Drawable
	         Drawable d = Drawable.createFromStream(ims, null);
	         ims.close();
	         // set image to ImageView
	         imgFullImage.setImageDrawable(d);
	     }
	     catch(IOException ex) 
	     {
	     }
	}
}
