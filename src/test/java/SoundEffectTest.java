/*
 * Runs without the harness. An effect built from a missing resource can be restarted and released
 * but never reports ready. A wav reports ready until it has played once, while a MIDI stays ready
 * until it is released.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundEffectTest {

  @Test
  public void aClipThatCannotBeReadMakesAnEffectThatNeverPlays() {
    SoundEffect missing = new SoundEffect("/res/none.wav");
    SoundEffect.restart(missing);
    assertFalse(SoundEffect.isReady(missing));
    SoundEffect.release(missing);
  }

  @Test
  public void aWavPlaysOnceAndMidiLoopsForEver() throws Exception {
    SoundEffect wav = new SoundEffect("/res/swing0.wav");
    SoundEffect midi = new SoundEffect("/res/ApprenticeMusic.mid");
    SoundEffect.restart(wav);
    SoundEffect.restart(midi);
    assertTrue(SoundEffect.isReady(wav));
    // The wait must outlast one pass of the wav clip, after which it is no longer ready.
    Thread.sleep(600);
    assertFalse(SoundEffect.isReady(wav));
    assertTrue(SoundEffect.isReady(midi));
    SoundEffect.release(midi);
    assertFalse(SoundEffect.isReady(midi));
  }
}
