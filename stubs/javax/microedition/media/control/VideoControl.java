package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

/**
 * Stand-in for JSR-135's VideoControl, which the emulator lacks: the members the game calls.
 * The camera behind it is the stand-in Manager's.
 */
public interface VideoControl extends Control {

  int USE_DIRECT_VIDEO = 1;

  Object initDisplayMode(int mode, Object arg);

  void setDisplayLocation(int x, int y);

  void setDisplaySize(int width, int height) throws MediaException;

  int getDisplayHeight();

  int getSourceHeight();

  void setVisible(boolean visible);

  byte[] getSnapshot(String imageType) throws MediaException;
}
