package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.CollisionConstants;
import com.badlogic.gdx.physics.bullet.collision.btPersistentManifold;
import com.bradefen.crossbarchallenge.CrossbarChallenge;
import com.bradefen.crossbarchallenge.RendererGL10;
import com.bradefen.crossbarchallenge.screens.MainMenu0;

/**
 * The rules of play. The state is static, so the gesture listener, the ball and the renderer read
 * and write it directly; GameLoop makes one Simulation per game and disposes its physics and
 * sounds.
 */
public class Simulation {
	public static Physics physics;
	public static Ball ball;

	// The free-kick spot: on the centre line, the ball's radius above the pitch and 9.15 m behind
	// the wall at z 0.
	public static Vector3 initialposition = new Vector3();
	public static Vector3 position = new Vector3();
	public static float[] transform = new float[16];

	public static boolean levelcompletemenu;
	public static boolean timeinplay;
	public static boolean timeup;
	public static boolean scorerecorded;
	public static boolean initiate;

	public static int balls;
	public static int pingcount;
	public static int shotscored;
	public static int score;
	public static float timeleft;
	public static String level = "";

	public static Sound shot;
	public static Sound hit;
	public static Sound banter14;
	public static Sound banter16;

	public SimulationListener listener;

	// A shot ends once the ball has come to rest, or this many seconds after the launch.
	private static final float SHOTTIME = 6f;
	private float flighttime;
	private final Vector3 curlforce = new Vector3();

	public Simulation() {
		shot = Gdx.audio.newSound(Gdx.files.internal("data/shot.wav"));
		hit = Gdx.audio.newSound(Gdx.files.internal("data/hit.wav"));
		banter14 = Gdx.audio.newSound(Gdx.files.internal("data/banter14.wav"));
		banter16 = Gdx.audio.newSound(Gdx.files.internal("data/banter16.wav"));

		initialposition.set(0f, 0.1f, 9.15f);
		transform = new Matrix4().setToTranslation(initialposition).val;
		physics = new Physics();
		physics.trans.set(initialposition);
		physics.createRigidBodies();
		// A sleeping body ignores applied forces, so the ball must never fall asleep on its spot.
		physics.ballBody.setActivationState(CollisionConstants.DISABLE_DEACTIVATION);
		ball = new Ball();
		initiate = true;
	}

	public void update(float delta) {
		if (CCGestureListener.back) {
			return;
		}
		if (initiate) {
			score = 0;
			balls = 10;
			timeleft = 60f;
			timeup = false;
			timeinplay = false;
			levelcompletemenu = false;
			initiate = false;
		}

		physics.world.stepSimulation(delta);
		physics.ballBody.getWorldTransform().getTranslation(position);

		if (CCGestureListener.ballinFlight) {
			pingcount++;
			if (pingcount == 1) {
				flighttime = 0;
				listener.shot();
			}
			flighttime += delta;

			curlforce.set((float) Math.cos(RendererGL10.anglerad), 0f, (float) Math.sin(RendererGL10.anglerad)).scl(CCGestureListener.curl * 0.2f);
			physics.ballBody.applyCentralForce(curlforce);

			for (int i = 0; i < physics.dispatcher.getNumManifolds(); i++) {
				btPersistentManifold manifold = physics.dispatcher.getManifoldByIndexInternal(i);
				boolean crossbar = manifold.getBody0() == physics.crossbarBody || manifold.getBody1() == physics.crossbarBody;
				boolean theball = manifold.getBody0() == physics.ballBody || manifold.getBody1() == physics.ballBody;
				if (crossbar && theball && manifold.getNumContacts() > 0 && shotscored == 0) {
					shotscored = 1;
					score++;
					if (MainMenu0.soundon) {
						hit.play();
					}
					listener.explosion();
				}
			}

			boolean rest = position.y < 0.12f && physics.ballBody.getLinearVelocity().len() < 0.05f;
			if (rest || flighttime > SHOTTIME) {
				endShot();
			}
		}

		if (level == "beattheclock" && timeinplay) {
			timeleft = Math.max(0f, timeleft - delta);
			if (timeleft == 0f) {
				timeup = true;
				timeinplay = false;
				recordScore();
			}
		}
		ball.updateBall(delta);
	}

	private void endShot() {
		physics.ballBody.setWorldTransform(new Matrix4(transform));
		physics.ballBody.setLinearVelocity(Vector3.Zero);
		physics.ballBody.setAngularVelocity(Vector3.Zero);
		physics.ballBody.clearForces();
		position.set(initialposition);
		CCGestureListener.ballinFlight = false;
		CCGestureListener.curldone = false;
		CCGestureListener.curl = 0;
		RendererGL10.newballposition = true;
		recordScore();
		if (ballsCounted() && balls <= 0) {
			levelcompletemenu = true;
		}
	}

	/**
	 * Only the three challenge levels count their balls; the other modes allow unlimited shots.
	 */
	public static boolean ballsCounted() {
		return level == "Amateur" || level == "Semi-Pro" || level == "Pro";
	}

	private void recordScore() {
		if (scorerecorded) {
			return;
		}
		if (score > CrossbarChallenge.prefs.getInteger(level + "Hi")) {
			CrossbarChallenge.prefs.putInteger(level + "Hi", score);
			CrossbarChallenge.prefs.flush();
		}
		scorerecorded = true;
	}
}
