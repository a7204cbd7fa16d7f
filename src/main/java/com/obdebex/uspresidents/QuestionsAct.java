/*
 * Shows one quiz question per activity instance. onCreate opens the bundled database, takes the
 * next question from the Player held by MainsApplication, shows it with a running score and a
 * banner ad, then closes the database. The next button scores the checked option. After that the
 * activity either saves the final score and moves to FinalActivity, or restarts itself after a
 * delay so the new instance shows the following question. The home and results buttons save the
 * partial score before leaving.
 */
package com.obdebex.uspresidents;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class QuestionsAct extends Activity implements View.OnClickListener {
	private Player currentGame;
	private Question currentQ;
	Databases database;
	TextView option1, option2, option3;
	AdView adView;
	Handler mHandler = new Handler();
	View.OnClickListener mStartListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			mHandler.postDelayed(mLaunchTask, 100);
		}
	};
	private Runnable mLaunchTask = new Runnable() {
		@Override
		public void run() {
			final Intent i = new Intent(getApplicationContext(),
					QuestionsAct.class);
			startActivity(i);
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		// Drops any pending delayed restart so a destroyed instance cannot still launch the next
		// question.
		mHandler.removeCallbacksAndMessages(null);
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		database = new Databases(this);
		try {
			// createDataBase must run before openDataBase; an IOException here ends the activity
			// with an Error rather than continuing without data.
			database.createDataBase();
		} catch (final IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			database.openDataBase();
		} catch (final SQLException sqle) {
			throw sqle;
		}
		setContentView(R.layout.question);
		// The Player must already be stored on MainsApplication before this activity starts, or
		// the next line fails.
		currentGame = ((MainsApplication) getApplication()).getCurrentGame();
		currentQ = currentGame.getNextQuestion();
		// Subtracts the question now on screen, which is not yet answered; for example, round 4
		// with 2 right shows "2/3".
		final int rnds = currentGame.getRound() - 1;
		final String sc = currentGame.getRight() + "/" + rnds;
		final String result = "Level: " + currentQ.getRating()
				+ " Current scores: " + sc;
		final TextView results = findViewById(R.id.endgameResult);
		results.setText(result);
		final Button nextBtn = findViewById(R.id.nextBtn);

		nextBtn.setOnClickListener(this);
		final Button homeBtn = findViewById(R.id.homeBtn);
		homeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final int rnds = currentGame.getRound() - 1;
				// With no answered rounds nothing is saved, which also keeps the percentage below
				// from dividing by zero.
				if (rnds != 0) {
					final String sc = currentGame.getRight() + "/" + rnds;
					// The multiply happens in int, then divides as double; 2 right of 3 gives
					// 66.666…, stored as 66.67.
					final Double dbscore = (double) (currentGame.getRight() * 100) / rnds;
					database.insertScore(sc, round(dbscore, 2));
					Log.d("Percentage score", String.valueOf(dbscore));
				}

				final Intent homes = new Intent(QuestionsAct.this,
						HomeActivity.class);
				startActivity(homes);
				finish();
			}
		});
		final Button btnResult = findViewById(R.id.btnResults);
		btnResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int rnds = currentGame.getRound() - 1;
				if (rnds != 0) {
					final String sc = currentGame.getRight() + "/" + rnds;
					final Double dbscore = (double) (currentGame.getRight() * 100) / rnds;
					database.insertScore(sc, round(dbscore, 2));
					Log.d("Percentage score", String.valueOf(dbscore));
				}

				final Intent i = new Intent(QuestionsAct.this, ScoresActivity.class);
				startActivity(i);
				finish();

			}

		});
		// Runs after setContentView and after currentQ is set, because it reads both the question
		// and the answer views.
		setQuestions();
		final LinearLayout adContainer = findViewById(R.id.adsContainer);
		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		// Initiate a generic request to load it with an ad
		final AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		database.close();
	}

	/**
	 * Expects at least three options from the question; each is capitalised, and the question gets
	 * a trailing question mark.
	 */
	private void setQuestions() {
		final String question = Utility.capitalise(currentQ.getQuestion())
				+ "?";
		final TextView qText = findViewById(R.id.question);
		qText.setText(question);
		final List<String> answers = currentQ.getQuestionOptions();
		option1 = findViewById(R.id.answer1);
		option1.setText(Utility.capitalise(answers.get(0)));
		option2 = findViewById(R.id.answer2);
		option2.setText(Utility.capitalise(answers.get(1)));
		option3 = findViewById(R.id.answer3);
		option3.setText(Utility.capitalise(answers.get(2)));
	}

	@Override
	public void onClick(final View v) {
		// If no option is checked, nothing happens and the listener stays, so the user can pick
		// and tap again.
		if (checkAnswer()) {
			// Unhooks the button so a second tap cannot score the same question twice.
			v.setOnClickListener(null);
			if (currentGame.isGameOver()) {
				database = new Databases(this);
				try {
					database.createDataBase();
				} catch (final IOException e) {
					throw new Error("Unable to create database");
				}
				try {
					database.openDataBase();
				} catch (final SQLException sqle) {
					throw sqle;
				}
				// Uses the full round count here because the last question has just been answered;
				// 7 right in 10 gives "7/10" and 70.0.
				final int rnds = currentGame.getRound();
				final String sc = currentGame.getRight() + "/" + rnds;
				final Double dbscore = (double) (currentGame.getRight() * 100) / rnds;
				database.insertScore(sc, round(dbscore, 2));
				database.close();
				final Intent i = new Intent(this, FinalActivity.class);
				startActivity(i);
				finish();
			} else {

				// The 2.5 second delay keeps the green highlight visible before a fresh instance
				// loads the next question from the shared Player.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						final Intent i = new Intent(QuestionsAct.this,
								QuestionsAct.class);
						startActivity(i);
						finish();
					}
				}, 2500); // the time 1000 = 1 second

			}
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean retVal = true;
		switch (keyCode) {
		// Consumes the back key, so back does nothing during a question; other keys get the
		// default handling.
		case KeyEvent.KEYCODE_BACK:
			retVal = true;
			break;
		default:
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}

	private boolean checkAnswer() {
		final String answer = getSelectedAnswer();
		if (answer == null) {

			return false;
		}
		// The comparison ignores case, so the capitalised text shown on screen still matches the
		// stored answer.
		if (currentQ.getAnswer().equalsIgnoreCase(answer)) {
			currentGame.incrementRightAnswers();
		} else {
			currentGame.incrementWrongAnswers();
		}
		// Highlights the correct option, checking options one, two and three in that order,
		// whichever one the user picked.
		if ((option1.getText().toString()).equalsIgnoreCase(currentQ.getAnswer())) {
			option1.setBackgroundColor(Color.GREEN);
		} else if ((option2.getText().toString()).equalsIgnoreCase(currentQ
				.getAnswer())) {
			option2.setBackgroundColor(Color.GREEN);
		} else if ((option3.getText().toString()).equalsIgnoreCase(currentQ
				.getAnswer())) {
			option3.setBackgroundColor(Color.GREEN);
		}
		return true;
	}

	/**
	 * The answer ids are radio buttons; the first checked one wins, and null means no selection.
	 */
	private String getSelectedAnswer() {
		final RadioButton c1 = findViewById(R.id.answer1);
		final RadioButton c2 = findViewById(R.id.answer2);
		final RadioButton c3 = findViewById(R.id.answer3);
		return c1.isChecked() ? c1.getText().toString() : c2.isChecked() ? c2
				.getText().toString() : c3.isChecked() ? c3.getText()
				.toString() : null;
	}

	public static double round(final double value, final int places) {
		if (places < 0) {
			throw new IllegalArgumentException();
		}

		// BigDecimal(double) keeps the exact binary value, then HALF_UP rounds it to the requested
		// places; a negative places value is rejected above.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}
}
