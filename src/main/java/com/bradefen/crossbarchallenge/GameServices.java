package com.bradefen.crossbarchallenge;

/**
 * The game services (sign-in and leaderboards), handed in by the launcher.
 */
public interface GameServices {
	public void getLeaderboard(String leaderboard);
}
