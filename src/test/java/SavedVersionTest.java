/*
 * Writes the same record with version byte 2 instead of 1 and checks that every field falls back
 * to its default: indices 0, hilt 0, English text 49 as the name and a red blade.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SavedVersionTest {

  @Test
  public void aRecordOfAnotherVersionGivesTheDefaults() throws Exception {
    GameHarness.start();
    SavedSettingsTest.writeSettings(2, "Kit", "Saved bio.");
    GameHarness.pickLanguage(0);
    OptionsMenu scene = JediKnight.Gioco.gameScene;
    assertEquals(0, scene.characterIndex);
    assertEquals(0, scene.laserIndex);
    assertEquals(0, LightsaberCanvas.savedCharacter);
    assertEquals(LocalizedStrings.englishStrings[49], LightsaberCanvas.playerName);
    assertEquals(0xff0000, GameHarness.colour(scene.bladeImage));
  }
}
