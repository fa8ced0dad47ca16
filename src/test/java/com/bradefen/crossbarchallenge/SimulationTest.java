/*
 * Plays levels of the game through the GameHarness helpers and checks the simulation's state
 * afterwards: ball position and flight flag, balls left, score, stored best scores, clock, curl,
 * pause and the end-of-level menu. Each test starts a level by name, drives input and frames, then
 * reads static fields of Simulation, CCGestureListener, RendererGL10 and CrossbarChallenge
 * directly.
 */
package com.bradefen.crossbarchallenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradefen.crossbarchallenge.screens.GameOver;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Simulation;

class SimulationTest extends GameHarness {
	/**
	 * The spot the ball should rest on: the return test compares the position to it within 0.001,
	 * and the next shot must bring the ball more than 1 unit below its z of 9.15.
	 */
	static final Vector3 SPOT = new Vector3(0, 0.1f, 9.15f);

	@ParameterizedTest
	@CsvSource({ "Amateur, 9", "Arcade Mode, 10" })
	void flickLaunchesTheBallTowardTheGoal(String level, int ballsLeft) {
		play(level);
		shoot();
		frames(20);
		assertTrue(CCGestureListener.ballinFlight);
		// A z below 5 means the ball has moved over 4.15 units from the spot's z of 9.15 toward
		// the goal within 20 frames.
		assertTrue(Simulation.position.z < 5 && Simulation.position.y > 0.3f, "the ball flies toward the goal");
		assertEquals(ballsLeft, Simulation.balls);
	}

	@Test
	void theWallStopsALowShot() {
		play("Arcade Mode");
		shoot();
		frames(90);
		assertTrue(Simulation.position.z > 1 && Simulation.position.z < 2, "stopped in front of the wall at " + Simulation.position);
	}

	@Test
	void theBallIsDrawnAsPlacedOnItsSpot() {
		play("Arcade Mode");
		assertTrue(Simulation.ball.quat.getRotation(new Quaternion()).isIdentity(0.001f), "not turned over");
	}

	@Test
	void crossbarStrikeScoresOnceForTheShotAndPlaysHit() {
		play("Amateur");
		strikeCrossbar();
		assertEquals(1, Simulation.score);
		verify(Simulation.hit, times(1)).play();
	}

	@Test
	void theBallReturnsToItsSpotAfterTheShot() {
		play("Arcade Mode");
		shoot();
		// Waiting first for the ball to pass z 5 stops the second wait from ending before the
		// flight has started.
		until(() -> Simulation.position.z < 5);
		until(() -> !CCGestureListener.ballinFlight);
		assertTrue(Simulation.position.epsilonEquals(SPOT, 0.001f), "back on the spot");
		assertEquals(0, Simulation.physics.ballBody.getLinearVelocity().len(), 0.001f);
		// Long enough on the spot for a body to fall asleep
		frames(180);
		shoot();
		frames(10);
		assertTrue(Simulation.position.z < SPOT.z - 1, "the next shot goes");
	}

	@Test
	void theLastBallEndsAChallengeLevelWithTheEndMenuWithoutCancel() {
		play("Pro");
		for (int ball = 0; ball < 10; ball++) {
			assertFalse(Simulation.levelcompletemenu);
			shoot();
			// One frame is run before waiting, so the wait for the flight to end begins after the
			// shot has been handled.
			frames(1);
			until(() -> !CCGestureListener.ballinFlight);
		}
		assertTrue(Simulation.levelcompletemenu);
		for (Actor shown : new Actor[] { RendererGL10.menubg, RendererGL10.mainmenuButton, RendererGL10.chooselevelButton, RendererGL10.exit }) {
			assertSame(RendererGL10.stage, shown.getStage());
		}
		// Cancel stays off the stage, so the end menu offers no way back into the finished level,
		// and the shot after it must not start a flight.
		assertNull(RendererGL10.cancel.getStage());
		shoot();
		frames(1);
		assertFalse(CCGestureListener.ballinFlight);
	}

	@Test
	void aScoreIsStoredOnlyWhenItBeatsTheStoredOne() {
		// With a stored best of 2, the first two crossbar hits give scores 1 and 2, neither beats
		// it, and only the third, score 3, replaces it.
		CrossbarChallenge.prefs.putInteger("AmateurHi", 2);
		play("Amateur");
		for (int shot = 0; shot < 2; shot++) {
			strikeCrossbar();
			assertEquals(2, CrossbarChallenge.prefs.getInteger("AmateurHi"));
		}
		strikeCrossbar();
		assertEquals(3, Simulation.score);
		assertEquals(3, CrossbarChallenge.prefs.getInteger("AmateurHi"));
	}

	@Test
	void theClockRunsFromTheFirstShotUntilTimeUp() {
		play("Beat the clock");
		frames(60);
		// The clock holds at 60 until the first shot, then reads about 59 after 60 more frames.
		assertEquals(60f, Simulation.timeleft);
		shoot();
		frames(60);
		assertEquals(59f, Simulation.timeleft, 0.05f);
		until(() -> Simulation.timeup);
		assertTrue(CrossbarChallenge.currentScreen instanceof GameOver);
	}

	@Test
	void curlBendsTheFlight() {
		play("Arcade Mode");
		shoot();
		frames(2);
		swipe(100, 400, 400, 400);
		frames(60);
		// The 300-pixel horizontal swipe during flight is expected to set curl to 4 and carry the
		// ball past x 0.5.
		assertEquals(4f, CCGestureListener.curl);
		assertTrue(Simulation.position.x > 0.5f, "bent to the right");
	}

	@Test
	void nothingMovesWhilePaused() {
		play("Arcade Mode");
		shoot();
		frames(10);
		key(Keys.LEFT);
		// Copied because position is the vector the simulation keeps updating, and comparing it
		// later with itself would always pass.
		Vector3 paused = Simulation.position.cpy();
		int pings = Simulation.pingcount;
		frames(60);
		assertEquals(paused, Simulation.position);
		assertEquals(pings, Simulation.pingcount);
	}
}
