package com.obdebex.uspresidents;

/**
 * Intent keys and button codes; the three button codes must stay distinct.
 */
public class Constants {
	public static final String NUM_ROUNDS = "NUM_ROUNDS";
	public static final String SETTINGS = "SETTINGS";
	public static final String DIFFICULTY = "DIFFICULTY";
	public static final int PLAYBUTTON = 1;
	public static final int RULESBUTTON = 2;
	public static final int SETTINGSBUTTON = 3;

}
