package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VideoControl;
import javax.sound.midi.MidiSystem;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the host's Manager, found before it on the classpath: the host has no camera, and
 * its audio players need a sound card that these machines lack. createPlayer("capture://video")
 * gives a camera whose snapshot is the picture file named by the system property "camera";
 * createPlayer(stream, type) gives a silent speaker that reads the clip, keeps its length and the
 * player states, and prints what starts and stops.
 */
public final class Manager {

  public static Player createPlayer(String locator) throws IOException, MediaException {
    if (!"capture://video".equals(locator)) {
      throw new MediaException("no player for " + locator);
    }
    return new StandInPlayer("video", 0, true);
  }

  public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
    long duration;
    try {
      if ("audio/x-wav".equals(type)) {
        AudioInputStream clip = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
        duration = (long) (clip.getFrameLength() * 1000000.0 / clip.getFormat().getFrameRate());
      } else if ("audio/midi".equals(type)) {
        duration = MidiSystem.getSequence(stream).getMicrosecondLength();
      } else {
        throw new MediaException("unsupported type " + type);
      }
    } catch (MediaException e) {
      throw e;
    } catch (Exception e) {
      throw new MediaException("cannot read " + type + " clip: " + e);
    }
    return new StandInPlayer(type, duration, false);
  }

  /**
   * A player that keeps the JSR-135 states and makes no sound; the camera is one with a
   * VideoControl and no length.
   */
  static final class StandInPlayer implements Player, VideoControl {

    private final String type;
    private final long duration;
    private final boolean camera;
    private int state = UNREALIZED;
    private int loops = 1;
    private long startedAt;
    private int displayHeight;

    StandInPlayer(String type, long duration, boolean camera) {
      this.type = type;
      this.duration = duration;
      this.camera = camera;
    }

    public void realize() {
      open();
      if (state == UNREALIZED) {
        state = REALIZED;
      }
    }

    public void prefetch() {
      realize();
      if (state == REALIZED) {
        state = PREFETCHED;
      }
    }

    public void start() {
      prefetch();
      if (getState() != STARTED) {
        state = STARTED;
        startedAt = System.currentTimeMillis();
        System.out.println((camera ? "camera" : "speaker") + ": start " + type + " ("
            + duration / 1000 + " ms, loops " + loops + ")");
      }
    }

    public void stop() {
      open();
      if (getState() == STARTED) {
        state = PREFETCHED;
        System.out.println((camera ? "camera" : "speaker") + ": stop " + type);
      }
    }

    public void deallocate() {
      stop();
      if (state == PREFETCHED) {
        state = REALIZED;
      }
    }

    public void close() {
      if (state != CLOSED) {
        stop();
        state = CLOSED;
      }
    }

    /**
     * STARTED until the loops have played (for ever with -1), then PREFETCHED.
     */
    public int getState() {
      if (state == STARTED && loops > 0 && !camera
          && (System.currentTimeMillis() - startedAt) * 1000 >= duration * loops) {
        state = PREFETCHED;
      }
      return state;
    }

    public void setLoopCount(int count) {
      open();
      if (count == 0 || count < -1) {
        throw new IllegalArgumentException("loop count " + count);
      }
      loops = count;
    }

    public long getDuration() {
      return camera ? TIME_UNKNOWN : duration;
    }

    public long getMediaTime() {
      if (getState() != STARTED || duration <= 0) {
        return camera ? TIME_UNKNOWN : 0;
      }
      return (System.currentTimeMillis() - startedAt) * 1000 % duration;
    }

    public long setMediaTime(long now) throws MediaException {
      throw new MediaException("not seekable");
    }

    public String getContentType() {
      return type;
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control[] getControls() {
      return camera ? new Control[] {this} : new Control[0];
    }

    public Control getControl(String name) {
      return camera && (name.equals("VideoControl") || name.endsWith(".VideoControl")) ? this : null;
    }

    // The camera's VideoControl: it shows no live picture, and its snapshot is the picture file.

    public Object initDisplayMode(int mode, Object arg) {
      return null;
    }

    public void setDisplayLocation(int x, int y) {
    }

    public void setDisplaySize(int width, int height) {
      displayHeight = height;
    }

    public int getDisplayHeight() {
      return displayHeight;
    }

    public int getSourceHeight() {
      return displayHeight;
    }

    public void setVisible(boolean visible) {
    }

    public byte[] getSnapshot(String imageType) throws MediaException {
      open();
      String file = System.getProperty("camera");
      if (file == null || file.length() == 0) {
        throw new MediaException("no picture: the camera property is not set");
      }
      try {
        InputStream in = new FileInputStream(file);
        try {
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          byte[] buffer = new byte[4096];
          for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
          }
          return bytes.toByteArray();
        } finally {
          in.close();
        }
      } catch (IOException e) {
        throw new MediaException("cannot read the picture " + file + ": " + e);
      }
    }

    private void open() {
      if (state == CLOSED) {
        throw new IllegalStateException("player closed");
      }
    }
  }
}
