/*
 * Callback interface with two events, explosion and shot, for implementers.
 */
package com.bradefen.crossbarchallenge.simulation;

public interface SimulationListener {
	public void explosion();
    public void shot();
}
