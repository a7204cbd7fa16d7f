package com.obdebex.uspresidents;

/**
 * Intent keys, button codes and settings defaults; the three button codes must stay distinct.
 */
public class Constants {
	public static final String NUM_ROUNDS = "NUM_ROUNDS";
	public static final String SETTINGS = "SETTINGS";
	public static final String DIFFICULTY = "DIFFICULTY";
	public static final int DEFAULT_DIFFICULTY = 1;
	public static final int DEFAULT_NUM_ROUNDS = 10;
	public static final int PLAYBUTTON = 1;
	public static final int RULESBUTTON = 2;
	public static final int SETTINGSBUTTON = 3;

}
