/*
 * Turns touch gestures and keys into game actions through static fields shared with the screens
 * and the simulation. The gesture callbacks touchDown, fling and pan only record the start point
 * and the fling velocity. The InputProcessor touchUp then reads them: while the ball is in flight,
 * a sideways swipe sets curl once; otherwise an upward fling kicks the ball, with a velocity built
 * from the fling, the vertical drag and the camera angle. Every boolean callback returns false, so
 * other processors still see each event.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.RendererGL10;
import com.bradefen.crossbarchallenge.screens.GameLoop;
import com.bradefen.crossbarchallenge.screens.MainMenu0;

public class CCGestureListener implements GestureDetector.GestureListener, InputProcessor {
    /**
     * Set by fling and read by touchUp, which resets both to zero after a shot so an old fling
     * cannot fire again.
     */
    public static float flingX = 0;
    public static float flingY = 0;

	/**
	 * Gesture touch-down coordinates; touchUp measures the swipe from here to its own screen
	 * coordinates.
	 */
	public static float panXstart;
	public static float panYstart;
	public static int panXend;
	public static int panYend;
	public static float panY = 0;
	public static float panX = 0;

	public static float XVelocity;
	public static float YVelocity;
	public static float ZVelocity;
	public static float ResVelocity;

	public static float Xadjust;
	public static float Yadjust;
	public static float Zadjust;

	/**
	 * A shot sets this to true; touchUp accepts curl only while it is true and a new shot only
	 * while it is false.
	 */
	public static boolean ballinFlight = false;
	public static boolean back = false;
    public static boolean LevelsBack = false;
    public static boolean HighscoresBack = false;

    public static boolean normalBack = false;

	public static float curl;

	/**
	 * Limits curl to one swipe per flight: touchUp sets it after the first swipe and then skips
	 * the curl branch.
	 */
	public static boolean curldone = false;

	public Vector3 velocity = new Vector3(0,0,0);
	public Vector3 windVector = new Vector3(0,-9.81f,0);
	public Vector3 forcepoint = new Vector3(0,0.01f,0);
	public Vector3 strikezone = new Vector3(0,-0.02f,0);

	int touch = 0;


	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {

		panYstart = y;
		panXstart = x;

		return false;

	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		flingX = velocityX;
		flingY = velocityY;

		return false;

	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		panY = deltaY;
		panX = deltaX;
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// && binds tighter than ||, so either BACK or DPAD_LEFT on the GameLoop screen sets back
		// and puts the pause menu actors on the stage.
		if (keycode == Keys.BACK && CrossbarChallenge.currentScreen instanceof GameLoop || keycode == Keys.DPAD_LEFT && CrossbarChallenge.currentScreen instanceof GameLoop) {
			back = true;
			RendererGL10.stage.addActor(RendererGL10.menubg);
			RendererGL10.stage.addActor(RendererGL10.mainmenuButton);
			RendererGL10.stage.addActor(RendererGL10.chooselevelButton);
			RendererGL10.stage.addActor(RendererGL10.exit);
			RendererGL10.stage.addActor(RendererGL10.cancel);
		}
		else if (keycode == Keys.BACK && !(CrossbarChallenge.currentScreen instanceof GameLoop) || keycode == Keys.DPAD_LEFT && !(CrossbarChallenge.currentScreen instanceof GameLoop)) {
            normalBack = true;
        }
        else if (keycode == Keys.BACK && !(CrossbarChallenge.currentScreen instanceof GameLoop) || keycode == Keys.DPAD_LEFT && !(CrossbarChallenge.currentScreen instanceof GameLoop)) {
			CrossbarChallenge.otherexit = true;
			Gdx.app.exit();
		}

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if (CrossbarChallenge.currentScreen instanceof GameLoop) {

			if (ballinFlight && !Simulation.levelcompletemenu && !back && !curldone) {

				panXend = screenX;

			// Curl scales with the swipe as a share of screen width times 6, with a floor of 4. On
			// a 1080-pixel screen a 300-pixel swipe gives 1.67, which becomes 4; a full-width
			// swipe gives 6. A zero-length swipe leaves curl as it was but still sets curldone.
			if (panXend - panXstart > 0) {
				curl = Math.max(((panXend - panXstart)/ Gdx.graphics.getWidth()) * 6, 4);
			} else if (panXend - panXstart < 0) {
				curl = Math.min(((panXend - panXstart)/ Gdx.graphics.getWidth()) * 6, -4);
			}

			curldone = true;
		}

			if (!ballinFlight && !Simulation.levelcompletemenu && !back && Simulation.balls > 0) {

				// Screen y grows downward, so a negative flingY means an upward fling.
				if (flingY < 0) {

					Simulation.timeinplay = true;
                    Simulation.scorerecorded = false;

					panYend = screenY;

					Simulation.physics.ballBody.clearForces();

					// fling velocity rotated by the camera angle
					XVelocity = (float) (((flingX * 15) /
							Gdx.graphics.getPpcX()) * Math.cos(RendererGL10.anglerad) - ((flingY * 0.5f) *
							43.5f) / Gdx.graphics.getPpcY() * Math.sin(RendererGL10.anglerad));

					// Lift grows with the square root of the upward drag in centimetres. For
					// example, a 4 cm drag gives 74 * 2 = 148.
					YVelocity = (float) (74 * Math.sqrt((panYstart / Gdx.graphics.getPpcY()) -
							(panYend / Gdx.graphics.getPpcY())));

					ZVelocity = (float) (((flingX * 15) /
							Gdx.graphics.getPpcX()) * Math.sin(RendererGL10.anglerad) + ((flingY * 0.5f) *
							43.5f) / Gdx.graphics.getPpcY() * Math.cos(RendererGL10.anglerad));

					// Horizontal speed, capped at 800, used to scale the position corrections
					// below.
					ResVelocity = Math.min(800, (float) (Math.sqrt(Math.pow(XVelocity, 2) + (Math.pow(ZVelocity, 2)))));

					// M03 and M23 are the x and z translation of the transform, so these are the
					// ball's sideways offsets from it. Yadjust is 0 for a ball at y 0.1 and 0.05
					// at y 0.2, which adds 5% to the vertical speed.
					Xadjust = Simulation.ball.position.x-Simulation.transform[Matrix4.M03];
					Yadjust = (float) (0.05*(((Simulation.ball.position.y/0.1f)-1)));
					Zadjust = Simulation.ball.position.z-Simulation.transform[Matrix4.M23];

					velocity.x = (float) (XVelocity + (Xadjust*ResVelocity) * Math.cos(RendererGL10.anglerad));
					velocity.y = YVelocity + YVelocity * Yadjust;
					velocity.z = (float) (ZVelocity + (Zadjust*ResVelocity) * Math.sin(RendererGL10.anglerad));

					Simulation.pingcount=0;



					// The force acts at forcepoint, 0.01 above the centre, not at the centre.
					Simulation.physics.ballBody.applyForce(velocity, forcepoint);

					// From here on, touchUp treats the next swipe as curl. The gesture values are
					// cleared so the next shot needs a new fling and drag.
					ballinFlight = true;

					flingX = 0;
					flingY = 0;
					panYend = 0;
					panYstart = 0;

					Simulation.shotscored = 0;

					// Only the challenge levels use up a ball. Other levels allow unlimited shots.
					if (Simulation.ballsCounted()) {
						Simulation.balls--;
					}

					// balls is checked after the decrement, so the shot that uses the last ball
					// still plays its sound.
					if (Simulation.balls >= 0 & MainMenu0.soundon) {
						Simulation.shot.play();

					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
