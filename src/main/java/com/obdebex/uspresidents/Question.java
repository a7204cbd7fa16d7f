/*
 * Holds one quiz question, its right answer and its two wrong ones. The three are put in a
 * fixed-size list that is shuffled once in the constructor, so every read of the options gets the
 * same order.
 */
package com.obdebex.uspresidents;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Question {
	private final String question;
	private final String answer;
	private final List<String> options;
	private final int rating;

	public Question(final String question, final String answer, final String wrong1,
			final String wrong2, final int rating) {
		this.question = question;
		this.answer = answer;
		this.rating = rating;
		options = Arrays.asList(answer, wrong1, wrong2);
		// Shuffling reorders the fixed-size list in place, so getAnswer stays the only way to tell
		// which option is right.
		Collections.shuffle(options);
	}

	public String getQuestion() {
		return question;
	}

	/** The answer and the two wrong options, in random order. */
	public List<String> getQuestionOptions() {
		return options;
	}

	public String getAnswer() {
		return answer;
	}

	public int getRating() {
		return rating;
	}
}
