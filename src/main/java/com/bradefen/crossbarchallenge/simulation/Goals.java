/*
 * Fixed world position of the goals, 52.35 units along negative z.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.math.Vector3;

public class Goals {
	
	public static final Vector3 position = new Vector3(0,0,-52.35f);
	
	public Goals() {
		
	}
}
