/*
 * Test helpers placed in Parse's package so they can reach its package-level state. One clears
 * that state between tests, and the other reads Parse's on-disk cache of commands waiting for the
 * server.
 */
package com.parse;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

public class ParseTesting {

	/** Parse keeps static state across tests, while Robolectric makes a new Application for each. */
	public static void reset() {
		Parse.eventuallyQueue = null;
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}

	/** The commands that Parse has queued for its server, which isn't reached here. */
	public static String queuedCommands(Context context) throws Exception {
		String commands = "";
		for (File file : new File(context.getDir("Parse", 0), "CommandCache").listFiles()) {
			// Unescapes JSON-escaped slashes so callers can match plain paths such as
			// events/AppOpened.
			commands += new String(Files.readAllBytes(file.toPath())).replace("\\/", "/");
		}
		return commands;
	}
}
