/*
 * Builds and runs the main menu screen on a scene2d Stage: a title, four sliding mode buttons plus
 * a static high-scores button, a sound toggle saved to preferences, a help overlay with an
 * animated finger, and splash images on first launch. The constructor creates every actor and
 * registers the stage with the shared input multiplexer. Each frame, update slides the buttons in
 * from the right edge and then, once a button has stored a mode string in the static level, slides
 * them back out and raises isDone. draw paints the background before letting the stage act and
 * draw, and dispose frees what the constructor built.
 */
package com.bradefen.crossbarchallenge.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.RendererGL10;

public class MainMenu0 extends InvadersScreen {
	/**
	 * Rebuilt as an orthographic projection on every draw; transformMatrix is never modified, so
	 * it stays the identity.
	 */
	private final Matrix4 viewMatrix = new Matrix4();
	private final Matrix4 transformMatrix = new Matrix4();

	/**
	 * Public static actors and flags are reassigned by every new instance, so other code reading
	 * them sees the most recently built menu.
	 */
	public static Image instructions;
	public static boolean instructionson;
	public static Image black;
	public static TextButton error;
	public static Image blackerror;
	/**
	 * Becomes true once the splash image has no actions left, either because its fade sequence
	 * ended or because the constructor cleared it; it gates the buttons' slide-in.
	 */
	private boolean splashfinished = false;

	
	/**
	 * Stays empty while the menu is open; a mode button sets it to "Normal", "challenge",
	 * "highscores" or "beattheclock", which switches update from slide-in to slide-out.
	 */
	public static String level = "";
	/**
	 * Set by the leaderboards button and reset here and in the constructor.
	 */
	public static boolean leaderboard = false;

	
	boolean isDone = false;
	private final Texture background;
	private final SpriteBatch spriteBatch;
	public static Stage stage;
	private final Skin skin;

	private final TextButton normal;
	private final Button questionmark;
	private final Button questionmarkremove;

	private final Button sound;
	private final TextButton challenge;
	private final TextButton beattheclock;
	private final TextButton leaderboards;
	private final TextButton exit;
	public static Button highscores;
	Image splash;
	Texture splash1_tex;
	Image splash1;
	public static Image title;
	public static Image finger;
	/**
	 * Mirrors the "sound" preference: 0 means on and 1 means off.
	 */
	public static boolean soundon;

	public MainMenu0() {
		// The statics outlive earlier menus, so they are reset here to start with no choice made.
		level = "";
		background = new Texture(Gdx.files.internal("data/grassplan1.png"));
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		leaderboard = false;

		spriteBatch = new SpriteBatch();

		stage = new Stage();
		// Joining the multiplexer is what gives the buttons input; each mode button and exit
		// remove the stage again, so no further taps are handled after a choice.
		CrossbarChallenge.multiplexer.addProcessor(stage);
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));

		if (Gdx.graphics.getWidth() > 750) {
			title = new Image(new Texture(Gdx.files.internal("data/grassytitle4.png")));
		} else {
			title = new Image(new Texture(Gdx.files.internal("data/grassytitle4.png")));
			// Prints 1 plus the aspect ratio; a 480 by 800 screen prints 1.6.
			System.out.println(1f + (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight());
		}
		title.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
		// The title is a width-by-width square pinned to the top edge; on a 480 by 800 screen its
		// y is 800 - 480 = 320.
		title.setPosition(0, Gdx.graphics.getHeight() - Gdx.graphics.getWidth());
		stage.addActor(title);

		// Styles are copied from the skin so that changing the pressed offsets does not alter the
		// skin's shared style; negative offsets shift the label left and down while pressed.
		TextButtonStyle textButtonStyle = new TextButtonStyle(skin.get(TextButtonStyle.class));
		textButtonStyle.pressedOffsetX = -2;
		textButtonStyle.pressedOffsetY = -2;

		TextButtonStyle textButtonStyle1 = new TextButtonStyle(skin.get("default-small-medium", TextButtonStyle.class));
		textButtonStyle1.pressedOffsetX = -1;
		textButtonStyle1.pressedOffsetY = -1;

		TextButtonStyle textButtonStylesmall = new TextButtonStyle(skin.get("default-small", TextButtonStyle.class));

		textButtonStylesmall.pressedOffsetX = -1;
		textButtonStylesmall.pressedOffsetY = -1;

		TextButtonStyle textButtonStylemedium = new TextButtonStyle(skin.get("default-medium", TextButtonStyle.class));
		textButtonStylemedium.pressedOffsetX = -1;
		textButtonStylemedium.pressedOffsetY = -1;

		TextButtonStyle textButtonStyle2whiteerror = new TextButtonStyle(skin.get("digital4white", TextButtonStyle.class));

		TextButtonStyle textButtonStyle3whiteerror = new TextButtonStyle(skin.get("digital5white", TextButtonStyle.class));

		ButtonStyle ButtonStylesound = new ButtonStyle(skin.get("sound", ButtonStyle.class));

		ButtonStyle ButtonStylequestionmark = new ButtonStyle(skin.get("questionmark", ButtonStyle.class));

		ButtonStyle ButtonStylehighscores = new ButtonStyle(skin.get("highscores", ButtonStyle.class));

		// getInteger returns 0 for a missing key, so sound starts on; any value other than 0 or 1
		// leaves soundon unchanged.
		if (CrossbarChallenge.prefs.getInteger("sound") == 0) {
			soundon = true;
		} else if (CrossbarChallenge.prefs.getInteger("sound") == 1) {
			soundon = false;
		}

		// The font is picked by screen width: at least 600 uses the medium style, at least 380
		// small-medium, at least 300 the default, and anything narrower the small one. A 480-wide
		// screen gets small-medium. The other three sliding buttons repeat this choice.
		if (Gdx.graphics.getWidth() >= 600) {
			normal = new TextButton("Arcade Mode", textButtonStylemedium);
		} else if (Gdx.graphics.getWidth() >= 380) {
			normal = new TextButton("Arcade Mode", textButtonStyle1);
		} else if (Gdx.graphics.getWidth() >= 300) {
			normal = new TextButton("Arcade Mode", textButtonStyle);
		} else {
			normal = new TextButton("Arcade Mode", textButtonStylesmall);
		}
		normal.pad(20);
		// Each sliding button is half the width by an eighth of the width and starts at x equal to
		// the width, fully off the right edge. On 480 by 800 this is 240 by 60 at y = 400 + 60 =
		// 460.
		normal.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 8);
		normal.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2 + normal.getHeight() * 1);
		normal.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				CrossbarChallenge.multiplexer.removeProcessor(stage);
				// Setting level is all update needs to start sliding the buttons out and
				// eventually finish the screen.
				level = "Normal";

			}

		});

		stage.addActor(normal);

		if (Gdx.graphics.getWidth() < 380) {
			error = new TextButton("Could not \n connect to Google \n Play Services", textButtonStyle3whiteerror);
		} else {
			error = new TextButton("Could not \n connect to Google \n Play Services", textButtonStyle2whiteerror);
		}
		// Centred on screen using the size the style gives the label.
		error.setPosition((Gdx.graphics.getWidth() - error.getWidth()) / 2, (Gdx.graphics.getHeight() - error.getHeight()) / 2);

		// Waits 0.5 s, fades in over 0.2 s, holds for 1 s, then removes the actor from its parent.
		error.addAction(sequence(delay(0.5f), fadeIn(.2f), delay(1.0f), removeActor()));

		blackerror = new Image(new Texture(Gdx.files.internal("data/black.png")));
		blackerror.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		blackerror.setPosition(0, 0);

		questionmark = new Button(ButtonStylequestionmark);
		questionmark.setPosition(0, 0);
		// A bottom-left square an eighth of the width wide, 60 pixels on a 480-wide screen.
		questionmark.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getWidth() / 8);
		stage.addActor(questionmark);

		questionmark.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Clearing running actions first makes a repeated tap restart the animations
				// instead of stacking them.
				black.clearActions();
				instructions.clearActions();
				finger.clearActions();

				// instructions is sized 1 by 1, so scaling to the screen width makes it a
				// width-by-width square, 480 by 480 on a 480-wide screen.
				instructions.addAction(sequence(delay(0.5f), fadeIn(.2f), scaleTo(Gdx.graphics.getWidth(), (Gdx.graphics.getWidth()), .4f)));

				// Target positions are computed once, when the listener runs.
				// instructions.getWidth() is still 1 here because only its scale grows, so the
				// third target x is 1 minus the finger width: 1 - 96 = -95 on a 480-wide screen.
				finger.addAction(
						sequence(
								fadeOut(0.00000001f),
								delay(1.0f), fadeIn(.2f),
								repeat(
										100,
										sequence(
												moveTo((Gdx.graphics.getWidth() - finger.getWidth()) / 2, Gdx.graphics.getWidth() / 2, 0.5f),
												fadeOut(0.3f),
												moveTo((Gdx.graphics.getWidth() + finger.getWidth() / 2), Gdx.graphics.getWidth() / 2),
												fadeIn(0.001f),
												moveTo((instructions.getWidth() - finger.getWidth()), Gdx.graphics.getWidth() / 2, 0.5f),
												fadeOut(0.3f),
												moveTo((Gdx.graphics.getWidth() - finger.getWidth()) / 2, -finger.getHeight()),
												delay(0.5f),
												fadeIn(0.3f)
												))));

				black.addAction(sequence(fadeOut(0.000001f), fadeIn(.5f)));

				// Adding order sets drawing order: the dark backdrop sits below the instructions,
				// and the close button and finger sit on top. The close button covers questionmark
				// at the same spot and so takes the next tap. It is assigned further down, which
				// works because this listener only runs after the constructor has finished.
				stage.addActor(black);
				stage.addActor(instructions);
				stage.addActor(questionmarkremove);
				stage.addActor(finger);

			}

		});

		questionmarkremove = new Button(ButtonStylequestionmark);
		questionmarkremove.setPosition(0, 0);
		questionmarkremove.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getWidth() / 8);
		questionmarkremove.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				black.clearActions();
				instructions.clearActions();
				finger.clearActions();

				// The backdrop waits 0.7 s, fades out over 1 s and removes itself.
				black.addAction(sequence(delay(0.7f), fadeOut(1f), removeActor()));
				// 1 / getWidth() is integer division, so it is 0 on any screen wider than one
				// pixel and the instructions shrink to scale 0 before being removed.
				instructions.addAction(sequence(delay(0.1f), scaleTo(1 / Gdx.graphics.getWidth(), 1 / Gdx.graphics.getWidth(), .4f), removeActor()));
				instructions.setSize(1f, 1f);
				finger.remove();
				finger.setPosition((Gdx.graphics.getWidth() - finger.getWidth()) / 2, -finger.getHeight());
				// Removing the close button uncovers questionmark, so the next tap reopens the
				// help.
				questionmarkremove.remove();

			}

		});

		// The true argument makes the texture build mipmaps; the linear filters smooth it while it
		// is scaled.
		Texture instructionstex = new Texture(Gdx.files.internal("data/instructions.png"), Format.RGBA8888, true);
		instructionstex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		instructions = new Image(instructionstex);
		instructions.setSize(1f, 1f);

		instructions.setPosition(0, 0);

		instructions.addAction(sequence(delay(0.5f), fadeIn(.2f), scaleTo(Gdx.graphics.getWidth(), (Gdx.graphics.getWidth()), .4f)));

		Texture fingertex = new Texture(Gdx.files.internal("data/finger.png"), Format.RGBA8888, true);
		fingertex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		finger = new Image(fingertex);
		finger.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getWidth() / 5);

		// Parked centred and just below the bottom edge, so it is hidden until its actions move
		// it.
		finger.setPosition((Gdx.graphics.getWidth() - finger.getWidth()) / 2, -finger.getHeight());

		black = new Image(new Texture(Gdx.files.internal("data/black.png")));
		// It stretches over the whole stage only once it has a parent, which happens when the help
		// opens.
		black.setFillParent(true);
		black.setPosition(0, 0);
		black.addAction(sequence(fadeOut(0.05f), fadeIn(.5f)));

		sound = new Button(ButtonStylesound);
		// Stacked above the help button with a 10% gap: 60 * 1.1 = 66 pixels up on a 480-wide
		// screen.
		sound.setPosition(0, (questionmark.getHeight() * 1.1f));
		sound.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getWidth() / 8);
		// The checked state mirrors soundon; the button flips its own checked state on each click,
		// and the listener flips soundon to match.
		if (!soundon) {
			sound.setChecked(false);
		} else {
			sound.setChecked(true);
		}

		stage.addActor(sound);

		sound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (!soundon) {
					soundon = true;
					// Flushing after each change writes the preference to storage immediately.
					CrossbarChallenge.prefs.putInteger("sound", 0);

					CrossbarChallenge.prefs.flush();

				} else {
					soundon = false;
					CrossbarChallenge.prefs.putInteger("sound", 1);
					CrossbarChallenge.prefs.flush();

				}

			}

		});

		if (Gdx.graphics.getWidth() >= 600) {
			challenge = new TextButton("Challenge Mode", textButtonStylemedium);
		} else if (Gdx.graphics.getWidth() >= 380) {
			challenge = new TextButton("Challenge Mode", textButtonStyle1);
		} else if (Gdx.graphics.getWidth() >= 300) {
			challenge = new TextButton("Challenge Mode", textButtonStyle);
		} else {
			challenge = new TextButton("Challenge Mode", textButtonStylesmall);
		}

		challenge.setHeight(Gdx.graphics.getHeight() / 10);
		challenge.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 8);
		// The rows step down from the Arcade button by 1.25, 2.5, 3.75 and 5 button heights. With
		// 60-pixel buttons at y 460 this gives 385, 310, 235 and 160.
		challenge.setPosition(Gdx.graphics.getWidth(), normal.getY() - (normal.getHeight() * 1.25f));
		challenge.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				CrossbarChallenge.multiplexer.removeProcessor(stage);
				level = "challenge";

			}

		});

		stage.addActor(challenge);

		highscores = new Button(ButtonStylehighscores);
		// A quarter-width square at the left edge, half way up; update never moves it.
		highscores.setSize(Gdx.graphics.getWidth() / 4, Gdx.graphics.getWidth() / 4);
		highscores.setPosition(0, Gdx.graphics.getHeight() / 2);
		stage.addActor(highscores);

		highscores.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				CrossbarChallenge.multiplexer.removeProcessor(stage);
				level = "highscores";

			}

		});

		if (Gdx.graphics.getWidth() >= 600) {
			beattheclock = new TextButton("Beat the clock", textButtonStylemedium);
		} else if (Gdx.graphics.getWidth() >= 380) {
			beattheclock = new TextButton("Beat the clock", textButtonStyle1);
		} else if (Gdx.graphics.getWidth() >= 300) {
			beattheclock = new TextButton("Beat the clock", textButtonStyle);
		} else {
			beattheclock = new TextButton("Beat the clock", textButtonStylesmall);
		}

		beattheclock.setHeight(Gdx.graphics.getHeight() / 10);
		beattheclock.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 8);
		beattheclock.setPosition(Gdx.graphics.getWidth(), normal.getY() - (normal.getHeight() * 2.5f));
		beattheclock.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				CrossbarChallenge.multiplexer.removeProcessor(stage);
				level = "beattheclock";

			}

		});

		stage.addActor(beattheclock);

		if (Gdx.graphics.getWidth() >= 600) {
			leaderboards = new TextButton("LEADERBOARDS", textButtonStylemedium);
		} else if (Gdx.graphics.getWidth() >= 380) {
			leaderboards = new TextButton("LEADERBOARDS", textButtonStyle1);
		} else if (Gdx.graphics.getWidth() >= 300) {
			leaderboards = new TextButton("LEADERBOARDS", textButtonStyle);
		} else {
			leaderboards = new TextButton("LEADERBOARDS", textButtonStylesmall);
		}

		leaderboards.setHeight(Gdx.graphics.getHeight() / 10);
		leaderboards.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 8);
		leaderboards.setPosition(Gdx.graphics.getWidth(), normal.getY() - (normal.getHeight() * 3.75f));
		leaderboards.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				// Unlike the mode buttons, this keeps the stage in the multiplexer and leaves
				// level empty, so the menu stays up while the leaderboard is requested.
				leaderboard = true;
				RendererGL10.mSignInClicked = true;

				CrossbarChallenge.gameServices.getLeaderboard("Dummy");

			}

		});

		stage.addActor(leaderboards);

		if (Gdx.graphics.getWidth() >= 600) {
			exit = new TextButton("Exit", textButtonStylemedium);
		} else if (Gdx.graphics.getWidth() >= 380) {
			exit = new TextButton("Exit", textButtonStyle1);
		} else if (Gdx.graphics.getWidth() >= 300) {
			exit = new TextButton("Exit", textButtonStyle);
		} else {
			exit = new TextButton("Exit", textButtonStylesmall);
		}

		exit.setHeight(Gdx.graphics.getHeight() / 10);
		exit.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 8);
		exit.setPosition(Gdx.graphics.getWidth(), normal.getY() - (normal.getHeight() * 5f));
		exit.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Input is detached and ads are torn down before asking the application to exit.
				CrossbarChallenge.multiplexer.removeProcessor(stage);
				CrossbarChallenge.adRequestHandler.destroyAds(true);
				Gdx.app.exit();
			}

		});

		stage.addActor(exit);

		splash = new Image(new Texture(Gdx.files.internal("data/logobg_128x128.png")));
		splash.setFillParent(true);
		// The logo backdrop shows for 3 s, then fades over 1 s and removes itself; the update loop
		// treats its finished actions as the end of the splash.
		splash.addAction(sequence(fadeIn(0.0f), delay(3f), fadeOut(1.0f), removeActor()));

		splash1_tex = new Texture(Gdx.files.internal("data/studio6_512x512.png"), Format.RGBA8888, true);
		splash1_tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		splash1 = new Image(splash1_tex);
		splash1.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
		// The studio image fades out one second earlier than the backdrop behind it.
		splash1.addAction(sequence(fadeIn(0.0f), delay(2f), fadeOut(1.0f), removeActor()));
		// Centred as a width-sized square; on 480 by 800 it sits at y = (800 - 480) / 2 = 160.
		splash1.setPosition((Gdx.graphics.getWidth() - splash1.getWidth()) / 2, (Gdx.graphics.getHeight() - splash1.getHeight()) / 2);

		// On later visits the splash is never shown, and its actions are cleared so the first
		// update sees none and lets the buttons slide in at once.
		if (!CrossbarChallenge.splashdone) {
			stage.addActor(splash);
			stage.addActor(splash1);
		} else {
			splash.clearActions();
		}

	}

	@Override
	public void update(float delta) {

		if (splash.getActions().size == 0) {
			splashfinished = true;
		}

		// Each row slides left by a fixed share of pixels per centimetre per frame, not scaled by
		// delta. The divisors 4, 5, 6, 7 and 8 make lower rows slower, so the buttons arrive
		// staggered. Movement waits for splashfinished, so nothing moves while the splash is
		// still animating.
		if (normal.getX() > Gdx.graphics.getWidth() - (normal.getWidth() * 0.95f) && level == "" && splashfinished) {
			normal.setX(normal.getX() - (Gdx.graphics.getPpcX() / 4.0f));
		}
		// Clamps each button at its resting x, width minus 95% of the button width, so the last 5%
		// hangs past the right edge. A 240-pixel button rests at 480 - 228 = 252.
		if (normal.getX() < Gdx.graphics.getWidth() - (normal.getWidth() * 0.95f) && level == "") {
			normal.setX(Gdx.graphics.getWidth() - (normal.getWidth() * 0.95f));
		}
		// Once a mode is chosen, every button moves right 15 pixels per frame. Only the Arcade
		// button crossing width + 30 ends the screen: from 252 on a 480-wide screen that takes 18
		// frames, reaching 522 > 510.
		if (level != "") {
			normal.setX(normal.getX() + 15);
			if (normal.getX() > Gdx.graphics.getWidth() + 30) {
				isDone = true;
			}
		}

		if (challenge.getX() > Gdx.graphics.getWidth() - (challenge.getWidth() * 0.95f) && level == "" && splashfinished) {
			challenge.setX(challenge.getX() - (Gdx.graphics.getPpcX() / 5.0f));
		}
		if (challenge.getX() < Gdx.graphics.getWidth() - (challenge.getWidth() * 0.95f) && level == "") {
			challenge.setX(Gdx.graphics.getWidth() - (challenge.getWidth() * 0.95f));
		}
		if (level != "") {
			challenge.setX(challenge.getX() + 15);
			if (challenge.getX() > Gdx.graphics.getWidth()) {
			}
		}

		if (beattheclock.getX() > Gdx.graphics.getWidth() - (beattheclock.getWidth() * 0.95f) && level == "" && splashfinished) {
			beattheclock.setX(beattheclock.getX() - (Gdx.graphics.getPpcX() / 6.0f));
		}
		if (beattheclock.getX() < Gdx.graphics.getWidth() - (beattheclock.getWidth() * 0.95f) && level == "") {
			beattheclock.setX(Gdx.graphics.getWidth() - (beattheclock.getWidth() * 0.95f));
		}
		if (level != "") {
			beattheclock.setX(beattheclock.getX() + 15);
			if (beattheclock.getX() > Gdx.graphics.getWidth()) {
			}
		}

		if (leaderboards.getX() > Gdx.graphics.getWidth() - (leaderboards.getWidth() * 0.95f) && level == "" && splashfinished) {
			leaderboards.setX(leaderboards.getX() - (Gdx.graphics.getPpcX() / 7.0f));
		}
		if (leaderboards.getX() < Gdx.graphics.getWidth() - (leaderboards.getWidth() * 0.95f) && level == "") {
			leaderboards.setX(Gdx.graphics.getWidth() - (leaderboards.getWidth() * 0.95f));
		}
		if (level != "") {
			leaderboards.setX(leaderboards.getX() + 15);
			if (leaderboards.getX() > Gdx.graphics.getWidth()) {
			}
		}

		if (exit.getX() > Gdx.graphics.getWidth() - (exit.getWidth() * 0.95f) && level == "" && splashfinished) {
			exit.setX(exit.getX() - (Gdx.graphics.getPpcX() / 8.0f));
		}
		if (exit.getX() < Gdx.graphics.getWidth() - (exit.getWidth() * 0.95f) && level == "") {
			exit.setX(Gdx.graphics.getWidth() - (exit.getWidth() * 0.95f));
		}
		if (level != "") {
			exit.setX(exit.getX() + 15);
			if (exit.getX() > Gdx.graphics.getWidth()) {
			}
		}

		// Another part of the game can end this screen without a mode choice by setting this flag.
		if(CrossbarChallenge.otherexit){
			isDone = true;
		}

	}

	@Override
	public void draw(float delta) {
		// The projection maps a height-by-height square onto the whole screen, which stretches x
		// by width over height.
		viewMatrix.setToOrtho2D(0, 0, Gdx.graphics.getHeight(), Gdx.graphics.getHeight());
		spriteBatch.setProjectionMatrix(viewMatrix);
		spriteBatch.setTransformMatrix(transformMatrix);

		spriteBatch.begin();
		spriteBatch.disableBlending();
		spriteBatch.setColor(Color.WHITE);
		// The x scale of height over width about origin x = height / 2 cancels that stretch. The
		// background therefore appears as a height-sized square of pixels centred horizontally; on
		// 480 by 800 it is 800 pixels wide and spills 160 pixels past each side. Blending is off
		// only for this opaque draw.
		spriteBatch.draw(background, 0, 0, Gdx.graphics.getHeight() / 2, 0, Gdx.graphics.getHeight(), Gdx.graphics.getHeight(), (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth(), 1, 0, 0, 0, 512, 512, false, false);
		spriteBatch.enableBlending();
		spriteBatch.end();

		// The act delta is capped at 1/30 s, so a long frame advances animations by at most that
		// much.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();

	}

	@Override
	public boolean isDone() {
		// Set either by the Arcade button leaving the screen or by the external exit flag.
		return isDone;
	}

	@Override
	public void dispose() {
		// Frees the batch, stage, skin and the textures held in fields; the image actors are
		// passed to the inherited disposeTexture helper.
		spriteBatch.dispose();
		stage.dispose();
		skin.dispose();
		splash1_tex.dispose();
		background.dispose();
		disposeTexture(title);
		disposeTexture(black);
		disposeTexture(blackerror);
		disposeTexture(splash);
		disposeTexture(instructions);
		disposeTexture(finger);

	}

}
