import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest {

  @Test
  public void upWrapsAndTheChosenLanguageGivesTheMainScreensTexts() throws Exception {
    GameHarness.start();
    GameHarness.press(GameHarness.UP);
    assertEquals(4, LightsaberCanvas.languageIndex);
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    // UP wrapped from 0 to 4 and the two DOWNs wrap to 0 and then reach 1, so index 1 gives the
    // French texts.
    assertArrayEquals(LocalizedStrings.frenchStrings, JediKnight.Gioco.texts);
    assertEquals("S\u00E9lectionner personnage", JediKnight.Gioco.texts[1]);
  }
}
