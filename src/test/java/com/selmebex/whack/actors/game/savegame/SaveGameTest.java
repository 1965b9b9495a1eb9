/*
 * Checks that SaveGame comes back whole after a save and a reload. The first test gives every
 * public int field and each achievement its own value, saves, reloads, and compares every
 * primitive field and each achievement's rule class, title, status and flag. The second appends
 * extra achievements with a rule that never achieves, saves, and expects the reload to hold
 * exactly as many entries as the current list, with a changed status kept.
 */
package com.selmebex.whack.actors.game.savegame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.selmebex.whack.Headless;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.modes.GameLogicManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SaveGameTest {

    @Test
    void everyValueAndAchievementComesBackFromTheCompressedFile() throws Exception {
        Headless.start();
        SaveGame save = SaveGame.getInstance();
        Field[] fields = SaveGame.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            // getFields sees public fields only; giving field index i the value 1000 + i (index 3
            // gets 1003) makes each int distinct, so a reload that swapped or dropped fields fails
            // below.
            if (fields[i].getType() == int.class) fields[i].setInt(save, 1000 + i);
        }
        // Set explicitly so the primitive comparison below also covers a boolean.
        save.isSoundOn = false;
        Achievement[] achievements = save.achievements;
        for (int i = 0; i < achievements.length; i++) {
            achievements[i].status = "status " + i;
            // Even indices get true and odd ones false, so both flag values have to survive.
            achievements[i].isAchieve = i % 2 == 0;
        }
        SaveGame.save();

        SaveGame read = Headless.reloadSaveGame();
        // The reload must be a different object, or the equal values below would prove nothing.
        assertNotSame(save, read);
        for (Field field : fields) {
            // Field.get boxes the primitives, so assertEquals compares values; the field name
            // becomes the failure message.
            if (field.getType().isPrimitive()) assertEquals(field.get(save), field.get(read), field.getName());
        }
        assertEquals(achievements.length, read.achievements.length);
        for (int i = 0; i < achievements.length; i++) {
            // The rule is compared by its class, not as the same object.
            assertEquals(achievements[i].achieve.getClass(), read.achievements[i].achieve.getClass());
            assertEquals(achievements[i].title, read.achievements[i].title);
            assertEquals("status " + i, read.achievements[i].status);
            assertEquals(i % 2 == 0, read.achievements[i].isAchieve);
        }
    }

    /** The rule of an achievement an older list had. */
    static class Retired implements Achievement.Achieve {
        @Override
        public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
            // Never achieves, so the padding entries carry only their status.
            return false;
        }
    }

    @Test
    void aSaveFromALongerListLoadsTheEntriesStillListed() {
        Headless.start();
        SaveGame save = SaveGame.getInstance();
        Achievement[] listed = save.achievements;
        // A distinctive status on a listed entry shows that the padding did not disturb the
        // entries before it.
        listed[1].status = "42/100";
        // 40 entries since retired take the file past 8 KiB.
        save.achievements = Arrays.copyOf(listed, listed.length + 40);
        // Arrays.copyOf leaves the appended slots null, so only those are filled.
        for (int i = listed.length; i < save.achievements.length; i++) {
            save.achievements[i] = new Achievement();
            save.achievements[i].status = "0";
            save.achievements[i].achieve = new Retired();
        }
        SaveGame.save();

        SaveGame read = Headless.reloadSaveGame();
        // The extra entries are dropped and the list length matches the current one.
        assertEquals(listed.length, read.achievements.length);
        assertEquals("42/100", read.achievements[1].status);
    }
}
