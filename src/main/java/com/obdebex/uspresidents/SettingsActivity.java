/*
 * Shows the saved difficulty and round count as checked radio buttons and writes the checked
 * choices back on Save. The stored value comes from each button's position p in its group:
 * difficulty p+1 and (p+1)*5 rounds.
 */
package com.obdebex.uspresidents;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Difficulty 1 to 3 and 5 or 10 rounds, in that order in the layout's two groups, saved for Play.
 */
public class SettingsActivity extends Activity implements View.OnClickListener {
	private RadioGroup difficulty;
	private RadioGroup rounds;
	private SharedPreferences settings;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		difficulty = findViewById(R.id.difficulty);
		rounds = findViewById(R.id.rounds);
		// This is the same preferences file that HomeActivity's Play reads. On load, 10 stored
		// rounds select child 10/5-1=1, and difficulty 3 selects child 2.
		settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
		((RadioButton) difficulty.getChildAt(settings.getInt(Constants.DIFFICULTY, Constants.DEFAULT_DIFFICULTY) - 1)).setChecked(true);
		((RadioButton) rounds.getChildAt(settings.getInt(Constants.NUM_ROUNDS, Constants.DEFAULT_NUM_ROUNDS) / 5 - 1)).setChecked(true);
		findViewById(R.id.saveBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Picking the second rounds button gives index 1 and stores (1+1)*5=10. apply writes
		// without waiting, and finish returns to the previous screen.
		settings.edit()
				.putInt(Constants.DIFFICULTY, checkedIndex(difficulty) + 1)
				.putInt(Constants.NUM_ROUNDS, (checkedIndex(rounds) + 1) * 5)
				.apply();
		finish();
	}

	/**
	 * Turns the checked button's id back into its position in the group, which onClick then maps
	 * to a stored value.
	 */
	private static int checkedIndex(final RadioGroup group) {
		return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
	}
}
