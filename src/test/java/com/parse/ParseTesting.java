package com.parse;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ParseTesting {

	/** Parse keeps static state across tests, while Robolectric makes a new Application for each. */
	public static void reset() {
		Parse.eventuallyQueue = null;
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}

	/** The server paths of the commands that Parse has queued for its (unreachable) server. */
	public static List<String> queuedHttpPaths(Context context) throws Exception {
		List<String> paths = new ArrayList<>();
		File[] files = new File(context.getDir("Parse", 0), "CommandCache").listFiles();
		for (File file : files == null ? new File[0] : files) {
			paths.add(new JSONObject(new String(Files.readAllBytes(file.toPath()))).getString("httpPath"));
		}
		return paths;
	}
}
