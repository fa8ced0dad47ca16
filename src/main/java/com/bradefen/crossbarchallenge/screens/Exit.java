/*
 * Final screen: its constructor clears the static game, input and renderer flags shared with the
 * simulation and gesture listener, tears down ads and asks libGDX to shut the application down.
 * Until that happens, draw keeps painting the grass background. isDone always returns false, so
 * this screen never hands control to another screen.
 */
package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.RendererGL10;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Simulation;

public class Exit extends InvadersScreen {
	static public Image title;
	private final Matrix4 viewMatrix = new Matrix4();
	private final Matrix4 transformMatrix = new Matrix4();
	private final SpriteBatch spriteBatch = new SpriteBatch();

	private final Texture background;
	Integer count;

	public Exit() {
		background = new Texture(Gdx.files.internal("data/grassplan1.png"));
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		count=0;
		
		// These statics are reset before exit so that no ball is left in flight, no sign-in or
		// level-complete menu is pending, and timeup is raised so the simulation treats play as
		// finished.
		CCGestureListener.ballinFlight = false;
		RendererGL10.newballposition = false;
		RendererGL10.mSignInClicked = false;
		Simulation.timeinplay = false;
		Simulation.timeup = true;
		Simulation.scorerecorded = false;

		Simulation.initiate = true;
		Simulation.levelcompletemenu = false;

		Simulation.timeinplay = false;
		Simulation.timeup = true;
		CCGestureListener.back = false;

		CCGestureListener.LevelsBack = false;
		CCGestureListener.HighscoresBack = false;
		CCGestureListener.normalBack = false;
		CCGestureListener.curldone = false;
		
		CrossbarChallenge.adRequestHandler.destroyAds(true);
		// Gdx.app.exit only requests shutdown. The application can still run frames until libGDX
		// ends its loop, which is why draw still paints a background.
		Gdx.app.exit();

	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void draw(float delta) {
		viewMatrix.setToOrtho2D(0, 0, 480, 320);
		spriteBatch.setProjectionMatrix(viewMatrix);
		spriteBatch.setTransformMatrix(transformMatrix);

		spriteBatch.begin();
		spriteBatch.disableBlending();
		spriteBatch.setColor(Color.WHITE);
		spriteBatch.draw(background, 0, 0, 480, 320, 0, 0, 512, 512, false, false);
		spriteBatch.enableBlending();
		spriteBatch.end();
	}


}
