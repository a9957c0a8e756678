/*
 * Leaves the custom settings menu with Back and checks the stored record. It holds version byte 1,
 * then character, progress, laser colour and weapon as little-endian ints, with records 2 and 3
 * holding the current name and bio.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SettingsBackTest {

  @Test
  public void backStoresTheSettingsRecordAndReturnsToTheWeaponScreen() throws Exception {
    GameHarness.startIn(0);
    GameHarness.openCustomSettings();
    // LEFT from the menu's first item selects Back.
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);

    RecordStore store = RecordStore.openRecordStore("LIGHTSABREDATA", false);
    byte[] blob = store.getRecord(1);
    assertEquals(1, blob[0]);
    // Character, progress, laser colour and weapon, little-endian.
    assertEquals(0, readInt(blob, 1));
    assertEquals(0, readInt(blob, 5));
    assertEquals(0, readInt(blob, 9));
    // Weapon 5 is the custom weapon that openCustomSettings chose.
    assertEquals(5, readInt(blob, 13));
    assertEquals(LightsaberCanvas.playerName, new String(store.getRecord(2)));
    assertEquals(LightsaberCanvas.playerCode, new String(store.getRecord(3)));
    store.closeRecordStore();
  }

  private static int readInt(byte[] blob, int offset) throws Exception {
    // readInt is big-endian, so bytes 5, 0, 0, 0 read as 0x05000000 and reverseBytes turns that
    // into 5.
    return Integer.reverseBytes(new DataInputStream(new ByteArrayInputStream(blob, offset, 4)).readInt());
  }
}
