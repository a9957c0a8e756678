package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which the emulator lacks: there are no lights
 * and no vibra motor, so each call prints what the phone would do.
 */
public class DeviceControl {

  public static void setLights(int num, int level) {
    // Called every 50 ms by the game loop, so it only prints a change.
    if (level != lightLevel) {
      System.out.println("lights " + num + " " + level);
      lightLevel = level;
    }
  }

  public static void startVibra(int freq, long duration) {
    System.out.println("vibra " + freq + " " + duration);
  }

  public static void flashLights(long duration) {
    System.out.println("flash " + duration);
  }

  private static int lightLevel = -1;
}
