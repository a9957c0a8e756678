/*
 * Writes the settings store a previous run would leave, between starting the host and picking the
 * language, and checks that the game restores weapon, laser colour, hilt, name and bio from it.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SavedSettingsTest {

  /** Writes the settings record a previous run would have left. */
  static void writeSettings(int version, String name, String bio) throws Exception {
    // Byte 0 holds the version, then four little-endian ints at offsets 1, 5, 9 and 13. Each value
    // is below 128, so only the low byte is set and the rest stay 0.
    byte[] blob = new byte[512];
    blob[0] = (byte) version;
    int[] values = {3, 2, 2, 5}; // character, progress, laser colour, weapon
    for (int i = 0; i < values.length; i++) {
      blob[1 + 4 * i] = (byte) values[i];
    }
    RecordStore store = RecordStore.openRecordStore("LIGHTSABREDATA", true);
    // Added in this order so the blob, name and bio get record ids 1, 2 and 3.
    store.addRecord(blob, 0, blob.length);
    store.addRecord(name.getBytes(), 0, name.getBytes().length);
    store.addRecord(bio.getBytes(), 0, bio.getBytes().length);
    store.closeRecordStore();
  }

  @Test
  public void aSavedRecordBringsBackWeaponLaserHiltNameAndBio() throws Exception {
    GameHarness.start();
    writeSettings(1, "Kit", "Saved bio.");
    GameHarness.pickLanguage(0);
    OptionsMenu scene = JediKnight.Gioco.gameScene;
    // Weapon 5 becomes characterIndex 5, laser colour 2 becomes laserIndex 2 and character 3
    // becomes savedCharacter 3, the hilt that sets sprite 5's width and bladeY.
    assertEquals(5, scene.characterIndex);
    assertEquals(2, scene.laserIndex);
    assertEquals(3, LightsaberCanvas.savedCharacter);
    assertEquals(70, scene.weaponSprites[5].getWidth());
    assertEquals(19, JediKnight.Gioco.bladeY);
    assertEquals(0xfe7afd, GameHarness.colour(scene.bladeImage));
    assertEquals("Kit", LightsaberCanvas.playerName);
    assertEquals("Saved bio.", LightsaberCanvas.playerCode);
  }
}
