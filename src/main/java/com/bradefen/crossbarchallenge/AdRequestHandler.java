package com.bradefen.crossbarchallenge;

/**
 * The ad service, handed in by the launcher.
 */
public interface AdRequestHandler {
	public void destroyAds(boolean destroy);
}
