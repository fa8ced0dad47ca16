/*
 * Shows the stored high scores. The constructor builds a scene2d stage holding the title image and
 * one text button whose label lists the Amateur, Semi-Pro and Pro best scores, and it registers
 * the stage with the shared input multiplexer. draw paints the grass background and then acts and
 * draws the stage. update watches the gesture listener's normalBack flag; once it is set, update
 * unregisters the stage and reports isDone.
 */
package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;

public class Highscores extends InvadersScreen {

		static public Image title;
		
		boolean isDone = false;

		private final Matrix4 viewMatrix = new Matrix4();
		private final Matrix4 transformMatrix = new Matrix4();
		private final SpriteBatch spriteBatch = new SpriteBatch();
		private final Texture background;
		private final Stage stage;
		private final Skin skin;
		private final TextButton scores;
		

		public Highscores() {
			background = new Texture(Gdx.files.internal("data/grassplan1.png"));
			background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			stage = new Stage();
			// The stage is added to the multiplexer here and removed again in update when the
			// screen finishes.
			CrossbarChallenge.multiplexer.addProcessor(stage);
			
			skin = new Skin(
					Gdx.files.internal("data/uiskin.json"));
			if (Gdx.graphics.getWidth() > 750) {
			title = new Image(
					new Texture(Gdx.files.internal("data/grassytitle4.png")));
			}else{
				title = new Image(
						new Texture(Gdx.files.internal("data/grassytitle4lo.png")));
			}
			title.setSize (Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
			title.setPosition(0, Gdx.graphics.getHeight() - Gdx.graphics.getWidth());
			stage.addActor(title);
			// create the high score UI

			TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
					skin.get("digital", TextButton.TextButtonStyle.class));

			style.pressedOffsetX = -2;
			style.pressedOffsetY = -2;
			
			TextButton.TextButtonStyle stylemedium = new TextButton.TextButtonStyle(
					skin.get("digital4", TextButton.TextButtonStyle.class));

			stylemedium.pressedOffsetX = -2;
			stylemedium.pressedOffsetY = -2;
			
			TextButton.TextButtonStyle stylemediumlarge = new TextButton.TextButtonStyle(
					skin.get("digital5", TextButton.TextButtonStyle.class));

			stylemediumlarge.pressedOffsetX = -2;
			stylemediumlarge.pressedOffsetY = -2;
			
			TextButton.TextButtonStyle stylelarge = new TextButton.TextButtonStyle(
					skin.get("digital3", TextButton.TextButtonStyle.class));

			stylelarge.pressedOffsetX = -2;
			stylelarge.pressedOffsetY = -2;

			// The font style follows screen width: below 380 px it uses digital4, 380 to 479 px
			// uses digital5, and anything wider uses digital3. A 400 px wide screen, for example,
			// gets digital5.
			if (Gdx.graphics.getWidth() < 380){
			// Preferences.getInteger returns 0 for a key that was never written, so a level not
			// yet played shows 0.
			scores = new TextButton("HIGH SCORES"+"\n"+"AMATEUR: "+ CrossbarChallenge.prefs.getInteger("AmateurHi") +"\n"+"SEMI-PRO: "+ CrossbarChallenge.prefs.getInteger("Semi-ProHi") +"\n"+"PRO: "+ CrossbarChallenge.prefs.getInteger("ProHi"), stylemedium);
			}else if (Gdx.graphics.getWidth() < 480){
				scores = new TextButton("HIGH SCORES"+"\n"+"AMATEUR: "+ CrossbarChallenge.prefs.getInteger("AmateurHi") +"\n"+"SEMI-PRO: "+ CrossbarChallenge.prefs.getInteger("Semi-ProHi") +"\n"+"PRO: "+ CrossbarChallenge.prefs.getInteger("ProHi"), stylemediumlarge);
			}else {
				scores = new TextButton("HIGH SCORES"+"\n"+"AMATEUR: "+ CrossbarChallenge.prefs.getInteger("AmateurHi") +"\n"+"SEMI-PRO: "+ CrossbarChallenge.prefs.getInteger("Semi-ProHi") +"\n"+"PRO: "+ CrossbarChallenge.prefs.getInteger("ProHi"), stylelarge);	
			}
			// The label box is half the screen wide and a tenth as tall, centred on both axes. An
			// 800x480 screen gives a 400x80 box placed at (200, 200).
			scores.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/10);
			scores.setPosition((Gdx.graphics.getWidth() -scores.getWidth())/2, (Gdx.graphics.getHeight() -scores.getHeight())/2);

			
			stage.addActor(scores);
		}

		@Override
		public void update(float delta) {
			// normalBack is not cleared here. The stage is taken off the multiplexer so its actors
			// stop receiving input before the screen reports done.
			if (CCGestureListener.normalBack){
				CrossbarChallenge.multiplexer.removeProcessor(stage);
				isDone = true;
			}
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

			// Capping the act delta at 1/30 s keeps a long frame from advancing stage actions by
			// more than that in one step.
			stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
			stage.draw();
		}

		@Override
		public boolean isDone() {
			return (isDone);
		}

		@Override
		public void dispose() {
			spriteBatch.dispose();
			background.dispose();
			 stage.dispose();
			 skin.dispose();
			// title is static, so this passes the image built by the most recent Highscores
			// constructor.
			disposeTexture(title);
			
		}
	}
