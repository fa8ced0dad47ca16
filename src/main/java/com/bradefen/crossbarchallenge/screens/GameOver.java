/*
 * Game-over menu that shows Play Again and Main Menu buttons on a scene2d stage drawn over the
 * grass background. Both buttons start just past the right edge, and update slides them in. A
 * click takes the stage off the shared input multiplexer and writes the choice into the static
 * level. After that, update slides both buttons back out and sets isDone once they leave the
 * screen, with GameOver.level still holding the choice.
 */
package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.RendererGL10;
import com.bradefen.crossbarchallenge.simulation.Simulation;

public class GameOver extends InvadersScreen {
	static public Image title;
	public static String level = "";

	private boolean isDone = false;
	private final Matrix4 viewMatrix = new Matrix4();
	private final Matrix4 transformMatrix = new Matrix4();
	private final SpriteBatch spriteBatch = new SpriteBatch();
	private final Stage stage;
	private final Skin skin;

	private final Texture background;
	private final TextButton playagain;
	private final TextButton mainmenu;

	public GameOver() {
		background = new Texture(Gdx.files.internal("data/grassplan1.png"));
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// level is static, so it is cleared here; a choice left by an earlier GameOver would
		// otherwise make update slide the buttons out at once.
		level = "";

		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		stage = new Stage();
		CrossbarChallenge.multiplexer.addProcessor(stage);

		if (Gdx.graphics.getWidth() > 750) {
			GameOver.title = new Image(
					new Texture(Gdx.files.internal("data/grassytitle4.png")));
		} else {
			GameOver.title = new Image(new Texture(
					Gdx.files.internal("data/grassytitle4lo.png")));
		}
		// The title is a square as wide as the screen with its top at the screen's top edge. On an
		// 800x480 screen, y is 480 - 800 = -320, so the lower part falls below the bottom edge.
		title.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
		title.setPosition(0, Gdx.graphics.getHeight() - Gdx.graphics.getWidth());
		stage.addActor(title);

		// create menu button UI

		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
				skin.get(TextButton.TextButtonStyle.class));

		style.pressedOffsetX = -2;
		style.pressedOffsetY = -2;

		playagain = new TextButton("    Play Again", style);
		playagain.pad(20);
		playagain.setSize(150, 40);
		// An x equal to the screen width starts the button just off-screen to the right, which is
		// where update begins sliding it in.
		playagain.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()
				/ 2);

		playagain.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				CrossbarChallenge.multiplexer.removeProcessor(stage);
				GameOver.level = "playagain";
			}
		});
		stage.addActor(playagain);

		mainmenu = new TextButton("    Main Menu", style);
		mainmenu.pad(20);
		mainmenu.setSize(150, 40);
		// Main Menu sits one and a half button heights below Play Again, which is 60 px for the 40
		// px height set above.
		mainmenu.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()
				/ 2 - playagain.getHeight() * 1.5f);

		mainmenu.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Besides recording the choice, this clears the level strings held by the other
				// menus, the simulation and the renderer, and points the renderer back at
				// "MainMenu".
				CrossbarChallenge.multiplexer.removeProcessor(stage);
				GameOver.level = "mainmenu";
				MainMenu0.level = "";
				RendererGL10.level = "MainMenu";
				MainMenu.level = "";
				Simulation.level = "";
			}
		});
		stage.addActor(mainmenu);

	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		background.dispose();
		stage.dispose();
		skin.dispose();
		disposeTexture(title);
	}

	@Override
	public boolean isDone() {
		return isDone;
	}

	@Override
	public void draw(float delta) {
		viewMatrix.setToOrtho2D(0, 0, 480, 320);
		spriteBatch.setProjectionMatrix(viewMatrix);
		spriteBatch.setTransformMatrix(transformMatrix);
		spriteBatch.begin();
		spriteBatch.disableBlending();
		spriteBatch.setColor(Color.WHITE);
		spriteBatch.draw(background, 0, 0, 480, 320, 0, 0, 512, 512, false,
				false);
		spriteBatch.enableBlending();
		spriteBatch.end();

		stage.draw();

	}

	@Override
	public void update(float delta) {
		stage.act();
		// While no choice is made, each update moves the button left by half the
		// pixels-per-centimetre value. The next check clamps any overshoot to width minus button
		// width; for example, a width of 800 leaves the button at x 650.
		if (playagain.getX() > Gdx.graphics.getWidth() - playagain.getWidth()
				 && level == "") {
			playagain.setX(playagain.getX() - ((Gdx.graphics.getPpcX()/2)));
		}
		if (playagain.getX() < Gdx.graphics.getWidth() - playagain.getWidth()
				&& level == "") {
			playagain.setX(Gdx.graphics.getWidth() - playagain.getWidth());
		}
		// Once a choice exists, the button moves 15 px right per update, and isDone becomes true
		// when its x passes the screen width. Both buttons move in step, so either one can trigger
		// this.
		if (level != "") {
			playagain.setX(playagain.getX() + 15);

			if (playagain.getX() > Gdx.graphics.getWidth()) {
				isDone = true;
			}
		}
		if (mainmenu.getX() > Gdx.graphics.getWidth() - mainmenu.getWidth()
 && level == "") {
			mainmenu.setX(mainmenu.getX() - ((Gdx.graphics.getPpcX()/2)));
		}
		if (mainmenu.getX() < Gdx.graphics.getWidth() - mainmenu.getWidth()
				&& level == "") {
			mainmenu.setX(Gdx.graphics.getWidth() - mainmenu.getWidth());
		}
		if (level != "") {
			mainmenu.setX(mainmenu.getX() + 15);

			if (mainmenu.getX() > Gdx.graphics.getWidth()) {
				isDone = true;
			}
		}

	}

}
