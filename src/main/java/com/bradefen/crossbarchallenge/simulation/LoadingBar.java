/*
 * An actor that moves an animation forward by the frame time in act. It draws the current frame
 * centred across the bottom of the screen as a square a quarter of the screen width.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LoadingBar extends Actor {

	TextureRegion reg;
	float width, height;
	Animation<TextureRegion> animation;
	float stateTime;
	
	public LoadingBar(Animation<TextureRegion> animation) {
		this.animation = animation;
		reg = animation.getKeyFrame(0);
		width = Gdx.graphics.getWidth()/4;
		height = Gdx.graphics.getHeight()/4;
		
	}
	
	@Override
	public void act(float delta) {
		stateTime += delta;
		// stateTime keeps growing, and the frame shown for it follows the animation's own play
		// mode.
		reg = animation.getKeyFrame(stateTime);
	}

	public void draw (SpriteBatch batch, float parentAlpha) {
		batch.draw(reg, (Gdx.graphics.getWidth() - width)/2, 0, width, width);
	}
}
