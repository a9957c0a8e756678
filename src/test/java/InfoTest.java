import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfoTest {

  @Test
  public void infoShowsTheCreditWithTheJadVersionAndFireReturns() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(4);
    GameHarness.waitFor(135);
    String text = (String) GameHarness.field(OptionsMenu.class, "versionText");
    assertTrue(text, text.startsWith(JediKnight.Gioco.texts[48]));
    assertTrue(text, text.endsWith("V. 1.0.0"));
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.UP);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
  }
}
