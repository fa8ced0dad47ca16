/*
 * A base class for tests that runs the real game headless. The first boot installs a headless
 * application and Mockito mocks for GL, graphics, input and audio into Gdx's statics. Every boot
 * then disposes the previous game, resets gesture state and preferences, creates a new game and
 * renders frames until the main menu is ready. The helpers advance the game by calling render, and
 * inject touch and key events into the shared multiplexer at actors' screen positions. Because
 * state is static, each test starts from the main menu only because boot rebuilds it.
 */
package com.bradefen.crossbarchallenge;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.bradefen.crossbarchallenge.desktop.DesktopAds;
import com.bradefen.crossbarchallenge.desktop.DesktopGameServices;
import com.bradefen.crossbarchallenge.screens.GameLoop;
import com.bradefen.crossbarchallenge.screens.MainMenu;
import com.bradefen.crossbarchallenge.screens.MainMenu0;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Simulation;

/**
 * Runs the game headless as the desktop launcher joins it, a frame at a time, on a mocked GL and
 * a 480x800 window, and drives it through the input multiplexer.
 */
abstract class GameHarness {
	/**
	 * Every frame advances the game by 1/60 s, so 60 frames are one second of game time.
	 */
	static final float DELTA = 1 / 60f;
	/**
	 * Gdx's statics are global, so the backend and its mocks are built only once per JVM.
	 */
	private static boolean started;
	/**
	 * A fake clock in nanoseconds, returned by Input.getCurrentEventTime, which times the
	 * gestures.
	 */
	private static long eventTime;
	static CrossbarChallenge game;

	@BeforeEach
	void boot() {
		if (!started) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = ".prefs/test/";
			// A spy, so tests can verify calls such as exit().
			Gdx.app = spy(new HeadlessApplication(new ApplicationAdapter() {
			}, config));
			GL20 gl = mock(GL20.class);
			// Non-zero handles make shader and program creation look successful.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			// Compile and link queries answer 1, so every shader counts as built.
			doAnswer(call -> status(call.getArgument(1), GL20.GL_COMPILE_STATUS, call.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
			doAnswer(call -> status(call.getArgument(1), GL20.GL_LINK_STATUS, call.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
			// ModelBatch keeps texture unit 0 free, so it needs more than one unit to start.
			doAnswer(call -> status(call.getArgument(0), GL20.GL_MAX_TEXTURE_IMAGE_UNITS, call.getArgument(1))).when(gl).glGetIntegerv(anyInt(), any());
			// Both GL entry points refer to the same mock.
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(480);
			when(graphics.getHeight()).thenReturn(800);
			when(graphics.getBackBufferWidth()).thenReturn(480);
			when(graphics.getBackBufferHeight()).thenReturn(800);
			when(graphics.getPpcX()).thenReturn(38f);
			when(graphics.getPpcY()).thenReturn(38f);
			// A fixed delta makes timers and physics steps repeatable from run to run.
			when(graphics.getDeltaTime()).thenReturn(DELTA);
			Gdx.graphics = graphics;
			Input input = mock(Input.class);
			when(input.getCurrentEventTime()).thenAnswer(call -> eventTime);
			Gdx.input = input;
			Audio audio = mock(Audio.class);
			// Each new sound is its own mock, so play does nothing.
			when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
			Gdx.audio = audio;
			started = true;
		}
		if (game != null) {
			// Only the current screen is disposed; the static state left by the last test is reset
			// below.
			game.dispose();
		}
		// Clears gesture flags a previous test may have left set.
		CCGestureListener.back = false;
		CCGestureListener.curl = 0;
		// Empties the stored high scores and sound setting, which live under .prefs/test/.
		Gdx.app.getPreferences("CrossbarChallenge").clear();
		game = new CrossbarChallenge(new DesktopAds(), new DesktopGameServices());
		game.create();
		until(() -> CrossbarChallenge.currentScreen instanceof MainMenu0);
		// The 4 s splash and the buttons' slide-in
		frames(300);
	}

	/**
	 * Writes only for the queried name: 16 texture units, or 1 for a status. The null return
	 * satisfies doAnswer for a void method.
	 */
	private static Object status(int pname, int wanted, IntBuffer params) {
		if (pname == wanted) {
			params.put(0, wanted == GL20.GL_MAX_TEXTURE_IMAGE_UNITS ? 16 : 1);
		}
		return null;
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	static void until(BooleanSupplier condition) {
		// Gives up after 5000 frames, about 83 s of game time, so a stuck flow fails instead of
		// hanging.
		for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
			game.render();
		}
		assertTrue(condition.getAsBoolean(), "the game never got there");
	}

	static TextButton button(Stage stage, String text) {
		for (Actor actor : stage.getActors()) {
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
				return (TextButton) actor;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static Vector2 screen(Actor actor) {
		// Takes the actor's centre to screen coordinates (y down), which the multiplexer's touch
		// methods expect.
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(point);
	}

	/** Puts a finger down on the actor and keeps it there. */
	static void press(Actor actor) {
		Vector2 at = screen(actor);
		// With no touchUp the button stays pressed through later frames.
		CrossbarChallenge.multiplexer.touchDown((int) at.x, (int) at.y, 0, 0);
	}

	static void click(Actor actor) {
		Vector2 at = screen(actor);
		// The release fires the button's ChangeListener at once; the one frame lets the screen act
		// on it.
		CrossbarChallenge.multiplexer.touchDown((int) at.x, (int) at.y, 0, 0);
		CrossbarChallenge.multiplexer.touchUp((int) at.x, (int) at.y, 0, 0);
		frames(1);
	}

	/** A finger's flick from one screen point to another, a step every 16 ms. */
	static void swipe(int x0, int y0, int x1, int y1) {
		// Each swipe starts a full second after the last, apart from any earlier touch.
		eventTime += 1000000000L;
		CrossbarChallenge.multiplexer.touchDown(x0, y0, 0, 0);
		// Six evenly spaced drags using integer division. For shoot, y goes 684, 667, 650, 634,
		// 617, 600, and the release comes 112 ms after touchDown.
		for (int i = 1; i <= 6; i++) {
			eventTime += 16000000L;
			CrossbarChallenge.multiplexer.touchDragged(x0 + (x1 - x0) * i / 6, y0 + (y1 - y0) * i / 6, 0);
		}
		eventTime += 16000000L;
		CrossbarChallenge.multiplexer.touchUp(x1, y1, 0, 0);
	}

	/** Starts a game from the main menu by the button's text, through the level picker if needed. */
	static void play(String text) {
		// The three challenge levels are reached through the Challenge Mode picker; any other text
		// is a main menu button.
		if (text.equals("Amateur") || text.equals("Semi-Pro") || text.equals("Pro")) {
			click(button(MainMenu0.stage, "Challenge Mode"));
			until(() -> CrossbarChallenge.currentScreen instanceof MainMenu);
			// Waits a second on the picker before clicking.
			frames(60);
			click(button(MainMenu.title.getStage(), text));
		} else {
			click(button(MainMenu0.stage, text));
		}
		until(() -> CrossbarChallenge.currentScreen instanceof GameLoop);
		frames(10);
	}

	/** An upward flick from the bottom of the screen. */
	static void shoot() {
		// Screen y grows downward, so this is a 100 px flick up the middle of a 480 px wide
		// screen.
		swipe(240, 700, 240, 600);
	}

	/** A shot that is carried onto the crossbar in flight, played until the ball is back. */
	static void strikeCrossbar() {
		shoot();
		frames(1);
		// After one frame of flight the ball is moved to height 2.35 at z -50 and sent toward -z
		// at 15. Its path then touches the crossbar, and the loop waits until Simulation ends the
		// shot.
		Simulation.physics.ballBody.setWorldTransform(new Matrix4().setToTranslation(0, 2.35f, -50f));
		Simulation.physics.ballBody.setLinearVelocity(new Vector3(0, 0, -15));
		until(() -> !CCGestureListener.ballinFlight);
	}

	static void key(int keycode) {
		// Sends both key events without rendering a frame.
		CrossbarChallenge.multiplexer.keyDown(keycode);
		CrossbarChallenge.multiplexer.keyUp(keycode);
	}
}
