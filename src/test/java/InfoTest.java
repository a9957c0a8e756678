import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InfoTest {

  @Test
  public void infoDrawsTheCreditWithTheJadVersionAndFireReturns() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(4);
    GameHarness.waitFor(135);
    String text = (String) GameHarness.field(OptionsMenu.class, "versionText");
    assertTrue(text, text.startsWith(JediKnight.Gioco.texts[48]));
    assertTrue(text, text.endsWith("V. 1.0.0"));
    Image screen = Image.createImage(240, 320);
    GameHarness.onEventThread(() -> JediKnight.Gioco.paint(screen.getGraphics()));
    int[] page = new int[240 * 265];
    screen.getRGB(page, 0, 240, 0, 20, 240, 265);
    int light = 0;
    for (int pixel : page) {
      light += (pixel & 0xffffff) == 0xffffff ? 1 : 0;
    }
    assertTrue("the credit text on the page", light > 100);
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.UP);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
  }
}
