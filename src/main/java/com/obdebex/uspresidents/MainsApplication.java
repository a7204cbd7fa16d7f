/*
 * Keeps one Player on the Application so activities share the game in progress across restarts.
 */
package com.obdebex.uspresidents;

import android.app.Application;

public class MainsApplication extends Application
{
    private Player currentGame;

    public void setCurrentGame(final Player currentGame)
    {
        this.currentGame = currentGame;
    }

    public Player getCurrentGame()
    {
        return currentGame;
    }
}
