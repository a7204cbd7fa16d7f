/*
 * Gives the image for a finished game; calculatePercentage turns right answers into a whole
 * percentage.
 */
package com.obdebex.uspresidents;

public class Helper {
	public static int getResultImage(int numCorrect, int numRounds,	int difficulty) {
		calculatePercentage(numCorrect, numRounds);
		return R.drawable.uspresidents;
	}

	private static int calculatePercentage(int numCorrect, int numRounds) {
		double frac = ((double) numCorrect) / numRounds;
		// Truncates toward zero, so 2 right of 3 gives 66, not 67.
		int percentage = (int) (100 * frac);
		return percentage;
	}

}
