/*
 * Builds, for each game, a 3D scene from models that LoadingScreen's manager has already loaded,
 * plus a scene2d stage holding a HUD label and menu widgets. render moves the camera behind the
 * ball, draws the models, and rewrites the HUD from Simulation's statics. The first time the
 * level-complete flag is seen, render also adds the menu. The menu buttons reach CrossbarChallenge
 * only by writing the static level field, which the app reads when it picks the next screen. The
 * stage joins the shared multiplexer in the constructor and leaves it in dispose.
 */
package com.bradefen.crossbarchallenge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.bradefen.crossbarchallenge.screens.LoadingScreen;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Goals;
import com.bradefen.crossbarchallenge.simulation.Onionbag;
import com.bradefen.crossbarchallenge.simulation.Pitch;
import com.bradefen.crossbarchallenge.simulation.Simulation;

/**
 * The game screen's view: the stadium, goal and ball seen from behind the ball, the HUD, and the
 * pause and level-complete menus on a stage of their own.
 */
public class RendererGL10 implements Renderer {
	/**
	 * The widgets are static so other classes and tests can reach them; each new renderer replaces
	 * them.
	 */
	public static Stage stage;
	public static Image menubg;
	public static TextButton mainmenuButton;
	public static TextButton chooselevelButton;
	public static TextButton exit;
	public static TextButton cancel;
	public static float anglerad;
	/**
	 * Takes "" (no choice), "MainMenu" or "Choose". CrossbarChallenge.next reads it after the game
	 * ends.
	 */
	public static String level = "";
	/**
	 * Set by Simulation when a shot ends, and cleared by the next render once the camera is back
	 * on the spot.
	 */
	public static boolean newballposition;
	public static boolean mSignInClicked;

	/**
	 * Each name is loaded as data/<name>.g3dj and placed at Pitch.position.
	 */
	private static final String[] PITCH = { "seats", "hoardings", "tier2_shadow", "steps", "backwall1", "uppersteps",
			"upperbackwall", "pitchn", "lines", "ballshadow", "tier2_underside1", "wall", "sidewall", "wind" };

	private final Skin skin;
	private final Label hud;
	private final PerspectiveCamera camera;
	private final ModelBatch modelBatch = new ModelBatch();
	private final Array<ModelInstance> instances = new Array<ModelInstance>();
	private final ModelInstance ballInstance;

	public RendererGL10() {
		// A new game starts with no menu choice, else GameLoop would end at once.
		level = "";
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		stage = new Stage();
		// Added after the gesture detector and the shared listener, so the stage gets only the
		// events they leave unhandled.
		CrossbarChallenge.multiplexer.addProcessor(stage);
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));

		hud = new Label("", skin);
		// Stage y grows upward, so this puts the HUD 10 px from the left and 60 px below the top.
		hud.setPosition(10, height - 60);
		stage.addActor(hud);

		menubg = new Image(LoadingScreen.manager.get("data/black.png", Texture.class));
		menubg.setSize(width, height);
		// At alpha 0.6 the scene still shows, dimmed, behind the menu.
		menubg.getColor().a = 0.6f;

		mainmenuButton = menuButton("Main Menu", 2);
		mainmenuButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				level = "MainMenu";
			}
		});
		chooselevelButton = menuButton("Choose Level", 1);
		chooselevelButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				level = "Choose";
			}
		});
		// GameLoop polls this button while it is held.
		exit = menuButton("Exit", 0);
		// Rows stack from the screen's middle: row 2 is Main Menu at the top and row -1 is Cancel
		// at the bottom.
		cancel = menuButton("Cancel", -1);
		cancel.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Clearing back lets Simulation.update step the game again, since it returns early
				// while back is set.
				CCGestureListener.back = false;
				// Once removed, menubg has no stage again, which render's level-complete check
				// relies on.
				menubg.remove();
				mainmenuButton.remove();
				chooselevelButton.remove();
				exit.remove();
				cancel.remove();
			}
		});

		// The shot direction points from the ball's spot at the goal; CCGestureListener rotates
		// each shot by it.
		anglerad = (float) Math.atan2(Goals.position.x - Simulation.transform[Matrix4.M03], Simulation.transform[Matrix4.M23] - Goals.position.z);

		// A 67-degree field of view; the clip range of 0.1 to 300 units covers the stadium models.
		camera = new PerspectiveCamera(67, width, height);
		camera.near = 0.1f;
		camera.far = 300f;
		behind(Simulation.initialposition);

		for (String name : PITCH) {
			instances.add(instance(name, Pitch.position));
		}
		instances.add(instance("goals1", Goals.position));
		instances.add(instance("nets", Onionbag.position));
		// Kept apart from the list so render can move it with the simulated ball.
		ballInstance = instance("loball", Pitch.position);
		instances.add(ballInstance);
	}

	/**
	 * Each button is half the screen wide and an eighth of the width tall, centred horizontally,
	 * with rows 1.5 heights apart. On 480x800 a button is 240x60 at x 120, and y is 400 + row*90:
	 * row 2 gives 580 and row -1 gives 310.
	 */
	private TextButton menuButton(String text, int row) {
		TextButton button = new TextButton(text, skin);
		button.setSize(Gdx.graphics.getWidth() / 2, Gdx.graphics.getWidth() / 8);
		button.setPosition(Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight() / 2 + row * button.getHeight() * 1.5f);
		return button;
	}

	private static ModelInstance instance(String name, Vector3 position) {
		return new ModelInstance(LoadingScreen.manager.get("data/" + name + ".g3dj", Model.class), position);
	}

	/**
	 * Puts the camera behind and above the given point, looking along the shot direction.
	 */
	private void behind(Vector3 target) {
		float sin = (float) Math.sin(anglerad);
		float cos = (float) Math.cos(anglerad);
		// At anglerad 0, sin is 0 and cos is 1. From the spot (0, 0.1, 9.15) the camera sits at
		// (0, 1.6, 12.15) and looks at (0, 0.6, -0.85), toward -z.
		camera.position.set(target.x - sin * 3f, target.y + 1.5f, target.z + cos * 3f);
		camera.up.set(Vector3.Y);
		camera.lookAt(target.x + sin * 10f, target.y + 0.5f, target.z - cos * 10f);
		camera.update();
	}

	@Override
	public void render(Simulation simulation, float delta) {
		Gdx.gl.glClearColor(0.45f, 0.65f, 0.9f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		// During a flight the camera follows the ball every frame.
		if (CCGestureListener.ballinFlight) {
			behind(Simulation.position);
		}
		// Checked after the follow step, so in the frame a shot ends the camera snaps back to the
		// spot.
		if (newballposition) {
			behind(Simulation.initialposition);
			newballposition = false;
		}
		// While quat is null the ball keeps its last transform.
		if (Simulation.ball.quat != null) {
			ballInstance.transform.set(Simulation.ball.quat);
		}
		modelBatch.begin(camera);
		modelBatch.render(instances);
		modelBatch.end();

		String text = "SCORE: " + Simulation.score;
		// The second line shows balls for the three challenge levels, time for beattheclock, and
		// nothing otherwise. Time is rounded up, so 58.5 s left shows 59.
		if (Simulation.ballsCounted()) {
			text += "\nBALLS: " + Simulation.balls;
		} else if (Simulation.level == "beattheclock") {
			text += "\nTIME: " + (int) Math.ceil(Simulation.timeleft);
		}
		hud.setText(text);

		// The level is over: the menu shows without Cancel.
		if (Simulation.levelcompletemenu && menubg.getStage() == null) {
			stage.addActor(menubg);
			stage.addActor(mainmenuButton);
			stage.addActor(chooselevelButton);
			stage.addActor(exit);
		}
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void dispose() {
		// The stage leaves the shared multiplexer first, so no later event reaches a disposed
		// stage.
		CrossbarChallenge.multiplexer.removeProcessor(stage);
		stage.dispose();
		skin.dispose();
		modelBatch.dispose();
	}
}
