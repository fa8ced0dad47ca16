/*
 * Runs the match itself. update advances the Simulation by each frame's delta, and draw hands the
 * same Simulation to a RendererGL10 instance, so the renderer shows the state left by the most
 * recent update. The screen registers itself as the simulation's listener, although both callbacks
 * are empty. Completion is read from static state on RendererGL10 and MainMenu. dispose releases
 * the renderer plus the physics objects and other assets that Simulation keeps in static fields.
 */
package com.bradefen.crossbarchallenge.screens;

import com.bradefen.crossbarchallenge.Renderer;
import com.bradefen.crossbarchallenge.RendererGL10;
import com.bradefen.crossbarchallenge.simulation.CCGestureListener;
import com.bradefen.crossbarchallenge.simulation.Simulation;
import com.bradefen.crossbarchallenge.simulation.SimulationListener;

public class GameLoop extends InvadersScreen implements SimulationListener {
	private int buttonsPressed = 0;

	private final Simulation simulation = new Simulation();
	private final Renderer renderer;

	public GameLoop() {
		// The listener is wired in the constructor, before any update runs, so the simulation's
		// callbacks reach this screen from the first frame.
		simulation.listener = this;
		renderer = new RendererGL10();
		
	
		CCGestureListener.ballinFlight=false;
		

	}

	@Override
	public void dispose() {
		renderer.dispose();

		// physics objects
		Simulation.physics.backnetBody.dispose();
		Simulation.physics.backnetMotion.dispose();
		Simulation.physics.backnetShape.dispose();
		Simulation.physics.ballBody.dispose();
		Simulation.physics.ballMotion.dispose();
		Simulation.physics.ballShape.dispose();
		Simulation.physics.crossbarBody.dispose();
		Simulation.physics.crossbarMotion.dispose();
		Simulation.physics.crossbarShape.dispose();
		Simulation.physics.hoardingBody.dispose();
		Simulation.physics.hoardingMotion.dispose();
		Simulation.physics.hoardingShape.dispose();
		Simulation.physics.leftnetBody.dispose();
		Simulation.physics.leftnetMotion.dispose();
		Simulation.physics.leftnetShape.dispose();
		Simulation.physics.leftPostBody.dispose();
		Simulation.physics.leftPostMotion.dispose();
		Simulation.physics.leftPostShape.dispose();
		Simulation.physics.rightnetBody.dispose();
		Simulation.physics.rightnetMotion.dispose();
		Simulation.physics.rightnetShape.dispose();
		Simulation.physics.rightPostBody.dispose();
		Simulation.physics.rightPostMotion.dispose();
		Simulation.physics.rightPostShape.dispose();
		Simulation.physics.topnetBody.dispose();
		Simulation.physics.topnetMotion.dispose();
		Simulation.physics.topnetShape.dispose();
		Simulation.physics.wallBody.dispose();
		Simulation.physics.wallMotion.dispose();
		Simulation.physics.wallShape.dispose();
		Simulation.physics.headBody.dispose();
		Simulation.physics.headMotion.dispose();
		Simulation.physics.headShape.dispose();
		Simulation.physics.head1Body.dispose();
		Simulation.physics.head1Motion.dispose();
		Simulation.physics.head1Shape.dispose();
		Simulation.physics.head2Body.dispose();
		Simulation.physics.head2Motion.dispose();
		Simulation.physics.head2Shape.dispose();
		Simulation.physics.head3Body.dispose();
		Simulation.physics.head3Motion.dispose();
		Simulation.physics.head3Shape.dispose();
		Simulation.physics.pitchBody.dispose();
		Simulation.physics.pitchMotion.dispose();
		Simulation.physics.world.dispose();
		Simulation.physics.dispatcher.dispose();
		Simulation.physics.broadphase.dispose();
		Simulation.physics.solver.dispose();
		Simulation.physics.info.dispose();

		// These are static Simulation fields, so disposing them here affects every other reader of
		// those fields as well.
		Simulation.hit.dispose();
		Simulation.shot.dispose();
		Simulation.banter14.dispose();
		Simulation.banter16.dispose();


	}

	@Override
	public boolean isDone() {
		// Both outer branches have the same body, so the result depends only on
		// RendererGL10.level. On "MainMenu" or "Choose" the back flag is cleared and execution
		// falls through to return true. On any other level the screen ends only while the exit
		// button reports pressed; for example, level "Pro" with exit untouched returns false.
		if (MainMenu.level == "Amateur" || MainMenu.level == "Semi-Pro" || MainMenu.level == "Pro"){
			if (RendererGL10.level == "MainMenu" || RendererGL10.level == "Choose"){
				CCGestureListener.back = false;
			}else if (RendererGL10.exit.isPressed()){
				return true;
			}else{
				return false;
			}
		}else{
			if (RendererGL10.level == "MainMenu" || RendererGL10.level == "Choose"){
				CCGestureListener.back = false;
			}else if (RendererGL10.exit.isPressed()){
				return true;
			}else{
				return false;
			}
		}
		return true;
	}

	@Override
	public void draw(float delta) {
		renderer.render(simulation, delta);
	}

	@Override
	public void show() {
	}

	@Override
	public void update(float delta) {
		
		simulation.update(delta);

	}

	@Override
	public void explosion() {
		
	}

	

	@Override
	public void shot() {
	
	}


}
