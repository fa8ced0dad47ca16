/*
 * Runs the whole game as one libGDX application. create sets up Bullet, the preferences and a
 * shared input multiplexer, then shows the loading screen. Each render runs the current screen.
 * When that screen reports done, or a timed game runs out, render disposes it, picks the next
 * screen from the static choices the screens left behind, and shows that one. The public statics
 * are the state that screens, simulation and tests read and write directly.
 */
package com.bradefen.crossbarchallenge;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.physics.bullet.Bullet;
import com.bradefen.crossbarchallenge.screens.Exit;
import com.bradefen.crossbarchallenge.screens.GameLoop;
import com.bradefen.crossbarchallenge.screens.GameOver;
import com.bradefen.crossbarchallenge.screens.Highscores;
import com.bradefen.crossbarchallenge.screens.InvadersScreen;
import com.bradefen.crossbarchallenge.screens.LoadingScreen;
import com.bradefen.crossbarchallenge.screens.MainMenu;
import com.bradefen.crossbarchallenge.screens.MainMenu0;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Simulation;

/**
 * The application: it runs the current screen each frame and, once that screen is done, opens
 * the next one.
 */
public class CrossbarChallenge implements ApplicationListener {
	/**
	 * Set in create, and replaced at each screen change before the next frame, so it is non-null
	 * from create onward.
	 */
	public static InvadersScreen currentScreen;
	/**
	 * Screens add and remove their own stages here. The gesture detector and the shared listener
	 * stay first, and InputMultiplexer offers each event in order until one processor handles it.
	 */
	public static InputMultiplexer multiplexer;
	/**
	 * Holds the high scores under level name plus "Hi", and the sound setting.
	 */
	public static Preferences prefs;
	public static boolean splashdone = false;
	public static boolean otherexit = false;
	public static boolean exitbool = false;
	public static AdRequestHandler adRequestHandler;
	public static GameServices gameServices;

	/**
	 * Only stores the services in statics so any screen can reach them; all setup waits for
	 * create.
	 */
	public CrossbarChallenge(AdRequestHandler adRequestHandler, GameServices gameServices) {
		CrossbarChallenge.adRequestHandler = adRequestHandler;
		CrossbarChallenge.gameServices = gameServices;
	}

	@Override
	public void create() {
		// The native physics library has to be loaded before any physics object is built,
		// including the one each Simulation creates.
		Bullet.init();
		prefs = Gdx.app.getPreferences("CrossbarChallenge");
		// One listener serves both the gesture detector and raw input; the detector comes first
		// so a fling is known before the release reaches touchUp.
		CCGestureListener listener = new CCGestureListener();
		multiplexer = new InputMultiplexer(new GestureDetector(listener), listener);
		Gdx.input.setInputProcessor(multiplexer);
		currentScreen = new LoadingScreen();
		currentScreen.show();
	}

	@Override
	public void render() {
		currentScreen.render(Gdx.graphics.getDeltaTime());
		// Because && binds tighter than ||, this reads: done, or (a GameLoop whose clock has run
		// out). A timed game can therefore end without GameLoop reporting done.
		if (currentScreen.isDone() || currentScreen instanceof GameLoop && Simulation.timeup) {
			// The exit button is read before the game's stage is disposed, which releases it.
			boolean exitPressed = currentScreen instanceof GameLoop && RendererGL10.exit.isPressed();
			InvadersScreen done = currentScreen;
			// The old screen is disposed before its successor is built, so a renderer's stage
			// leaves the multiplexer before a new one is added.
			done.dispose();
			// Clears CCGestureListener.normalBack so the new screen starts with it false.
			CCGestureListener.normalBack = false;
			// next reads the static level fields, which the finished screen's buttons set.
			currentScreen = next(done, exitPressed);
			currentScreen.show();
		}
	}

	/**
	 * The checks run in order, so the first match wins. For example, a GameLoop ended by the
	 * clock, with no menu button chosen and Exit not held, falls through to GameOver. The same
	 * GameLoop with RendererGL10.level "Choose" goes to MainMenu instead.
	 */
	private static InvadersScreen next(InvadersScreen done, boolean exitPressed) {
		if (done instanceof MainMenu0) {
			// Set on every exit from the main menu.
			splashdone = true;
			if (otherexit) {
				return new Exit();
			} else if (MainMenu0.level == "challenge") {
				return new MainMenu();
			} else if (MainMenu0.level == "highscores") {
				return new Highscores();
			}
			// Any other value is a game mode handed to the simulation, such as "Normal" or
			// "beattheclock" in the tests.
			Simulation.level = MainMenu0.level;
			return new GameLoop();
		} else if (done instanceof MainMenu) {
			// An empty choice means the picker was left without picking a level, for example by
			// the back key.
			if (MainMenu.level == "") {
				return new MainMenu0();
			}
			Simulation.level = MainMenu.level;
			return new GameLoop();
		} else if (done instanceof GameLoop) {
			// Menu choices are checked before the exit flag, and all of them before GameOver.
			if (RendererGL10.level == "MainMenu") {
				return new MainMenu0();
			} else if (RendererGL10.level == "Choose") {
				return new MainMenu();
			} else if (exitPressed) {
				return new Exit();
			}
			return new GameOver();
		} else if (done instanceof GameOver && GameOver.level == "playagain") {
			return new GameLoop();
		}
		// The loading screen, the high scores and GameOver's main menu button lead to the menu.
		return new MainMenu0();
	}

	/**
	 * The remaining lifecycle calls go only to the current screen.
	 */
	@Override
	public void resize(int width, int height) {
		currentScreen.resize(width, height);
	}

	@Override
	public void pause() {
		currentScreen.pause();
	}

	@Override
	public void resume() {
		currentScreen.resume();
	}

	@Override
	public void dispose() {
		currentScreen.dispose();
	}
}
