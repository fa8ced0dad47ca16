/*
 * Fixed world position for Onionbag, 0.13 units below the origin.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.math.Vector3;

public class Onionbag {
	
	public static final Vector3 position = new Vector3(0,-0.13f,0);
	
	public Onionbag() {
		
	}

}
