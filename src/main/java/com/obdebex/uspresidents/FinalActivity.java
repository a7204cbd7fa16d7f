/*
 * Shows the finished game held by the application: an image that Helper picks from the right
 * count, the round count and the difficulty, above the score text. Both views sit in a vertical
 * layout built in code.
 */
package com.obdebex.uspresidents;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The end of a game: the result image and the score as "right/rounds".
 */
public class FinalActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Player game = ((MainsApplication) getApplication()).getCurrentGame();
		final ImageView image = new ImageView(this);
		image.setImageResource(Helper.getResultImage(game.getRight(), game.getNumRounds(),
				game.getDifficulty()));
		final TextView score = new TextView(this);
		// The round count is the size of the question list, so a game of 3 questions with 2 right
		// shows "2/3".
		score.setText(game.getRight() + "/" + game.getNumRounds());
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(image);
		layout.addView(score);
		setContentView(layout);
	}
}
