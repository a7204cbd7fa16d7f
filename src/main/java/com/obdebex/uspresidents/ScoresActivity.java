/*
 * Lists saved scores in a table. It adds a header row, then one row for each string from
 * getScores, split on "_" into a score column and a date-time column. The database is opened and
 * closed inside init. Any exception while reading or building rows shows a toast instead, and the
 * rows already added stay. A banner ad is then added below.
 */
package com.obdebex.uspresidents;

import android.app.Activity;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class ScoresActivity extends Activity {
	Databases dbHelper;
	Databases database;
	AdView adView;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scores);
		init();
		final LinearLayout adContainer = findViewById(R.id.adsContainer);
		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);

		// Initiate a generic request to load it with an ad
		final AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}
	/**
	 * Must run after setContentView, since it looks up table_main; createDataBase precedes
	 * openDataBase for the same reason as in QuestionsAct.
	 */
	public void init() {
		dbHelper = new Databases(this);
		try {
			dbHelper.createDataBase();
		} catch (final IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			dbHelper.openDataBase();
		} catch (final SQLException e) {

			throw e;
		}
		final TableLayout table = findViewById(R.id.table_main);
		final TableRow tbrow0 = new TableRow(this);
		final TextView tv1 = new TextView(this);
		tv1.setText(" Scores ");
		tv1.setTextColor(Color.WHITE);
		tbrow0.addView(tv1);
		final TextView tv2 = new TextView(this);
		tv2.setText(" Date-Time ");
		tv2.setTextColor(Color.WHITE);
		tbrow0.addView(tv2);
		table.addView(tbrow0);
		try {

			final String[] scores = dbHelper.getScores();
			// An empty result adds no rows and shows no toast, leaving only the header.
			if (scores.length > 0) {

				for (int i = 0; i < scores.length; i++) {
					final String datscores = scores[i];
					Log.d("scores", datscores);
					// Each entry needs a "_" separator; without one, sc[1] throws and the catch
					// below shows the toast.
					final String[] sc = datscores.split("_");
					final TableRow tbrow = new TableRow(this);
					final TextView t2v = new TextView(this);
					t2v.setText("" + sc[0]);
					t2v.setTextColor(Color.WHITE);
					t2v.setGravity(Gravity.CENTER);
					tbrow.addView(t2v);
					final TextView t3v = new TextView(this);
					t3v.setText("" + sc[1]);
					t3v.setTextColor(Color.WHITE);
					t3v.setGravity(Gravity.CENTER);
					tbrow.addView(t3v);

					table.addView(tbrow);
				}
			}
		} catch (final Exception e) {
			Toast.makeText(this,
					"No scores at the moment. Kindly keep playing to get scores",
					Toast.LENGTH_LONG).show();
		}
		// Runs after the try, so the database is closed whether rows were built or the toast was
		// shown.
		dbHelper.close();
	}
}
