/*
 * Wraps one MMAPI Player that is loaded from a bundled resource and prefetched, so a sound can
 * start without loading delay. The static slots hold the game's sounds; the swing, first strike
 * and power-on sounds are created as soon as the class is loaded. playStrike switches between two
 * strike slots and reloads the idle slot with a random strike sample. It also triggers vibration
 * and, on one of the two slots, flashes the lights. release frees a Player, and the MIDlet calls
 * it for each slot when it shuts down.
 */
import com.nokia.mid.ui.DeviceControl;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Un effetto sonoro semplice, caricato all'avvio
 * Distrutto alla fine.
 */

final class SoundEffect {

  private Player player;
  public static int nextChannel = 0;
  public static boolean soundEnabled = false;
  public static SoundEffect swingSound = new SoundEffect("/res/swing0.wav");
  public static SoundEffect strikeOne = new SoundEffect("/res/strike0.wav");
  public static SoundEffect strikeTwo = null;
  public static SoundEffect music = null;
  public static SoundEffect onSound = new SoundEffect("/res/on0.wav");

  /**
   * The media type and loop count are chosen from the file extension: ".mid" loops forever (-1),
   * and ".wav" or any other name plays once as WAV. If loading fails, player stays null and the
   * error is only printed.
   */
  public SoundEffect(String filename) {

    try {

      InputStream in  = getClass().getResourceAsStream(filename);
      String      type = "audio/x-wav";
      int         loops = 1;

        if (filename.endsWith(".mid")) {

            type = "audio/midi";
            loops = -1;

        } else if (filename.endsWith(".wav")) {

            type = "audio/x-wav";
            loops = 1;
        }

        player =  Manager.createPlayer(in, type);
        player.setLoopCount(loops);

        player.prefetch();
        player.realize();

    } catch(Exception e) {

        System.out.println("Failed to create:"+filename);
        System.out.println(e);
    }
  }

  /**
   * Calls stop and then start on the player. Any error, including a null player or a null
   * argument, is ignored.
   */
  public static void restart(SoundEffect o) {

    try {

      o.player.stop();
      o.player.start();

    } catch(Exception e) {
      // ignora
    }
  }

  /**
   * Plays the strike slot picked by nextChannel, then frees the other slot and loads a new random
   * sample into it. This lets the next strike use a fresh sound while the current one is still
   * playing.
   */
  public static void playStrike() {

    try {

      LightsaberCanvas.sensorEnabled = false;

      switch (nextChannel) {

        case 0:
          strikeOne.player.start();
          DeviceControl.startVibra(100, 200);
          DeviceControl.flashLights(200);

          if (strikeTwo != null) {
          
              strikeTwo.player.stop();
              strikeTwo.player.deallocate();
              strikeTwo.player.close();

              strikeTwo = null;

              System.gc();
          }

          // randomIndex(4) gives 0 to 3, so the file is one of strike0.wav to strike3.wav.
          strikeTwo = new SoundEffect("/res/strike" + Integer.toString(randomIndex(4)) + ".wav");

          break;

        case 1:
          strikeTwo.player.start();
          DeviceControl.startVibra(100, 200);
          if (strikeOne != null) {

              strikeOne.player.stop();
              strikeOne.player.deallocate();
              strikeOne.player.close();

              strikeOne = null;

              System.gc();
          }

          strikeOne = new SoundEffect("/res/strike" + Integer.toString(randomIndex(4)) + ".wav");

          break;
        }

        // Switches to the other slot, so successive strikes alternate between 0 and 1.
        if (nextChannel == 1) {
            nextChannel = 0;
        } else {
            nextChannel = 1;
        }

      LightsaberCanvas.sensorEnabled = true;

    } catch(Exception e) {
    }
    
    LightsaberCanvas.sensorEnabled = false;
  }

  public static void stop(SoundEffect o) {

    try {
      o.player.stop();
    } catch(Exception e) {
         //ignora
    }
  }

  /**
   * Seeds a new Random from the current time on every call. Java's % keeps the sign of the
   * dividend; for example, nextInt() = -7 gives -7 % 4 = -3, and adding 4 makes it 1, so the
   * result is always within 0 to numEntries-1.
   */
  private static int randomIndex(int numEntries)
  {
    Random random = new Random(System.currentTimeMillis() | 0xface0ffL);
    int index = random.nextInt() % numEntries;

    if (index < 0) {

      index += numEntries;
    }

    return index;
  }

  /**
   * Returns true only while the player exists and is in the STARTED state, so it reports whether
   * the sound is playing right now.
   */
  public static boolean isReady(SoundEffect o)
  {
    if (o.player == null) {

        return false;
    }
    
    try {

        if (o.player.getState() != Player.STARTED)
            return false;
        
        return true;
        
    } catch(Exception e) {
    }

    return false;
  }

  /**
   * The order is stop, then deallocate, then close, which releases the player's resources before
   * it is closed. A null argument is skipped, and errors are ignored.
   */
  public static void release(SoundEffect o) {

    try {

      if (o !=  null) {

        o.player.stop();
        o.player.deallocate();
        o.player.close();

        System.gc();
      }

    } catch(Exception e) {
      //ignora
    }
  }

}
