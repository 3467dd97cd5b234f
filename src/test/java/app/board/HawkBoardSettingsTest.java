/*
 * Checks HawkBoardSettings against Hawk storage. Keys never written read back as defaults: team A
 * id and colour 1, team B id and colour 2, five players on A and board width 0. Values written
 * through the setters are read back after Hawk has been initialised again.
 */
package app.board;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HawkBoardSettingsTest {

    /**
     * Rebuilds Hawk with no encryption, SQLite storage and full logging; the second test calls it
     * after writing, so its reads go through the new instance.
     */
    private void initHawk() {
        Application app = RuntimeEnvironment.getApplication();
        Hawk.init(app).setEncryptionMethod(HawkBuilder.EncryptionMethod.NO_ENCRYPTION)
                .setStorage(HawkBuilder.newSqliteStorage(app)).setLogLevel(LogLevel.FULL).build();
    }

    @Test
    public void unsetValuesReadAsTheDefaults() {
        HawkBoardSettings settings = new HawkBoardSettings();
        assertEquals(1, settings.getTeamAId());
        assertEquals(2, settings.getTeamBId());
        assertEquals(1, settings.getTeamAColor());
        assertEquals(2, settings.getTeamBColor());
        assertEquals(5, settings.getTeamAPlayersCount());
        // The width stays 0 until setBoardSize stores a size.
        assertEquals(0, settings.getBoardWidth());
    }

    @Test
    public void storedValuesAreReadBackFromANewStorage() {
        HawkBoardSettings settings = new HawkBoardSettings();
        settings.setBoardSize(800, 480);
        settings.setTeamBId(7);
        settings.setTeamAPlayersCount(3);
        settings.setBoardColor(4);
        initHawk();
        assertEquals(800, settings.getBoardWidth());
        assertEquals(480, settings.getBoardHeight());
        assertEquals(7, settings.getTeamBId());
        assertEquals(3, settings.getTeamAPlayersCount());
        // The colour is read straight from its Hawk key with a fallback of 3, so a result of 4
        // proves the stored value and not a default.
        assertEquals(Integer.valueOf(4), Hawk.get("PARAMETER_BOARD_COLOR", 3));
    }
}
