package com.bradefen.crossbarchallenge.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bradefen.crossbarchallenge.CrossbarChallenge;

/**
 * The desktop start: a portrait window running the game with the desktop stand-ins for the ad
 * and game services.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Crossbar Challenge");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new CrossbarChallenge(new DesktopAds(), new DesktopGameServices()), config);
	}
}
