/*
 * Shows a loading screen with a looping four-frame spinner over a background and title image,
 * while queuing the game's textures, font and 3D models on a shared static AssetManager. The
 * constructor creates the manager. show() loads the spinner atlas at once, builds the spinner and
 * title, then queues everything else. render() calls manager.update() once per frame to load a
 * little more, and isDone() reports when the queue has emptied. Other screens get the loaded
 * assets through the public static manager, so show() must run before they ask for them.
 */
package com.bradefen.crossbarchallenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bradefen.crossbarchallenge.CrossbarChallenge;

public class LoadingScreen extends InvadersScreen implements Screen {
	/**
	 * Set to true at the end of show(), once assets are queued rather than finished; isDone tracks
	 * actual completion.
	 */
	public static boolean loaded;
	private Actor loadingBar;
	/**
	 * Public and static so later screens can fetch the assets queued here; each new LoadingScreen
	 * replaces it with an empty manager.
	 */
	public static AssetManager manager;
	private SpriteBatch spritebatch;
	private Stage stage;
	private Texture background;
	/**
	 * Public and static, so each call to show() replaces the title image that other classes see.
	 */
	public static Image title;
	private Animation anim;
	float stateTime = 0f;
	Texture load;
	/**
	 * Loops through the four spinner frames at 0.5 s each, so one cycle lasts 2 s.
	 */
	Animation<TextureRegion> loadAnimation;
	TextureRegion[] loadframes;
	TextureRegion currentFrame;
	SpriteBatch spriteBatch;
	/**
	 * Becomes true on the first frame where manager.update() reports that every queued asset is
	 * loaded, and is never reset.
	 */
	boolean isDone=false;
	public LoadingScreen()
	{
         manager = new AssetManager();
        loaded=false;
	}
	@Override
	public void show() {
	    // Linear filtering with generated mipmaps; used for most flat textures.
	    TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
	    param.minFilter     = Texture.TextureFilter.Linear;
	    param.magFilter     = Texture.TextureFilter.Linear;
	    param.genMipMaps = true;
	    // Samples across mipmap levels when minifying, for surfaces seen at steep angles or from
	    // far away.
	    TextureLoader.TextureParameter mipmap = new TextureLoader.TextureParameter();
	    mipmap.minFilter     = Texture.TextureFilter.MipMap;
	    mipmap.magFilter     = Texture.TextureFilter.Linear;
	    mipmap.genMipMaps = true;
	    // Repeat wrapping lets tiled surfaces use texture coordinates outside 0..1 and repeat the
	    // image.
	    TextureLoader.TextureParameter wrap = new TextureLoader.TextureParameter();
	    wrap.minFilter     = Texture.TextureFilter.Linear;
	    wrap.magFilter     = Texture.TextureFilter.Linear;
	    wrap.wrapU=Texture.TextureWrap.Repeat;
	    wrap.wrapV=Texture.TextureWrap.Repeat;
	    TextureLoader.TextureParameter compass = new TextureLoader.TextureParameter();
	    compass.minFilter     = Texture.TextureFilter.Linear;
	    compass.magFilter     = Texture.TextureFilter.Linear;
	    compass.genMipMaps = true;
	    manager.load("data/loading.pack", TextureAtlas.class);
	    // Blocks until the atlas is loaded, so the get() below can use it straight away; every
	    // load() after this only queues work for render().
	    manager.finishLoading();
	    stage=new Stage();
	    final TextureAtlas atlas = LoadingScreen.manager.get("data/loading.pack", TextureAtlas.class);
	    this.background = new Texture(Gdx.files.internal("data/grassplan1.png"));
	    load = new Texture(Gdx.files.internal("data/loading.png"));
	    // The loading sheet is a 2x2 grid of animation frames
	    TextureRegion[][] tmp = TextureRegion.split(load, load.getWidth() / 2 , load.getHeight() / 2);
	    loadframes= new TextureRegion[2 * 2];
	    int index = 0;
	    for (int i = 0; i < 2; i++) {
	    for (int j = 0; j < 2; j++) {
	    loadframes[index++] = tmp[i][j];
	    }
	    }
	    loadAnimation = new Animation(0.5f, loadframes);
	    
	    spriteBatch = new SpriteBatch(); 
	    stateTime = 0f; 
	    
		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA );
		// Screens wider than 750 px get the full-size title, narrower ones get the low-resolution
		// file.
		if(Gdx.graphics.getWidth()>750)
		{
        title = new Image(new Texture(Gdx.files.internal("data/grassytitle4.png")));
		}
		else
		{
	        title = new Image(new Texture(Gdx.files.internal("data/grassytitle4lo.png")));
		}
        // The title is a width-by-width square pinned to the top edge; on an 800x1280 screen it
        // sits at y = 1280 - 800 = 480.
        title.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
        title.setPosition(0, Gdx.graphics.getHeight()-Gdx.graphics.getWidth());
        stage.addActor(title); 
	    // Each load() only queues the asset; it is loaded in steps by manager.update() in
	    // render().
	    manager.load("data/sky.png", Texture.class, param);
	    manager.load("data/orange1.png", Texture.class, param);
	    manager.load("data/orange.png", Texture.class, param);
	    manager.load("data/pitchtile3.png", Texture.class, wrap);
	    manager.load("data/windshadow.png", Texture.class, param);
	    manager.load("data/nets.png", Texture.class, param);
	    manager.load("data/lines.png", Texture.class, param);
	    manager.load("data/seatrow_gimp4.png", Texture.class, param);
	    manager.load("data/steps.png", Texture.class, param);

	    manager.load("data/tier2_underside.png", Texture.class,mipmap);
	    manager.load("data/tier2shadow.png", Texture.class,mipmap);
	    manager.load("data/cb1.png", Texture.class, wrap);
	    manager.load("data/concrete.png", Texture.class, wrap);
	    manager.load("data/black.png", Texture.class, mipmap);
	    manager.load("data/ballshadow.png", Texture.class, mipmap);
	    manager.load("data/default.fnt", BitmapFont.class);
	    manager.load("data/wall2.png", Texture.class, param);
	    manager.load("data/n1.png", Texture.class, compass);
	    manager.load("data/n2.png", Texture.class, compass);
	    manager.load("data/n3.png", Texture.class, compass);
	    manager.load("data/ne1.png", Texture.class, compass);
	    manager.load("data/ne2.png", Texture.class, compass);
	    manager.load("data/ne3.png", Texture.class, compass);
	    manager.load("data/e1.png", Texture.class, compass);
	    manager.load("data/e2.png", Texture.class, compass);
	    manager.load("data/e3.png", Texture.class, compass);
	    manager.load("data/se1.png", Texture.class, compass);
	    manager.load("data/se2.png", Texture.class, compass);
	    manager.load("data/se3.png", Texture.class, compass);
	    manager.load("data/s1.png", Texture.class, compass);
	    manager.load("data/s2.png", Texture.class, compass);
	    manager.load("data/s3.png", Texture.class, compass);
	    manager.load("data/sw1.png", Texture.class, compass);
	    manager.load("data/sw2.png", Texture.class, compass);
	    manager.load("data/sw3.png", Texture.class, compass);
	    manager.load("data/sw2.png", Texture.class, compass);
	    manager.load("data/w1.png", Texture.class, compass);
	    manager.load("data/w2.png", Texture.class, compass);
	    manager.load("data/w3.png", Texture.class, compass);
	    manager.load("data/nw1.png", Texture.class, compass);
	    manager.load("data/nw2.png", Texture.class, compass);
	    manager.load("data/nw3.png", Texture.class, compass);
	    manager.load("data/goals1.g3dj", Model.class);
	    manager.load("data/seats.g3dj", Model.class);
	    manager.load("data/hoardings.g3dj", Model.class);
	    manager.load("data/tier2_shadow.g3dj", Model.class);
	    manager.load("data/steps.g3dj", Model.class);
	    manager.load("data/backwall1.g3dj", Model.class);
	    manager.load("data/uppersteps.g3dj", Model.class);
	    manager.load("data/upperbackwall.g3dj", Model.class);
	    manager.load("data/pitchn.g3dj", Model.class);
	    manager.load("data/lines.g3dj", Model.class);
	    manager.load("data/ballshadow.g3dj", Model.class);
	    manager.load("data/tier2_underside1.g3dj", Model.class);

	    manager.load("data/wall.g3dj", Model.class);
	    manager.load("data/sidewall.g3dj", Model.class);
	    manager.load("data/wind.g3dj", Model.class);
	    manager.load("data/nets.g3dj", Model.class);
	    manager.setLoader(Model.class, new ObjLoader(new InternalFileHandleResolver()));
	    manager.load("data/loball.g3dj", Model.class);
	    // Both flags are set once everything is queued, before any queued asset has actually
	    // loaded.
	    CrossbarChallenge.exitbool=true;
	    loaded=true;
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void render(float delta) {
		// Each call loads part of the queue; keeps returning true after everything is done.
		if (manager.update()) { // Load some, will return true if done loading
			isDone=true;
		}
		stateTime += Gdx.graphics.getDeltaTime();          
	     
	    // Looping keyframe, so stateTime can grow without limit and the frame still cycles.
	    currentFrame = loadAnimation.getKeyFrame(stateTime, true);  
	    spriteBatch.begin();
	    spriteBatch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	    // The spinner is a square a quarter of the screen width, centred on screen; with integer
	    // maths on 800x1280 it is 200 px wide at x = 300 and y = (1280 - 200) / 2 = 540.
	    spriteBatch.draw(currentFrame, Gdx.graphics.getWidth()*3/8, (Gdx.graphics.getHeight()-Gdx.graphics.getWidth()/4)/2, Gdx.graphics.getWidth()/4, Gdx.graphics.getWidth()/4);           
	                                                         
	    spriteBatch.end();
		// The stage is drawn after the batch ends, so the title image sits on top of the
		// background and spinner.
		stage.act();
		stage.draw();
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
		// Frees only what this screen created directly; assets queued on the shared manager are
		// not freed here.
		stage.dispose();
		spriteBatch.dispose();
		background.dispose();
		load.dispose();
		disposeTexture(title);
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void draw(float delta) {
	}

	@Override
	public boolean isDone() {
		return isDone;
	}

}
