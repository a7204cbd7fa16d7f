package com.obdebex.uspresidents;

import java.util.List;

/**
 * One game: its questions in order, the round counter and the right and wrong counts.
 */
public class Player {
	private final List<Question> questions;
	private final int difficulty;
	private int round;
	private int right;
	private int wrong;

	public Player(final List<Question> questions, final int difficulty) {
		this.questions = questions;
		this.difficulty = difficulty;
	}

	/** Returns the next question; while question k is shown the round counter is k. */
	public Question getNextQuestion() {
		return questions.get(round++);
	}

	public int getRound() {
		return round;
	}

	public int getRight() {
		return right;
	}

	public int getNumRounds() {
		return questions.size();
	}

	public int getDifficulty() {
		return difficulty;
	}

	public boolean isGameOver() {
		return right + wrong >= questions.size();
	}

	public void incrementRightAnswers() {
		right++;
	}

	public void incrementWrongAnswers() {
		wrong++;
	}
}
