import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LandscapeTest {

  @Test
  public void wideScreenShowsTheRotateTextAndTheGameGoesOnWhenUpright() throws Exception {
    GameHarness.startIn(4);
    GameHarness.onEventThread(() -> JediKnight.Gioco.sizeChanged(320, 240));
    GameHarness.press(GameHarness.FIRE);
    assertEquals(40, LightsaberCanvas.state);
    Image screen = Image.createImage(320, 240);
    GameHarness.onEventThread(() -> JediKnight.Gioco.paint(screen.getGraphics()));
    int[] row = new int[320 * 20];
    screen.getRGB(row, 0, 320, 0, 60, 320, 20);
    int white = 0;
    for (int pixel : row) {
      white += (pixel & 0xffffff) == 0xffffff ? 1 : 0;
    }
    assertTrue("the rotate text", white > 50);
    GameHarness.onEventThread(() -> JediKnight.Gioco.sizeChanged(240, 320));
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(120);
  }
}
