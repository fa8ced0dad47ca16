// Stand-in for the game services (sign-in and leaderboards) on the desktop. It cannot sign in,
// so a leaderboard request shows the main menu's connection error, which fades in and removes
// itself.
package com.bradefen.crossbarchallenge.desktop;

import com.bradefen.crossbarchallenge.GameServices;
import com.bradefen.crossbarchallenge.screens.MainMenu0;

public class DesktopGameServices implements GameServices {
	@Override
	public void getLeaderboard(String leaderboard) {
		MainMenu0.stage.addActor(MainMenu0.error);
	}
}
