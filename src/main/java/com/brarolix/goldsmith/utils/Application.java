/*
 * Subclasses the Android application class but adds no behaviour of its own.
 */
package com.brarolix.goldsmith.utils;

public class Application extends android.app.Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
