/*
 * Tests of the screen flow, each starting at the main menu the harness rebuilds. They cover the
 * loading screen's assets, the main menu buttons and icons, high scores, sound, leaderboards,
 * instructions, the level picker and the GameOver buttons, driven by clicks, keys and shots.
 */
package com.bradefen.crossbarchallenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.bradefen.crossbarchallenge.screens.GameLoop;
import com.bradefen.crossbarchallenge.screens.GameOver;
import com.bradefen.crossbarchallenge.screens.Highscores;
import com.bradefen.crossbarchallenge.screens.LoadingScreen;
import com.bradefen.crossbarchallenge.screens.MainMenu;
import com.bradefen.crossbarchallenge.screens.MainMenu0;
import com.bradefen.crossbarchallenge.simulation.Simulation;

class ScreenFlowTest extends GameHarness {

	/**
	 * Finds the touchable actor at a point in stage coordinates (y up) on the main menu's stage;
	 * it is used for icons that have no text.
	 */
	static Actor at(float x, float y) {
		return MainMenu0.stage.hit(x, y, true);
	}

	@Test
	void theLoadingScreenLoadsEveryAssetThenOpensTheMainMenu() {
		// boot has already waited for the main menu, so loading must be finished.
		assertTrue(CrossbarChallenge.currentScreen instanceof MainMenu0);
		assertTrue(LoadingScreen.manager.isFinished());
		for (String asset : new String[] { "data/loading.pack", "data/default.fnt", "data/nw3.png", "data/black.png", "data/wind.g3dj",
				"data/loball.g3dj" }) {
			assertTrue(LoadingScreen.manager.isLoaded(asset), asset);
		}
	}

	@ParameterizedTest
	@CsvSource({ "Arcade Mode, GameLoop, Normal", "Beat the clock, GameLoop, beattheclock", "Challenge Mode, MainMenu, ''" })
	void aMainMenuButtonOpensItsScreen(String text, String screen, String level) {
		// Starts from "" so a level left by an earlier test cannot pass the check.
		Simulation.level = "";
		click(button(MainMenu0.stage, text));
		until(() -> CrossbarChallenge.currentScreen.getClass().getSimpleName().equals(screen));
		assertEquals(level, Simulation.level);
	}

	@Test
	void theHighscoresButtonShowsTheStoredScoresAndTheBackKeyReturns() {
		// The keys match what Simulation.recordScore writes: level name plus "Hi".
		CrossbarChallenge.prefs.putInteger("AmateurHi", 3);
		CrossbarChallenge.prefs.putInteger("Semi-ProHi", 5);
		CrossbarChallenge.prefs.putInteger("ProHi", 7);
		click(MainMenu0.highscores);
		until(() -> CrossbarChallenge.currentScreen instanceof Highscores);
		// Finding the button by its full text checks all three scores and their order.
		TextButton scores = button(Highscores.title.getStage(), "HIGH SCORES\nAMATEUR: 3\nSEMI-PRO: 5\nPRO: 7");
		assertTrue(scores.isVisible());
		key(Keys.BACK);
		frames(1);
		assertTrue(CrossbarChallenge.currentScreen instanceof MainMenu0);
	}

	@Test
	void theExitButtonClosesTheApp() {
		clearInvocations(Gdx.app);
		click(button(MainMenu0.stage, "Exit"));
		verify(Gdx.app).exit();
	}

	@Test
	void theSoundButtonFlipsAndStoresSound() {
		// The sound icon at (30, 96). Turning sound off stores 1 and turning it on stores 0.
		Actor sound = at(30, 96);
		assertTrue(MainMenu0.soundon);
		click(sound);
		assertFalse(MainMenu0.soundon);
		assertEquals(1, CrossbarChallenge.prefs.getInteger("sound"));
		click(sound);
		assertTrue(MainMenu0.soundon);
		assertEquals(0, CrossbarChallenge.prefs.getInteger("sound"));
	}

	@Test
	void leaderboardsShowsTheConnectionErrorForAWhile() {
		// The error goes on the stage at once and is gone 150 frames, or 2.5 s, later.
		click(button(MainMenu0.stage, "LEADERBOARDS"));
		assertSame(MainMenu0.stage, MainMenu0.error.getStage());
		frames(150);
		assertNull(MainMenu0.error.getStage());
	}

	@Test
	void theQuestionMarkOpensTheInstructionsAndItsTwinClosesThem() {
		// The same spot opens the instructions and, once they show, closes them along with the
		// finger.
		click(at(30, 30));
		assertSame(MainMenu0.stage, MainMenu0.instructions.getStage());
		frames(60);
		click(at(30, 30));
		frames(60);
		assertNull(MainMenu0.instructions.getStage());
		assertNull(MainMenu0.finger.getStage());
	}

	@Test
	void theLevelPickerStartsTheChosenLevelAndTheBackKeyReturns() {
		click(button(MainMenu0.stage, "Challenge Mode"));
		until(() -> CrossbarChallenge.currentScreen instanceof MainMenu);
		// The back key leaves the picker with no level chosen, which leads to MainMenu0.
		key(Keys.BACK);
		frames(1);
		assertTrue(CrossbarChallenge.currentScreen instanceof MainMenu0);
		frames(60);
		play("Semi-Pro");
		assertEquals("Semi-Pro", Simulation.level);
	}

	@ParameterizedTest
	@CsvSource({ "'    Play Again', GameLoop", "'    Main Menu', MainMenu0" })
	void gameOverButtonsLeadOn(String text, String screen) {
		play("Beat the clock");
		shoot();
		// A 60 s clock takes 3600 frames, well inside until's limit of 5000.
		until(() -> CrossbarChallenge.currentScreen instanceof GameOver);
		frames(30);
		click(button(GameOver.title.getStage(), text));
		until(() -> !(CrossbarChallenge.currentScreen instanceof GameOver));
		assertEquals(screen, CrossbarChallenge.currentScreen.getClass().getSimpleName());
		if (CrossbarChallenge.currentScreen instanceof GameLoop) {
			// Play Again starts a game without setting the level, so the timed mode carries over.
			assertEquals("beattheclock", Simulation.level);
		}
	}
}
