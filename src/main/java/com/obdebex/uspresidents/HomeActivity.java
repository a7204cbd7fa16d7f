/*
 * Builds the launcher's three buttons in code and gives each a Constants code as its view id, so
 * one click handler can switch on the id. Play reads the saved difficulty and round count, fills
 * the question table if it is empty, and draws that many questions of that difficulty into a new
 * Player. It stores that Player on the application and then opens the question screen. Rules and
 * Settings only open their screens.
 */
package com.obdebex.uspresidents;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * The launcher: Play, Rules and Settings buttons, whose ids are the codes in Constants.
 */
public class HomeActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		addButton(layout, "Play", Constants.PLAYBUTTON);
		addButton(layout, "Rules", Constants.RULESBUTTON);
		addButton(layout, "Settings", Constants.SETTINGSBUTTON);
		setContentView(layout);
	}

	/**
	 * The id set here is what onClick switches on, so the three codes have to differ for the
	 * switch to compile.
	 */
	private void addButton(final LinearLayout layout, final String text, final int id) {
		final Button button = new Button(this);
		button.setText(text);
		button.setId(id);
		button.setOnClickListener(this);
		layout.addView(button);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case Constants.PLAYBUTTON:
			final SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
			final int difficulty = settings.getInt(Constants.DIFFICULTY, Constants.DEFAULT_DIFFICULTY);
			final Databases database = new Databases(this);
			try {
				database.createDataBase();
			} catch (final IOException e) {
				// A missing or unreadable asset file stops the app here instead of starting a game
				// with no questions.
				throw new Error("Unable to create database");
			}
			// The round count is only a LIMIT, and Player counts rounds by list size, so if fewer
			// questions of that difficulty are stored, the game simply has fewer rounds.
			final Player game = new Player(database.getQuestionSet(difficulty,
					settings.getInt(Constants.NUM_ROUNDS, Constants.DEFAULT_NUM_ROUNDS)), difficulty);
			// The rows are already copied into Question objects, so closing the helper does not
			// affect the game.
			database.close();
			((MainsApplication) getApplication()).setCurrentGame(game);
			startActivity(new Intent(this, QuestionsAct.class));
			break;
		case Constants.RULESBUTTON:
			startActivity(new Intent(this, PresidentsActivity.class));
			break;
		case Constants.SETTINGSBUTTON:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		}
	}
}
