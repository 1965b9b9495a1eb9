/*
 * Keeps the player's totals, per-mode high scores, sound setting and achievement states in one
 * shared instance that is saved to a deflate-compressed JSON file. The static block calls
 * initialize(), which registers custom JSON serializers for SaveGame and Achievement, picks the
 * file location by platform and then calls load(). As a result, getInstance() returns a loaded
 * object from the first use of the class. Callers change the public fields directly and call
 * save() to write them out. load() fills a table from the current achievement list before parsing,
 * because the Achievement reader updates those instances rather than creating new ones.
 */
package com.selmebex.whack.actors.game.savegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.StreamUtils;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.achievements.AchievementUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class SaveGame {
	/*
	 * Total variables
	 */
	private final static String TotalEnemyWhacked = "TotalEnemyWhacked";
	private final static String TotalFriendWhacked = "TotalFriendWhacked";
	private final static String OverallTime = "OverAllTime";
	
	/*
	 * Insane variables
	 */
	private final static String InsaneTotalEnemyWhacked = "InsaneTotalEnemyWhacked";
	private final static String InsaneTotalFriendWhacked = "InsaneTotalFriendWhacked";
	private final static String InsaneOverallTime = "InsaneOverallTime";
	private final static String InsaneHighscore = "InsaneHighscore";
	
	/*
	 * WhackAllEm variables
	 */
	private final static String WhackemallHighscore = "WhackemallHighscore";
	private final static String WhackemallTotalEnemyWhacked = "WhackemallTotalEnemyWhacked";
	private final static String WhackemallTotalFriendWhacked = "WhackemallTotalFriendWhacked";
	private final static String WhackemallOverallTime = "WhackemallOverallTime";
	
	/*
	 * Time trial variables
	 */
	private final static String TimetrialTotalEnemyWhacked = "TimetrialTotalEnemyWhacked";
	private final static String TimetrialTotalFriendWhacked = "TimetrialTotalFriendWhacked";
	private final static String TimetrialOverallTime = "TimetrialOverallTime";
	
	
	private static final String IsSoundOn = "IsSoundOn";
	private static final String TotalMisses = "TotalMisses";
	private static final String TotalUnwhacked = "TotalUnWhacked";
	private static final String TimeTrialHighscore = "TimeTrialHighscore";
	
	/**
	 * The one shared instance, replaced only by load().
	 */
	private static SaveGame saveGame;
	private static Json json;
	/**
	 * Save file location, chosen once in initialize().
	 */
	private static FileHandle handle;
	/**
	 * Current achievements keyed by the canonical class name of their achieve object; the
	 * Achievement reader looks saved entries up here.
	 */
	private static Hashtable<String, Achievement> tableAchievements;

	/*
	 * Total variables
	 */
	public int totalEnemyWhacked; /* Total number of enemy whacked */
	public int totalFriendWhacked;
	public int overallTime;
	
	/*
	 * Insane
	 */
	public int insaneTotalEnemyWhacked;
	public int insaneTotalFriendWhacked;
	public int insaneOverallTime;
	public int insaneHighScore;
	
	/*
	 * WhackAll'Em
	 */
	public int whackemallHighScore;
	public int whackemallTotalEnemyWhacked;
	public int whackemallTotalFriendWhacked;
	public int whackemallOverallTime;
	
	public int timetrialHighScore;
	
	/*
	 * Time trial
	 */
	public int timetrialTotalEnemyWhacked;
	public int timetrialTotalFriendWhacked;
	public int timetrialOverallTime;
	
	
	/**
	 * True only for a fresh SaveGame; a loaded file supplies its own value.
	 */
	public boolean isSoundOn = true;

	public int totalMisses;
	public int totalUnWhacked;
	/**
	 * After load() this is always the array from AchievementUtil.read(), whether or not a file
	 * existed.
	 */
	public Achievement[] achievements;

	/**
	 * Private so instances come only from load() or the JSON reader.
	 */
	private SaveGame() {
	}

	private static void initialize() {

		// OutputType.json writes standard JSON with quoted names.
		json = new Json(JsonWriter.OutputType.json);

		// Fields are written and read by explicit key, so their order in the file does not matter,
		// and a field not listed here is not saved.
		json.setSerializer(SaveGame.class, new Json.Serializer<SaveGame>() {

			@Override
			public void write(Json json, SaveGame object, Class knownType) {
				json.writeObjectStart();
				json.writeValue(TotalEnemyWhacked, object.totalEnemyWhacked);
				json.writeValue(TotalFriendWhacked, object.totalFriendWhacked);
				json.writeValue(OverallTime, object.overallTime);
				
				json.writeValue(InsaneTotalEnemyWhacked, object.insaneTotalEnemyWhacked);
				json.writeValue(InsaneTotalFriendWhacked, object.insaneTotalFriendWhacked);
				json.writeValue(InsaneOverallTime, object.insaneOverallTime);
				
				json.writeValue(WhackemallTotalEnemyWhacked, object.whackemallTotalEnemyWhacked);
				json.writeValue(WhackemallTotalFriendWhacked, object.whackemallTotalFriendWhacked);
				json.writeValue(WhackemallOverallTime, object.whackemallOverallTime);
				
				json.writeValue(TimetrialTotalEnemyWhacked, object.timetrialTotalEnemyWhacked);
				json.writeValue(TimetrialTotalFriendWhacked, object.timetrialTotalFriendWhacked);
				json.writeValue(TimetrialOverallTime, object.timetrialOverallTime);
				
				json.writeValue(TotalMisses, object.totalMisses);
				json.writeValue(TotalUnwhacked, object.totalUnWhacked);
				
				json.writeValue(TimeTrialHighscore, object.timetrialHighScore);
				json.writeValue(WhackemallHighscore, object.whackemallHighScore);
				json.writeValue(InsaneHighscore, object.insaneHighScore);
				
				
				json.writeValue(IsSoundOn, object.isSoundOn);
				// Each array entry is written by the Achievement serializer below.
				json.writeValue("Achievements", object.achievements);
				
				json.writeObjectEnd();
			}

			@Override
			public SaveGame read(Json json, JsonValue jsonData, Class type) {
				// Keys are read in a different order from write(); only the names have to match.
				SaveGame saveGame = new SaveGame();
				saveGame.totalEnemyWhacked = json.readValue(
						TotalEnemyWhacked, int.class, jsonData);
				saveGame.totalFriendWhacked = json.readValue(TotalFriendWhacked, int.class, jsonData);
				saveGame.overallTime = json.readValue(OverallTime, int.class, jsonData);
								
				saveGame.insaneTotalEnemyWhacked = json.readValue(InsaneTotalEnemyWhacked, int.class, jsonData);
				saveGame.whackemallTotalEnemyWhacked = json.readValue(WhackemallTotalEnemyWhacked, int.class, jsonData);
				saveGame.timetrialTotalEnemyWhacked = json.readValue(TimetrialTotalEnemyWhacked, int.class, jsonData);
				
				saveGame.insaneTotalFriendWhacked = json.readValue(InsaneTotalFriendWhacked, int.class, jsonData);
				saveGame.whackemallTotalFriendWhacked = json.readValue(WhackemallTotalFriendWhacked, int.class, jsonData);
				saveGame.timetrialTotalFriendWhacked = json.readValue(TimetrialTotalFriendWhacked, int.class, jsonData);
				
				saveGame.insaneOverallTime = json.readValue(InsaneOverallTime, int.class, jsonData);
				saveGame.whackemallOverallTime = json.readValue(WhackemallOverallTime, int.class, jsonData);
				saveGame.timetrialOverallTime = json.readValue(TimetrialOverallTime, int.class, jsonData);
				
				// Each element goes through the Achievement reader, so entries are existing
				// instances from tableAchievements or null.
				saveGame.achievements = json.readValue("Achievements",
						Achievement[].class, jsonData);
				
				saveGame.totalMisses = json.readValue(TotalMisses, int.class, jsonData);
				saveGame.totalUnWhacked = json.readValue(TotalUnwhacked, int.class, jsonData);
				
				saveGame.insaneHighScore = json.readValue(InsaneHighscore, int.class, jsonData);
				saveGame.whackemallHighScore = json.readValue(WhackemallHighscore, int.class, jsonData);
				saveGame.timetrialHighScore = json.readValue(TimeTrialHighscore, int.class, jsonData);
				
				saveGame.isSoundOn = json.readValue(IsSoundOn, boolean.class,
						jsonData);
				return saveGame;
			}
		});

		json.setSerializer(Achievement.class, new Json.Serializer<Achievement>() {

			@Override
			public void write(Json json, Achievement object, Class knownType) {
				json.writeObjectStart();
				json.writeValue("Status", object.status);
				json.writeValue("IsAchieve", object.isAchieve);
				// This is the same key form load() uses for tableAchievements, so writing and
				// lookup must stay in step.
				json.writeValue("ClassName", object.achieve.getClass()
						.getCanonicalName());
				json.writeValue("IsAchievable", object.isAchievable);

				json.writeObjectEnd();
			}

			@Override
			public Achievement read(Json json, JsonValue jsonData,
					Class type) {
				String className = json.readValue("ClassName", String.class,
						jsonData);
				// Returns an existing instance from the table built in load() and updates it in
				// place, so the table must be filled before parsing. One no longer in the list is
				// skipped.
				Achievement achievement = tableAchievements.get(className);
				if (achievement == null) return null;

				achievement.status = json.readValue("Status", String.class,
						jsonData);
				achievement.isAchieve = json.readValue("IsAchieve",
						boolean.class, jsonData);
				achievement.isAchievable = json.readValue("IsAchievable",
						boolean.class, jsonData);

				return achievement;
			}
		});

		// On Android the file goes in app-local storage; elsewhere it goes under external storage.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			handle = Gdx.files.local("whacked/whacked.saved");
		} else {
			handle = Gdx.files.external("whacked/whacked.saved");
		}
		// load() runs only after both serializers are registered, since parsing depends on them.
		load();
	}

	public static SaveGame getInstance() {

		return saveGame;
	}

	public static void save() {

		// prettyPrint goes through the SaveGame serializer above; the text is then deflated into
		// the file.
		String text = json.prettyPrint(saveGame);
		// write(false) truncates rather than appends, so each save replaces the whole file.
		DeflaterOutputStream stream = new DeflaterOutputStream(
				handle.write(false));
		try {
			byte[] bytes = text.getBytes("UTF-8");
			stream.write(bytes, 0, bytes.length);
			// The close() in finally finishes the deflate stream and releases the file whether or
			// not the write failed.
			stream.flush();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void load() {

		// Read first so the same instances serve as both the lookup table and the final
		// achievements array.
		Achievement[] achievementsTmp = AchievementUtil.read();

		if (handle.exists()) {

			// The table is only needed when a file is parsed, so it is rebuilt only on this path.
			tableAchievements = new Hashtable<String, Achievement>();

			for (int i = 0; i < achievementsTmp.length; i++) {
				Achievement local = achievementsTmp[i];

				tableAchievements.put(local.achieve.getClass()
						.getCanonicalName(), local);
			}

			// Decompresses one byte at a time; a read error is thrown on with its cause, and the
			// stream is closed either way.
			InflaterInputStream stream = new InflaterInputStream(
					handle.read());
			int b;
			// Buffer for the decompressed save data, growing as it fills
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			try {
				while ((b = stream.read()) != -1) {
					buf.write(b);
				}
			} catch (IOException ex) {
				throw new GdxRuntimeException("Couldn't read " + handle, ex);
			} finally {
				StreamUtils.closeQuietly(stream);
			}

			String text = null;
			// Holds exactly the bytes read
			byte[] bytes = buf.toByteArray();
			try {

				text = new String(bytes, "UTF-8");

			} catch (Exception ex) {

			}

			// Parsing runs the SaveGame reader, which writes saved states into the table's
			// achievement objects.
			saveGame = json.fromJson(SaveGame.class, text);
			// The list's own entries, now holding the saved states, whatever the file named.
			saveGame.achievements = achievementsTmp;
		} else {
			// No file yet: all counters start at zero, sound is on, and achievements are as
			// AchievementUtil returns them.
			saveGame = new SaveGame();
			saveGame.achievements = achievementsTmp;
		}

	}

	static {
		// Runs once when the class is first used, so json, handle and saveGame are set before
		// callers reach any other static method.
		initialize();
	}
}
