/*
 * Tests of the game screen's view through the harness: the pause menu opened by the LEFT key and
 * its Cancel, Main Menu, Choose Level and Exit buttons, and the HUD text across challenge and
 * timed modes.
 */
package com.bradefen.crossbarchallenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradefen.crossbarchallenge.screens.Exit;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;

class RendererGL10Test extends GameHarness {

	/**
	 * Returns the first Label among the stage's top-level actors, which is the HUD, since button
	 * labels are children of their buttons.
	 */
	static String hud() {
		for (Actor actor : RendererGL10.stage.getActors()) {
			if (actor instanceof Label) {
				return ((Label) actor).getText().toString();
			}
		}
		throw new AssertionError("no HUD");
	}

	/**
	 * True only if every given actor is on the current renderer's stage.
	 */
	static boolean menuShown(Actor... buttons) {
		for (Actor button : buttons) {
			if (button.getStage() != RendererGL10.stage) {
				return false;
			}
		}
		return true;
	}

	@Test
	void thePauseKeyOpensTheMenuAndCancelResumesPlay() {
		play("Arcade Mode");
		// LEFT acts as the pause key; one frame lets the menu appear with all five widgets.
		key(Keys.LEFT);
		frames(1);
		assertTrue(menuShown(RendererGL10.menubg, RendererGL10.mainmenuButton, RendererGL10.chooselevelButton, RendererGL10.exit, RendererGL10.cancel));
		// While paused, a flick does not launch the ball.
		shoot();
		frames(1);
		assertFalse(CCGestureListener.ballinFlight);
		click(RendererGL10.cancel);
		assertNull(RendererGL10.menubg.getStage());
		assertNull(RendererGL10.cancel.getStage());
		shoot();
		frames(1);
		assertTrue(CCGestureListener.ballinFlight);
	}

	@ParameterizedTest
	@CsvSource({ "Main Menu, MainMenu0", "Choose Level, MainMenu" })
	void aMenuButtonEndsTheGame(String text, String screen) {
		play("Amateur");
		key(Keys.LEFT);
		frames(1);
		click(button(RendererGL10.stage, text));
		assertEquals(screen, CrossbarChallenge.currentScreen.getClass().getSimpleName());
		assertFalse(CCGestureListener.back);
	}

	@Test
	void holdingExitEndsTheGameAndTheApp() {
		play("Amateur");
		key(Keys.LEFT);
		frames(1);
		// Clears earlier calls, so only an exit caused by this press is verified.
		clearInvocations(Gdx.app);
		// The held press makes the next frame end the game with the exit flag set, so
		// CrossbarChallenge opens Exit.
		press(RendererGL10.exit);
		frames(1);
		assertTrue(CrossbarChallenge.currentScreen instanceof Exit);
		verify(Gdx.app).exit();
	}

	@Test
	void theHudShowsTheScoreTheBallsLeftAndTheTimeLeft() {
		play("Amateur");
		assertEquals("SCORE: 0\nBALLS: 10", hud());
		// A crossbar hit adds one point and uses one of the 10 balls.
		strikeCrossbar();
		assertEquals("SCORE: 1\nBALLS: 9", hud());
		key(Keys.LEFT);
		frames(1);
		click(button(RendererGL10.stage, "Main Menu"));
		// Gives the main menu a second before the next game starts.
		frames(60);
		play("Beat the clock");
		assertEquals("SCORE: 0\nTIME: 60", hud());
		shoot();
		// 90 frames are 1.5 s; with 58.5 s left the rounded-up display shows 59.
		frames(90);
		assertEquals("SCORE: 0\nTIME: 59", hud());
	}
}
