/*
 * Follows the music through three events. On main item 3, FIRE turns soundEnabled off and stops
 * the playing music. Choosing a weapon then swaps in a new music effect while the old one stops.
 * Hiding the canvas behind a Form stops the music until the canvas is shown again and FIRE
 * resumes.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class MusicTest {

  @Test
  public void musicPlaysForEverStopsAndFollowsTheWeaponAndThePause() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(3);
    assertTrue(SoundEffect.soundEnabled);
    // Kept so the test can show, after the toggle, that this same effect stopped.
    SoundEffect first = SoundEffect.music;
    Thread.sleep(500);
    assertTrue(SoundEffect.isReady(first));
    GameHarness.press(GameHarness.FIRE);
    assertFalse(SoundEffect.soundEnabled);
    assertFalse(SoundEffect.isReady(first));

    // The second FIRE turns sound back on so the weapon's music can play; the old effect is kept
    // to prove it is replaced.
    GameHarness.press(GameHarness.FIRE);
    SoundEffect playing = SoundEffect.music;
    GameHarness.chooseMainItem(4); // four steps down from item 3 wrap to item 0
    GameHarness.waitFor(120);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    assertNotSame(playing, SoundEffect.music);
    assertFalse(SoundEffect.isReady(playing));
    assertTrue(SoundEffect.isReady(SoundEffect.music));

    playing = SoundEffect.music;
    // Making another Displayable current hides the canvas, and the game answers with the pause
    // state 25.
    GameHarness.onEventThread(() -> JediKnight.display.setCurrent(new Form("call")));
    GameHarness.waitFor(25);
    assertFalse(SoundEffect.isReady(playing));
    GameHarness.onEventThread(() -> JediKnight.display.setCurrent(JediKnight.Gioco));
    // Fire leaves the pause for the main screen, where music plays again.
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    assertTrue(SoundEffect.isReady(SoundEffect.music));
  }
}
