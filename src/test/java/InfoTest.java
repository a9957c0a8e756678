/*
 * Opens the info page from main item 4. The private versionText must start with text 48 and end
 * with the JAD's version, and the page must paint over 100 white pixels in rows 20 to 285. FIRE
 * then returns to state 40 after scrolling down and up.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfoTest {

  @Test
  public void infoDrawsTheCreditWithTheJadVersionAndFireReturns() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(4);
    GameHarness.waitFor(135);
    // Passing the class rather than an instance reads the static field.
    String text = (String) GameHarness.field(OptionsMenu.class, "versionText");
    assertTrue(text, text.startsWith(JediKnight.Gioco.texts[48]));
    assertTrue(text, text.endsWith("V. 1.0.0"));
    assertTrue("the credit text on the page", GameHarness.whitePixels(240, 320, 20, 265) > 100);
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.UP);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
  }
}
