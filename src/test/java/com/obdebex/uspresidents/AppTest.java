/*
 * Drives the app's screens under Robolectric against the app's own database. It covers the
 * Settings-to-Play flow, score storage through the final screen and through Results, the rules
 * screen, score ordering and the question counts loaded from the asset file. The helpers click a
 * view, let the main looper run for three seconds so posted work can happen, and read back the
 * next started intent. startGame puts a three-round game straight onto the application, so answer
 * can build a question screen against that game.
 */
package com.obdebex.uspresidents;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final MainsApplication app = (MainsApplication) RuntimeEnvironment.getApplication();
	private final Databases db = new Databases(app);

	/**
	 * A null return means the click started no activity; the Play test uses this to check that
	 * Next with no option checked stays on the screen.
	 */
	private static Intent click(final Activity activity, final int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(final Activity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Checks the option with the given text, then presses Next. */
	private static Intent answer(final String option) {
		final QuestionsAct q = buildActivity(QuestionsAct.class).setup().get();
		// Checks only the option whose text matches and unchecks the other two.
		for (final int id : new int[] { R.id.answer1, R.id.answer2, R.id.answer3 }) {
			((RadioButton) q.findViewById(id)).setChecked(text(q, id).equals(option));
		}
		return click(q, R.id.nextBtn);
	}

	private void startGame(final String wrong) {
		// Both wrong options share one text; with "a" every option equals the answer, so any
		// checked option counts as right.
		final Question q = new Question("q", "a", wrong, wrong, 1);
		app.setCurrentGame(new Player(Arrays.asList(q, q, q), 1));
	}

	@Test
	public void settingsThenPlayGivesThatGameAndStoresItsScore() {
		final Activity home = buildActivity(HomeActivity.class).setup().get();
		final Activity settings = buildActivity(SettingsActivity.class,
				click(home, Constants.SETTINGSBUTTON)).setup().get();
		((RadioButton) ((RadioGroup) settings.findViewById(R.id.difficulty)).getChildAt(2)).setChecked(true);
		((RadioButton) ((RadioGroup) settings.findViewById(R.id.rounds)).getChildAt(0)).setChecked(true);
		click(settings, R.id.saveBtn);

		// Play now picks up what was saved above: difficulty 3 from the third button and 5 rounds
		// from the first.
		Intent next = click(home, Constants.PLAYBUTTON);
		int right = 0;
		for (int k = 0; k < 5; k++) {
			final QuestionsAct q = buildActivity(QuestionsAct.class, next).setup().get();
			assertEquals("Level: 3 Current scores: " + right + "/" + k, text(q, R.id.endgameResult));
			assertNull(click(q, R.id.nextBtn));
			final RadioButton first = q.findViewById(R.id.answer1);
			first.setChecked(true);
			next = click(q, R.id.nextBtn);
			// Counts a round as right when the checked option got a ColorDrawable background,
			// because after shuffling the first option may or may not be the answer.
			right += first.getBackground() instanceof ColorDrawable ? 1 : 0;
		}
		assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(db.getScores()[0].startsWith(right + "/5_"));
	}

	@Test
	public void finishedGameStoresRightOfAllRoundsAndShowsIt() {
		startGame("b");
		// The sequence A, B, A is expected to give two right and one wrong, stored as "2/3".
		answer("A");
		answer("B");
		assertEquals(FinalActivity.class.getName(), answer("A").getComponent().getClassName());
		final Cursor c = db.getReadableDatabase().rawQuery("SELECT score, percentage FROM scores", null);
		c.moveToFirst();
		assertEquals("2/3", c.getString(0));
		// 66.67 is 2/3 as a percentage, expected already rounded to two places.
		assertEquals(66.67, c.getDouble(1), 0);
		final ViewGroup screen = buildActivity(FinalActivity.class).setup().get()
				.findViewById(android.R.id.content);
		// The score text is the second child of FinalActivity's layout, after the image.
		assertEquals("2/3", ((TextView) ((ViewGroup) screen.getChildAt(0)).getChildAt(1)).getText());
	}

	@Test
	public void resultsAndHomeStoreTheScoreOnlyOnceAnswered() {
		startGame("a");
		final QuestionsAct first = buildActivity(QuestionsAct.class).setup().get();
		assertEquals(HomeActivity.class.getName(),
				click(first, R.id.homeBtn).getComponent().getClassName());
		// Leaving by Home before answering must store no score.
		assertEquals(0, db.getScores().length);
		final ActivityController<QuestionsAct> second = buildActivity(QuestionsAct.class).setup();
		for (final int id : new int[] { R.id.answer1, R.id.nextBtn, R.id.nextBtn, R.id.btnResults }) {
			second.get().findViewById(id).performClick();
		}
		second.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final Activity scores = buildActivity(ScoresActivity.class,
				shadowOf(first).getNextStartedActivity()).setup().get();
		// A second null shows the Results click started only one screen.
		assertNull(shadowOf(first).getNextStartedActivity());
		final ViewGroup table = scores.findViewById(R.id.table_main);
		// Row 0 comes before the single score row, which must read "1/1": one answered round,
		// stored once.
		assertEquals(2, table.getChildCount());
		assertEquals("1/1", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText());
	}

	@Test
	public void rulesButtonShowsTheRules() {
		final Intent rules = click(buildActivity(HomeActivity.class).setup().get(), Constants.RULESBUTTON);
		final ViewGroup screen = buildActivity(PresidentsActivity.class, rules).setup().get()
				.findViewById(android.R.id.content);
		assertTrue(((TextView) screen.getChildAt(0)).getText().toString().contains("turns green"));
	}

	@Test
	public void scoresAreListedBestFirst() {
		db.insertScore("1/3", 33.33);
		db.insertScore("3/3", 100);
		// Scores are ordered by percentage, so 3/3 at 100 comes first even though it was inserted
		// later.
		assertTrue(db.getScores()[0].startsWith("3/3_"));
	}

	@Test
	public void eachDifficultyHasTenQuestions() throws Exception {
		// Fills the table only if it is empty, so the rows come from the asset file; LIMIT caps
		// each result at ten, so the check means at least ten per level.
		db.createDataBase();
		for (int d = 1; d <= 3; d++) {
			assertEquals(10, db.getQuestionSet(d, 10).size());
		}
	}
}
