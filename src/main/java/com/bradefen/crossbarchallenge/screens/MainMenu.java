/*
 * Main menu with a title image and three level buttons that slide in from the right edge. Choosing
 * a level stores it in the static field level and takes the stage off the shared input
 * multiplexer. After that, update() slides the buttons back off screen and sets isDone once they
 * have gone. A back gesture flag ends the menu the same way, without choosing a level. draw()
 * paints the background through a fixed 480x320 projection and then draws the stage.
 */
package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;

public class MainMenu extends InvadersScreen {

	boolean isDone = false;

	private final SpriteBatch spriteBatch;
	private final Texture background;
	public static Image title;
	private final Stage stage;
	private final Skin skin;
	private final TextButton amateur,semi_pro,pro;
	private final Matrix4 viewMatrix = new Matrix4();
	private final Matrix4 transformMatrix = new Matrix4();
	/**
	 * Empty until a button is pressed. Code compares it by reference (== "" and != ""), which only
	 * works because every value assigned here is an interned string literal.
	 */
	public static String level;
	boolean amateurin=false;
	public MainMenu()
	{
		

		// Clears any choice left from an earlier visit, since the field is static.
		level="";
		spriteBatch = new SpriteBatch();

		background = new Texture(Gdx.files.internal("data/grassplan1.png"));
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		stage=new Stage();
		// The stage must be in the multiplexer for the buttons to receive touches; each listener
		// and the back path take it out again.
		CrossbarChallenge.multiplexer.addProcessor(stage);
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		if(Gdx.graphics.getWidth()>750)
		{
        title = new Image(new Texture(Gdx.files.internal("data/grassytitle4.png")));
		}
		else
		{
	        title = new Image(new Texture(Gdx.files.internal("data/grassytitle4lo.png")));
		}
        title.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
        title.setPosition(0, Gdx.graphics.getHeight()-Gdx.graphics.getWidth());
        stage.addActor(title);
        // Copies of the skin styles get a -1 pressed offset so a pressed label shifts by one
        // pixel; the medium style is used without changes.
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle( skin.get(TextButton.TextButtonStyle.class));  
        textButtonStyle.pressedOffsetX = -1;  
        textButtonStyle.pressedOffsetY = -1;  
        
        TextButton.TextButtonStyle textButtonStyle1 = new TextButton.TextButtonStyle( skin.get("default-small-medium",TextButton.TextButtonStyle.class));  
        textButtonStyle1.pressedOffsetX = -1;  
        textButtonStyle1.pressedOffsetY = -1;  
        TextButton.TextButtonStyle textButtonStylemedium = new TextButton.TextButtonStyle( skin.get("default-medium",TextButton.TextButtonStyle.class));  

		Button.ButtonStyle style=new Button.ButtonStyle(skin.get("sound",Button.ButtonStyle.class));  

		// Pick the button text size from the screen width
		if(Gdx.graphics.getWidth()>=480)
		{
			amateur=new TextButton("Amateur",textButtonStylemedium);

		}
		else
		{
		if(Gdx.graphics.getWidth()>=380)
		{
			amateur=new TextButton("Amateur",textButtonStyle1);

		}
		else
		{
		amateur=new TextButton("Amateur",textButtonStyle);
		}
		}
		// Buttons are half the screen width by an eighth of it and start at x = width, just off
		// the right edge.
		amateur.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/8);
		
		amateur.setPosition( Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/2);
		amateur.addListener(new ChangeListener() {
			
			@Override
		    public void changed (ChangeEvent event, Actor actor) { 

		    		level="Amateur";
		    	    // Removing the stage stops further clicks, so only the first choice counts.
		    	    CrossbarChallenge.multiplexer.removeProcessor(stage);
		      }
		});
		stage.addActor(amateur);
		if(Gdx.graphics.getWidth()>=480)
		{
			semi_pro=new TextButton("Semi-Pro",textButtonStylemedium);

		}
		else
		{
        if(Gdx.graphics.getWidth()>=380)
        {
        	semi_pro=new TextButton("Semi-Pro",textButtonStyle1);

        }
        else
        {
        	
			semi_pro=new TextButton("Semi-Pro",textButtonStyle);
        }
		}
		semi_pro.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/8);
		
		// Each button sits 1.5 of its own heights below the one above; at 480x800 the buttons are
		// 240x60, with amateur at y 400, semi-pro at 310 and pro at 220.
		semi_pro.setPosition( Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/2-amateur.getHeight()*1.5f);
		semi_pro.addListener(new ChangeListener() {
			
			@Override
		    public void changed (ChangeEvent event, Actor actor) { 

		    		level="Semi-Pro";
		    	    CrossbarChallenge.multiplexer.removeProcessor(stage);
		      }
		});
		stage.addActor(semi_pro);
		if(Gdx.graphics.getWidth()>=480)
		{
			pro=new TextButton("Pro",textButtonStylemedium);

		}
		else
		{
        if(Gdx.graphics.getWidth()>=380)
        {
        	pro=new TextButton("Pro",textButtonStyle1);

        }
        else
        {
        	
			pro=new TextButton("Pro",textButtonStyle);
        }
		}
		pro.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/8);
		
		pro.setPosition( Gdx.graphics.getWidth(), semi_pro.getY()-semi_pro.getHeight()*1.5f);
		pro.addListener(new ChangeListener() {
			
			@Override
		    public void changed (ChangeEvent event, Actor actor) { 

		    		level="Pro";
		    	    CrossbarChallenge.multiplexer.removeProcessor(stage);
		      }
		});
		stage.addActor(pro);

	}

	@Override
	public boolean isDone() {
		return isDone;
	}

	// Slide the buttons in from the right until a level is chosen, then slide them back out
	@Override
	public void update(float delta) {
		// Until a level is picked, each button moves left by a fraction of pixels per centimetre
		// per frame (a quarter, a fifth, a sixth), so amateur arrives first. It stops once 95% of
		// its width is on screen; at width 480 that is x = 480 - 228 = 252.
		if(amateur.getX()>Gdx.graphics.getWidth()-(amateur.getWidth()*0.95f)&&level==""&&!amateurin)
			amateur.setX(amateur.getX()-Gdx.graphics.getPpcX()/4);
		// Clamps any overshoot from the last step back to the resting position.
		if(amateur.getX()<Gdx.graphics.getWidth()-(amateur.getWidth()*0.95f)&&level=="")
			amateur.setX(Gdx.graphics.getWidth()-(amateur.getWidth()*0.95f));
		if(level!="")
		{
			// After a choice, every button moves right 15 px per frame. They share the same rest
			// position, so only amateur's position is used to decide when the screen is done.
			amateur.setX(amateur.getX()+15);
			if(amateur.getX()>Gdx.graphics.getWidth()+30)
			isDone=true;
		}

		if(semi_pro.getX()>Gdx.graphics.getWidth()-(semi_pro.getWidth()*0.95f)&&level=="")
			semi_pro.setX(semi_pro.getX()-Gdx.graphics.getPpcX()/5);
		if(semi_pro.getX()<Gdx.graphics.getWidth()-(semi_pro.getWidth()*0.95f)&&level=="")
			semi_pro.setX(Gdx.graphics.getWidth()-(semi_pro.getWidth()*0.95f));
		if(level!="")
		{
			semi_pro.setX(semi_pro.getX()+15);
			if(semi_pro.getX()>Gdx.graphics.getWidth()+30)
			;
		}

		if(pro.getX()>Gdx.graphics.getWidth()-(pro.getWidth()*0.95f)&&level=="")
			pro.setX(pro.getX()-Gdx.graphics.getPpcX()/6);
		if(pro.getX()<Gdx.graphics.getWidth()-(pro.getWidth()*0.95f)&&level=="")
			pro.setX(Gdx.graphics.getWidth()-(pro.getWidth()*0.95f));
		if(level!="")
		{
			pro.setX(pro.getX()+15);
			if(pro.getX()>Gdx.graphics.getWidth()+30)
			;
		}
		
		// A back gesture ends the menu without setting a level, so level stays empty.
		if(CCGestureListener.normalBack)
		{
			CrossbarChallenge.multiplexer.removeProcessor(stage);
			isDone=true;
		}
	}

	@Override
	public void draw(float delta) {
	
        // Fixed 480x320 coordinates, so the background fills the screen at any resolution.
        viewMatrix.setToOrtho2D(0, 0, 480, 320);
        spriteBatch.setProjectionMatrix(viewMatrix);
        spriteBatch.setTransformMatrix(transformMatrix);

        spriteBatch.begin();
        // Blending is off for the opaque background and turned back on before the batch ends.
        spriteBatch.disableBlending();
        spriteBatch.setColor(Color.WHITE);
        // Draws the texture's 512x512 source region stretched over the whole 480x320 view.
        spriteBatch.draw(background, 0, 0, 480, 320, 0, 0, 512, 512, false, false);
        spriteBatch.enableBlending();
        spriteBatch.end();
		// Caps the step at 1/30 s so a long frame does not make actions jump.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
		
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		background.dispose();
		stage.dispose();
		skin.dispose();
		disposeTexture(title);
		
	}

}
