// Stand-in for the ad service on the desktop, where no ads are shown: there is nothing to remove.
package com.bradefen.crossbarchallenge.desktop;

import com.bradefen.crossbarchallenge.AdRequestHandler;

public class DesktopAds implements AdRequestHandler {
	@Override
	public void destroyAds(boolean destroy) {
	}
}
