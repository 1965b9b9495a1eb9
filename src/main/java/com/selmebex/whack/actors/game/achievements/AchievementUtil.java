/*
 * Stores achievement arrays as deflate-compressed UTF-8 JSON. The custom serializer writes each
 * check's class name alongside the fields, and reading recreates the check by reflection. read()
 * always loads the bundled internal file, while write() goes to whatever handle the caller passes.
 */
package com.selmebex.whack.actors.game.achievements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class AchievementUtil {
	private static FileHandle handle;
	private static Json json;
	static {
		// Runs once when the class loads, so json and handle are set before any read or write.
		initialize();
	}

	private AchievementUtil() {
	}

	private static void initialize() {
		AchievementUtil.handle = Gdx.files.internal("data/achievement/achievements.dat");
		AchievementUtil.json = new Json(JsonWriter.OutputType.json);
		json.setSerializer(Achievement.class, new Json.Serializer<Achievement>() {

			@Override
			public void write(Json json, Achievement object, Class knownType) {
				json.writeObjectStart();
				// Stored so read can rebuild the check object; achieve must be non-null here.
				json.writeValue("Classname", object.achieve.getClass().getCanonicalName());
				json.writeValue("IsAchieve", object.isAchieve);
				json.writeValue("Title", object.title);
				json.writeValue("Status", object.status);
				json.writeValue("Description", object.description);
				json.writeValue("IsAchievable",object.isAchievable);
				json.writeObjectEnd();
			}

			@Override
			public Achievement read(Json json, JsonValue jsonData, Class type) {
				String title = json.readValue("Title", String.class, jsonData);
				boolean isAchieve = json.readValue("IsAchieve", boolean.class, jsonData);
				String className = json.readValue("Classname", String.class, jsonData);
				String status = json.readValue("Status", String.class, jsonData);
				String description = json.readValue("Description", String.class, jsonData);
				boolean isAchievable = json.readValue("IsAchievable", boolean.class, jsonData);

				Achievement achievement = new Achievement();
				achievement.title = title;
				achievement.isAchieve = isAchieve;
				achievement.isAchievable = isAchievable;
				try {
					// The class needs a public no-arg constructor. On failure the error is logged,
					// achieve stays null, and the other fields are still filled in.
					achievement.achieve = (Achievement.Achieve) Class.forName(className).newInstance();
				} catch (Exception e) {
					Gdx.app.log("Reflection exception", "Reading jsonfile", e);
				}
				achievement.status = status;
				achievement.description = description;
				return achievement;
			}
		});

	}

	public static void write(Achievement[] achievement, FileHandle handle) {
		String text = json.prettyPrint(achievement);
		// write(false) overwrites the file instead of appending.
		DeflaterOutputStream stream = new DeflaterOutputStream(handle.write(false));
		try {
			byte[] bytes = text.getBytes("UTF-8");
			stream.write(bytes, 0, bytes.length);
			stream.flush();
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				// Closing also finishes the deflate stream; it is done in finally so it happens
				// even after a failed write.
				stream.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public static Achievement[] read() {
		int b;
		InflaterInputStream stream = new InflaterInputStream(handle.read());
		// Grows to hold the whole decompressed JSON.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		try {
			// Copies one byte at a time until the inflated data ends with -1.
			while ((b = stream.read()) != -1) {
				buffer.write(b);
			}
		} catch (IOException ex) {
			// I/O failures become unchecked GdxRuntimeException.
			throw new GdxRuntimeException("Couldn't read " + handle, ex);
		} finally {
			StreamUtils.closeQuietly(stream);
		}
		String jsonString = null;
		// Holds exactly the bytes read.
		byte[] bytes = buffer.toByteArray();
		try {
			jsonString = new String(bytes, "UTF-8");
		} catch (Exception e) {
		}
		// Each array element goes through the custom serializer's read.
		Achievement[] achievements = json.fromJson(Achievement[].class, jsonString);
		return achievements;
	}

}
