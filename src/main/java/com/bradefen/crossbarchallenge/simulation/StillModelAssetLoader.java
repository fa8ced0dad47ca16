/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.bradefen.crossbarchallenge.simulation;

public class StillModelAssetLoader {
}
