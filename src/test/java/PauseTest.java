/*
 * Starts the swing sound on the info page and hides the canvas behind a Form. The game must pause
 * in state 25 with previousState 135 and the swing stopped. After the canvas is shown again, FIRE
 * goes back to 135 with a new swing effect that can play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class PauseTest {

  @Test
  public void hidingTheGamePausesAndFireResumesTheScreenThatWasLeft() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(4);
    GameHarness.waitFor(135);
    SoundEffect swing = SoundEffect.swingSound;
    SoundEffect.restart(swing);
    GameHarness.onEventThread(() -> JediKnight.display.setCurrent(new Form("call")));
    GameHarness.waitFor(25);
    assertEquals(135, LightsaberCanvas.previousState);
    assertFalse(SoundEffect.isReady(swing));
    GameHarness.onEventThread(() -> JediKnight.display.setCurrent(JediKnight.Gioco));
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(135);
    // Resuming builds a new swing effect rather than keeping the stopped one.
    assertNotSame(swing, SoundEffect.swingSound);
    SoundEffect.restart(SoundEffect.swingSound);
    assertTrue(SoundEffect.isReady(SoundEffect.swingSound));
  }
}
