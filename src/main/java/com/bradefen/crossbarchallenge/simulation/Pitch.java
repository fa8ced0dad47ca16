/*
 * Fixed world position of the pitch, set at the world origin.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.math.Vector3;

public class Pitch {
	
	public static final Vector3 position = new Vector3(0, 0, 0);
	
	public Pitch() {

    }

}
