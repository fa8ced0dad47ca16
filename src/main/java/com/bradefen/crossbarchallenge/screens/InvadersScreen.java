package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Base of every screen: each frame runs update, then draw, and CrossbarChallenge opens the next
 * screen once isDone turns true.
 */
public abstract class InvadersScreen implements Screen {

	public abstract boolean isDone();

	public abstract void update(float delta);

	public abstract void draw(float delta);

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	/** Releases the texture that an Image made from a new Texture shows. */
	protected static void disposeTexture(Image image) {
		((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
	}
}
