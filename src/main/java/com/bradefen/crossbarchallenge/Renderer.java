/*
 * Draws a Simulation each frame and frees its resources on dispose.
 */
package com.bradefen.crossbarchallenge;

import com.bradefen.crossbarchallenge.simulation.Simulation;

public interface Renderer {
	public void render(Simulation simulation, float delta);

	public void dispose();
}
