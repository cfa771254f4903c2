/*
 * Shows a grid of twelve monthly thumbnails, each decoded from an asset image by setImageinGrid
 * while the screen is created, and opens a larger view when one is tapped. The first thumbnail
 * opens YearlyPanchang on a bundled monthly HTML page; the other eleven open FullImageDisplay with
 * the same asset name their thumbnail was loaded from, passed under the "value" extra.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class MonthlyPanchnag extends Activity 
{
	/**
	 * One view per month: img1 shows m_01 through img12 showing m_12, matching the imgMonthOne to
	 * imgMonthTwelve layout IDs.
	 */
	ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monthly_panchang);

		img1 = findViewById(R.id.imgMonthOne);
		img2 = findViewById(R.id.imgMonthTwo);
		img3 = findViewById(R.id.imgMonthThree);
		img4 = findViewById(R.id.imgMonthFour);
		img5 = findViewById(R.id.imgMonthFive);
		img6 = findViewById(R.id.imgMonthSix);
		img7 = findViewById(R.id.imgMonthSeven);
		img8 = findViewById(R.id.imgMonthEight);
		img9 = findViewById(R.id.imgMonthNine);
		img10 = findViewById(R.id.imgMonthTen);
		img11 = findViewById(R.id.imgMonthEleven);
		img12 = findViewById(R.id.imgMonthTwelve);



		// Names follow m_MM_2015.jpg with a two-digit month, e.g. m_03_2015.jpg for img3; all
		// twelve are read and decoded in onCreate on the main thread, before the grid first
		// appears.
		setImageinGrid("m_01_2015.jpg",img1);
		setImageinGrid("m_02_2015.jpg",img2);
		setImageinGrid("m_03_2015.jpg",img3);
		setImageinGrid("m_04_2015.jpg",img4);
		setImageinGrid("m_05_2015.jpg",img5);
		setImageinGrid("m_06_2015.jpg",img6);
		setImageinGrid("m_07_2015.jpg",img7);
		setImageinGrid("m_08_2015.jpg",img8);
		setImageinGrid("m_09_2015.jpg",img9);
		setImageinGrid("m_10_2015.jpg",img10);
		setImageinGrid("m_11_2015.jpg",img11);
		setImageinGrid("m_12_2015.jpg",img12);

		// This thumbnail opens YearlyPanchang with a file URL into assets/monthly/ instead of
		// FullImageDisplay, so its target is an HTML page, not m_01_2015.jpg.
		img1.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, YearlyPanchang.class);
				intent.putExtra("value", "file:///android_asset/monthly/home.html");
				startActivity(intent);
			}
		});

		img2.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				// From here on the extra is a bare asset name, not a URL, because FullImageDisplay
				// passes it straight to the asset manager's open; it must match the thumbnail's
				// name above or that open fails.
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_02_2015.jpg");
				startActivity(intent);
			}
		});
		img3.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_03_2015.jpg");
				startActivity(intent);
			}
		});
		img4.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_04_2015.jpg");
				startActivity(intent);
			}
		});

		img5.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_05_2015.jpg");
				startActivity(intent);
			}
		});
		img6.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_06_2015.jpg");
				startActivity(intent);
			}
		});
		img7.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_07_2015.jpg");
				startActivity(intent);
			}
		});
		img8.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_08_2015.jpg");
				startActivity(intent);
			}
		});
		img9.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_09_2015.jpg");
				startActivity(intent);
			}
		});
		img10.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_10_2015.jpg");
				startActivity(intent);
			}
		});
		img11.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_11_2015.jpg");
				startActivity(intent);
			}
		});
		img12.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MonthlyPanchnag.this, FullImageDisplay.class);
				intent.putExtra("value", "m_12_2015.jpg");
				startActivity(intent);
			}
		});
	}
	 /**
	  * Loads one asset image into one view: opens the named file from the assets root, decodes the
	  * whole stream into a Drawable and sets it. If the file can't be opened, the IOException is
	  * caught and the view keeps whatever the layout gave it, while its click listener is still
	  * attached.
	  */
	 public void setImageinGrid(String fileName,ImageView imageView)
	    {
		 	 try 
			 {
		         // get input stream
		         InputStream ims = this.getAssets().open(fileName);
		         // load image as Drawable
		         Drawable d = Drawable.createFromStream(ims, null);
		         // The Drawable already holds the decoded image, so the stream can be closed
		         // before the view is updated.
		         ims.close();
		         // set image to ImageView
		         imageView.setImageDrawable(d);
		     }
		     catch(IOException ex) 
		     {
		     }
	    }
}
