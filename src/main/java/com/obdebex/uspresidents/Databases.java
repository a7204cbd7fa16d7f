package com.obdebex.uspresidents;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The questions, loaded once from assets/questions.txt (question|answer|wrong|wrong|difficulty),
 * and the stored scores.
 */
public class Databases extends SQLiteOpenHelper {
	private final Context context;

	public Databases(final Context context) {
		super(context, "presidents.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE questions (question TEXT, answer TEXT, wrong1 TEXT, wrong2 TEXT, difficulty INTEGER)");
		db.execSQL("CREATE TABLE scores (score TEXT, percentage REAL, date TEXT)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

	/** Fills the questions table from the data file when it is empty. */
	public void createDataBase() throws IOException {
		final SQLiteDatabase db = getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(db, "questions") > 0) {
			return;
		}
		final BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("questions.txt"), "UTF-8"));
		db.beginTransaction();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				db.execSQL("INSERT INTO questions VALUES (?, ?, ?, ?, ?)", line.split("\\|"));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			reader.close();
		}
	}

	public void openDataBase() {
		getWritableDatabase();
	}

	/** Up to count questions of the given difficulty, in random order. */
	public List<Question> getQuestionSet(final int difficulty, final int count) {
		final List<Question> questions = new ArrayList<Question>();
		final Cursor c = getReadableDatabase().rawQuery(
				"SELECT * FROM questions WHERE difficulty = ? ORDER BY RANDOM() LIMIT ?",
				new String[] { String.valueOf(difficulty), String.valueOf(count) });
		while (c.moveToNext()) {
			questions.add(new Question(c.getString(0), c.getString(1), c.getString(2),
					c.getString(3), c.getInt(4)));
		}
		c.close();
		return questions;
	}

	/** Stores a score with the current date and time; reopens the database if it was closed. */
	public void insertScore(final String score, final double percentage) {
		getWritableDatabase().execSQL(
				"INSERT INTO scores VALUES (?, ?, datetime('now', 'localtime'))",
				new Object[] { score, percentage });
	}

	/** The scores as "score_date-time", best percentage first. */
	public String[] getScores() {
		final Cursor c = getReadableDatabase().rawQuery(
				"SELECT score || '_' || date FROM scores ORDER BY percentage DESC", null);
		final String[] scores = new String[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			scores[i] = c.getString(0);
		}
		c.close();
		return scores;
	}
}
