/*
 * Runs a group of menu screens on a MIDP canvas. Each public method is called once per frame. It
 * first reads and clears the key flags in LightsaberCanvas, and on a confirm it frees images,
 * writes LightsaberCanvas.state and returns without drawing; otherwise it paints the screen with
 * the frame's Graphics. Confirming updates shared game state in JediKnight.Gioco.gameScene and
 * SoundEffect: the character and laser index, blade images, the weapon sprite with its
 * bladeX/bladeY offsets, and the music track. The image fields are lazily loaded slots that
 * several screens fill with different pictures, so screens null them on a confirm and the next
 * screen loads its own. The main menu's info option paints the description into scrollImage, which
 * drawSpecialsMenu then scrolls, so that screen must follow it.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Menu screen for weapon/settings selection.
 */
public final class WeaponSelectMenu {
	/**
	 * Lazily loaded slot: the character portrait in drawMainMenu and the fourth laser picture in
	 * drawLaserMenu.
	 */
	private Image portrait = null;
	/**
	 * Slot holding specials.png in most screens, the scaled blade in drawSettingsMenu and the
	 * first laser picture in drawLaserMenu.
	 */
	private Image specialsIcon = null;
	/**
	 * Slot holding info.png in the main menu but back.png in other screens, so it must be nulled
	 * between screens or the wrong icon stays.
	 */
	private Image backIcon = null;
	/**
	 * Slot for the slot-5 edit icon, the settings arrow button, the third laser picture or the
	 * scaled snapshot, depending on the screen.
	 */
	private Image secondaryIcon = null;
	/**
	 * Used only by drawCharacterPreview, which loads it once and clears it on confirm.
	 */
	private Image characterPreview = null;
	/**
	 * Highlighted icon, shared by drawMainMenu (0..2) and drawSpecialsMenu (0..1);
	 * updateLaserSelection resets it to 0.
	 */
	private int selectedIndex = 0;
	/**
	 * Settings tile index, 0 to 4, wrapping at both ends.
	 */
	private int optionIndex = 0;
	/**
	 * Set on every drawMainMenu frame from the current character, then read when the info option
	 * is confirmed on a later frame.
	 */
	private String description;
	/**
	 * Confirm-dialog choice, 0 or 1.
	 */
	private int cursor = 0;

	/**
	 * Links-screen choice, 0 or 1.
	 */
	private int menuSelection = 0;
	/**
	 * Picture-screen choice: 0 processes the snapshot, 1 discards it.
	 */
	private int pageSelection = 0;
	/**
	 * Black image holding the wrapped description. It is built by drawMainMenu and scrolled by
	 * drawSpecialsMenu, which throws until it exists.
	 */
	private Image scrollImage;
	/**
	 * Used only while painting scrollImage.
	 */
	private Graphics offscreenGraphics;

	/**
	 * Handles navigation between weapons and loads the matching laser on select.
	 */
	public final boolean updateLaserSelection() {
		// Always returns false, even after a confirm, so callers see a selection only through the
		// state change. Any exception is swallowed. Because saveGame and the state change come
		// after the image loading, a failed load leaves this screen active with bladeImage
		// possibly still null.
		try {
			// Left steps back one slot and wraps: at index 0 it goes to -1, then to
			// characterCount-1.
			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;
				JediKnight.Gioco.gameScene.characterIndex--;
				if (JediKnight.Gioco.gameScene.characterIndex < 0) {
					JediKnight.Gioco.gameScene.characterIndex = JediKnight.Gioco.gameScene.characterCount - 1;
				}
			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;
				// Right steps forward and wraps past characterCount-1 back to 0.
				JediKnight.Gioco.gameScene.characterIndex++;
				if (JediKnight.Gioco.gameScene.characterIndex > JediKnight.Gioco.gameScene.characterCount - 1) {
					JediKnight.Gioco.gameScene.characterIndex = 0;
				}
			} else if (LightsaberCanvas.upPressed) {
				LightsaberCanvas.upPressed = false;

				// we have to make sure we are not moving
				// out of bounds
				JediKnight.Gioco.gameScene.characterIndex -= 2;

				// Up moves two slots back, wrapping by column. With characterCount 6, slot 0 goes to
				// 4 and slot 1 goes to 5.
				if (JediKnight.Gioco.gameScene.characterIndex == -2)
					JediKnight.Gioco.gameScene.characterIndex = JediKnight.Gioco.gameScene.characterCount - 2;
				else if (JediKnight.Gioco.gameScene.characterIndex == -1)
					JediKnight.Gioco.gameScene.characterIndex = JediKnight.Gioco.gameScene.characterCount - 1;
				else {
					if (JediKnight.Gioco.gameScene.characterIndex < 0)
						JediKnight.Gioco.gameScene.characterIndex = JediKnight.Gioco.gameScene.characterCount - 1;
				}
			} else if (LightsaberCanvas.downPressed) {
				LightsaberCanvas.downPressed = false;

				// we have to make sure we are not moving
				// out of bounds
				JediKnight.Gioco.gameScene.characterIndex += 2;

				// Down moves two slots on, wrapping by column. With characterCount 6, slot 4 goes to
				// 0 and slot 5 goes to 1.
				if (JediKnight.Gioco.gameScene.characterIndex == JediKnight.Gioco.gameScene.characterCount)
					JediKnight.Gioco.gameScene.characterIndex = 0;
				else if (JediKnight.Gioco.gameScene.characterIndex == JediKnight.Gioco.gameScene.characterCount + 1)
					JediKnight.Gioco.gameScene.characterIndex = 1;
				else {
					if (JediKnight.Gioco.gameScene.characterIndex < 0)
						JediKnight.Gioco.gameScene.characterIndex = 0;
				}
			}

			// Select and fire both confirm. Both flags are cleared so that one press is not seen
			// again by the next screen.
			if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				// The old blade is dropped before System.gc() so that its memory can be reclaimed
				// before the new images are created.
				JediKnight.Gioco.gameScene.bladeImage = null;

				// The main menu reopens on its first icon.
				selectedIndex = 0;
				System.gc();
				// Slots 0, 2 and 3 share the red bands and laser1. Slot 5 uses laserIndex, with
				// the same colour and file table as handleLaserInput, so the two tables must stay
				// in step.
				switch (JediKnight.Gioco.gameScene.characterIndex) {
					case 0:
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser1.png");
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						// MIDP fills a new mutable image with white. The two 90-pixel bands at x
						// 0..89 and x 150..239 leave a 60-pixel white column from x 90 to 149.
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						Graphics og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(255, 0, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						break;
					case 1:
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(0, 255, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser2.png");
						break;
					case 2:
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(255, 0, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser1.png");
						break;
					case 3:
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(255, 0, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser1.png");
						break;
					case 4:
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(0, 0, 255);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser4.png");
						break;
					case 5:
						// A laserIndex outside 0..3 matches no case, so bladeImage stays null from
						// the earlier reset and fullScreenBlade keeps its previous image.
						switch (JediKnight.Gioco.gameScene.laserIndex) {
							case 0:
								JediKnight.Gioco.gameScene.fullScreenBlade = null;
								System.gc();
								JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
								og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
								og.setColor(255, 0, 0);
								og.fillRect(0, 0, 90, 320);
								og.fillRect(150, 0, 90, 320);
								og.setColor(255, 255, 255);
								JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser1.png");
								break;
							case 1:
								JediKnight.Gioco.gameScene.fullScreenBlade = null;
								System.gc();
								JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
								og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
								og.setColor(0, 255, 0);
								og.fillRect(0, 0, 90, 320);
								og.fillRect(150, 0, 90, 320);
								og.setColor(255, 255, 255);
								JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser2.png");
								break;
							case 2:
								JediKnight.Gioco.gameScene.fullScreenBlade = null;
								System.gc();
								JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
								og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
								og.setColor(254, 122, 253);
								og.fillRect(0, 0, 90, 320);
								og.fillRect(150, 0, 90, 320);
								og.setColor(255, 255, 255);
								JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser3.png");
								break;
							case 3:
								JediKnight.Gioco.gameScene.fullScreenBlade = null;
								System.gc();
								JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
								og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
								og.setColor(0, 0, 255);
								og.fillRect(0, 0, 90, 320);
								og.fillRect(150, 0, 90, 320);
								og.setColor(255, 255, 255);
								JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser4.png");
								break;
						}
						break;
				}
				// The game is saved, and then the three canvas flags are cleared before leaving
				// for state 140.
				JediKnight.Gioco.saveGame();
				LightsaberCanvas.showOverlay = false;
				LightsaberCanvas.flipped = false;
				LightsaberCanvas.sensorEnabled = false;

				LightsaberCanvas.state = 140;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Renders the main menu and handles its interactions.
	 */
	public final void drawMainMenu(Graphics g) {
		// Input comes before drawing. On a confirm, skip makes the frame return undrawn, so freed
		// images are not reloaded before the next state draws.
		try {

			boolean skip = false;

			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;
				// Slot 5 has three icons, because the edit icon appears only for it; other slots
				// have two. Pressing left from 0 goes to 2 for slot 5 and to 1 otherwise.
				if (JediKnight.Gioco.gameScene.characterIndex == 5) {
					selectedIndex--;
					if (selectedIndex < 0) selectedIndex = 2;
				} else {
					selectedIndex--;
					if (selectedIndex < 0) selectedIndex = 1;
				}
			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;
				if (JediKnight.Gioco.gameScene.characterIndex == 5) {
					selectedIndex++;
					if (selectedIndex > 2) selectedIndex = 0;
				} else {
					selectedIndex++;
					if (selectedIndex > 1) selectedIndex = 0;
				}
			} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				// Frees every slot and the camera image. The target screen loads only what it
				// needs.
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				if (selectedIndex == 0) {
					// The current track is released before the new one is created, and only when
					// sound is enabled. The same character-to-track table appears in
					// drawSpecialsMenu and drawCharacterPreview. Slots 2 and 5 share a track.
					if (SoundEffect.soundEnabled) {
						SoundEffect.release(SoundEffect.music);
						System.gc();

						switch (JediKnight.Gioco.gameScene.characterIndex) {
							case 0:
								SoundEffect.music = new SoundEffect("/res/StarWarsMusic.mid");
								break;
							case 1:
								SoundEffect.music = new SoundEffect("/res/GeneralKotaBattle.mid");
								break;
							case 2:
								SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
								break;
							case 3:
								SoundEffect.music = new SoundEffect("/res/ForceUnleashed.mid");
								break;
							case 4:
								SoundEffect.music = new SoundEffect("/res/SithBattle02.mid");
								break;
							case 5:
								SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
								break;
						}

						SoundEffect.restart(SoundEffect.music);
					}
					// The character-to-sprite table, with its frame sizes and bladeX/bladeY
					// offsets, is repeated in drawSpecialsMenu and handleCharacterInput. Keep all
					// three in step. Only character 3 uses a 70-pixel-wide frame.
					JediKnight.Gioco.gameScene.weaponSprites[5] = null;

					// The sprite depends on savedCharacter, set by handleCharacterInput, not on
					// characterIndex. A value outside 0..4 leaves weaponSprites[5] null.
					switch (LightsaberCanvas.savedCharacter) {
						case 0:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character1wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
						case 1:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character2wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 109;
							JediKnight.Gioco.bladeY = 25;
							break;
						case 2:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character3wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
						case 3:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character4wep.png", 70, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 19;
							break;
						case 4:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character5wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
					}

					// Option 0 goes to state 40 with the music and weapon sprite ready.
					LightsaberCanvas.state = 40;
				} else if (selectedIndex == 1) {
					// The first call gets no Graphics and false, and its result is used as the
					// text height. The second call, with offscreenGraphics and true, paints the
					// same text (200 wide, small font) into the image.
					int h = JediKnight.Gioco.gameScene.drawWrappedText(null, description, JediKnight.Gioco.canvasWidth / 2, 0, 200, LightsaberCanvas.smallFont, 1, 280, false);
					// With a 150 minimum and 100 added, the image is at least 250 rows tall, which
					// is what drawSpecialsMenu copies at scrollY 0. MIDP drawRegion throws for a
					// region outside the source. For example, h 90 becomes 150 and gives 250 rows,
					// and h 300 gives 400.
					if (h < 150) h = 150;
					scrollImage = Image.createImage(240, h + 100);
					offscreenGraphics = scrollImage.getGraphics();
					offscreenGraphics.setColor(0, 0, 0);
					// Mutable images start white, so the image is painted black before the white
					// text goes on.
					offscreenGraphics.fillRect(0, 0, scrollImage.getWidth(), scrollImage.getHeight());
					offscreenGraphics.setColor(255, 255, 255);
					JediKnight.Gioco.gameScene.drawWrappedText(offscreenGraphics, description, JediKnight.Gioco.canvasWidth / 2, 0, 200, LightsaberCanvas.smallFont, 1, 280, true);
					// The specials view starts at the top of the text with its first icon
					// highlighted.
					JediKnight.Gioco.gameScene.scrollY = 0;
					selectedIndex = 0;

					LightsaberCanvas.state = 85;

				} else if (selectedIndex == 2) {
					// Reachable only for slot 5, because only there can selectedIndex reach 2.
					LightsaberCanvas.state = 90;
				}
			}
			if (skip) return;

			// The background is repainted every frame before the icons.
			JediKnight.Gioco.gameScene.drawStar(g);
			// Each slot reloads only while null, so after a confirm has nulled them, the next
			// visit loads this screen's files again.
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/specials.png");
			if (backIcon == null) backIcon = Image.createImage("/res/info.png");
			if (secondaryIcon == null) secondaryIcon = Image.createImage("/res/modifica.png");
			g.setColor(255, 255, 255);
			// The portrait loads once per visit. The name drawn here is drawn again by the switch
			// at the end of the method.
			if (portrait == null) {
				switch (JediKnight.Gioco.gameScene.characterIndex) {
					case 0:
						g.drawString(JediKnight.Gioco.texts[11], 120, 10, Graphics.HCENTER | Graphics.TOP);
						portrait = Image.createImage("/res/character1a.png");
						break;
					case 1:
						g.drawString(JediKnight.Gioco.texts[19], 120, 10, Graphics.HCENTER | Graphics.TOP);
						portrait = Image.createImage("/res/character2a.png");
						break;
					case 2:
						g.drawString(JediKnight.Gioco.texts[13], 120, 10, Graphics.HCENTER | Graphics.TOP);
						portrait = Image.createImage("/res/character3a.png");
						break;
					case 3:
						g.drawString(JediKnight.Gioco.texts[14], 120, 10, Graphics.HCENTER | Graphics.TOP);
						portrait = Image.createImage("/res/character4a.png");
						break;
					case 4:
						g.drawString(JediKnight.Gioco.texts[15], 120, 10, Graphics.HCENTER | Graphics.TOP);
						portrait = Image.createImage("/res/character5a.png");
						break;
					case 5:
						g.drawString(LightsaberCanvas.playerName, 120, 10, Graphics.HCENTER | Graphics.TOP);
						// The slot-5 portrait comes from the saved picture at screen size. A
						// failure is printed and leaves cameraImage null, which falls back to
						// punto.png.
						try {
							JediKnight.Gioco.cameraImage = JediKnight.Gioco.loadSavedImage(LightsaberCanvas.screenWidth, LightsaberCanvas.screenHeight);
						} catch (Exception e) {
							System.out.println("Running error :" + e);
							JediKnight.Gioco.cameraImage = null;
						}

						// A camera picture is scaled to 240x260 and drawn at y 38, just below the
						// divider at y 36, while the fallback image is centred on the canvas.
						if (JediKnight.Gioco.cameraImage == null) {
							portrait = Image.createImage("/res/punto.png");
						} else {
							portrait = LightsaberCanvas.scaleImage(JediKnight.Gioco.cameraImage, 240, 260);
						}

						break;
				}
			}
			g.drawImage(specialsIcon, 3, 3, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 3, 3, Graphics.LEFT | Graphics.TOP);

			g.setColor(200, 200, 200); // line color

			g.drawLine(0, 36, 240, 36);
			// Built-in characters draw their portrait at (20, 42).
			if (JediKnight.Gioco.gameScene.characterIndex != 5) {
				g.drawImage(portrait, 20, 42, Graphics.LEFT | Graphics.TOP);
			} else {
				if (JediKnight.Gioco.cameraImage == null) {
					g.drawImage(portrait, JediKnight.Gioco.canvasWidth / 2, JediKnight.Gioco.canvasHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
				} else {
					g.drawImage(portrait, 0, 38, Graphics.LEFT | Graphics.TOP);
				}
			}

			// The edit icon at the bottom right exists only for slot 5, matching the third option.
			if (JediKnight.Gioco.gameScene.characterIndex == 5) {
				g.drawImage(secondaryIcon, JediKnight.Gioco.canvasWidth - secondaryIcon.getWidth() - 3, JediKnight.Gioco.canvasHeight - secondaryIcon.getHeight() - 3, Graphics.LEFT | Graphics.TOP);
			}

			// A red box around the highlighted icon, with its label at y 299.
			switch (selectedIndex) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 3, 3, 255, 0, 0, specialsIcon.getWidth() + 1, specialsIcon.getHeight() + 1);
					g.drawString(JediKnight.Gioco.texts[16], 120, 299, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 3, 3, 255, 0, 0, backIcon.getWidth() + 1, backIcon.getHeight() + 1);
					g.drawString(JediKnight.Gioco.texts[17], 120, 299, Graphics.HCENTER | Graphics.TOP);
					break;
				case 2:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - secondaryIcon.getWidth() - 3, JediKnight.Gioco.canvasHeight - secondaryIcon.getHeight() - 3, 255, 0, 0, backIcon.getWidth() + 1, backIcon.getHeight() + 1);
					g.drawString(JediKnight.Gioco.texts[18], 120, 299, Graphics.HCENTER | Graphics.TOP);
					break;
			}

			g.setColor(255, 255, 255);
			// Runs every frame so that description always matches the character shown. Slot 5 uses
			// playerName and playerCode instead of text entries.
			switch (JediKnight.Gioco.gameScene.characterIndex) {
				case 0:
					g.drawString(JediKnight.Gioco.texts[11], 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = JediKnight.Gioco.texts[20];
					break;
				case 1:
					g.drawString(JediKnight.Gioco.texts[19], 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = JediKnight.Gioco.texts[21];
					break;
				case 2:
					g.drawString(JediKnight.Gioco.texts[13], 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = JediKnight.Gioco.texts[22];
					break;
				case 3:
					g.drawString(JediKnight.Gioco.texts[14], 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = JediKnight.Gioco.texts[23];
					break;
				case 4:
					g.drawString(JediKnight.Gioco.texts[15], 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = JediKnight.Gioco.texts[24];
					break;
				case 5:
					g.drawString(LightsaberCanvas.playerName, 120, 10, Graphics.HCENTER | Graphics.TOP);
					description = LightsaberCanvas.playerCode;
					break;
			}
		} catch (Exception e) {
			// Exceptions are printed, and the frame stays part-drawn.
			e.printStackTrace();
		}
	}

	/**
	 * Renders the specials submenu and handles its interactions.
	 */
	public final void drawSpecialsMenu(Graphics g) {
		// Shows scrollImage through a 250-row window. Option 0 starts the game as the main menu's
		// option 0 does, and option 1 goes back to state 140. Up and down scroll the text 20 rows
		// at a time.
		try {

			boolean skip = false;

			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;

				// Two options, wrapping 0 and 1.
				selectedIndex--;
				if (selectedIndex < 0) selectedIndex = 1;

			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;

				selectedIndex++;
				if (selectedIndex > 1) selectedIndex = 0;

			} else if (LightsaberCanvas.upPressed) {
				LightsaberCanvas.upPressed = false;
				// Scrolling up stops at the top: from scrollY 10 it would reach -10 and is clamped
				// to 0.
				JediKnight.Gioco.gameScene.scrollY -= 20;
				if (JediKnight.Gioco.gameScene.scrollY < 0) JediKnight.Gioco.gameScene.scrollY = 0;
			} else if (LightsaberCanvas.downPressed) {
				LightsaberCanvas.downPressed = false;
				// A step down is undone when scrollY+265 would pass the image height. At 250 rows,
				// 20+265 = 285 > 250, so the text cannot scroll. At 400 rows, the largest scrollY
				// is 120, because 140+265 = 405 is undone. Since 265 > 250, the copied region
				// stays inside the image.
				JediKnight.Gioco.gameScene.scrollY += 20;
				if (JediKnight.Gioco.gameScene.scrollY + 265 > scrollImage.getHeight()) {
					JediKnight.Gioco.gameScene.scrollY -= 20;
				}
			} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				// scrollImage is dropped, so this screen can be drawn again only after the main
				// menu rebuilds it.
				scrollImage = null;
				offscreenGraphics = null;
				System.gc();

				if (selectedIndex == 0) {
					if (SoundEffect.soundEnabled) {
						SoundEffect.release(SoundEffect.music);
						System.gc();

						// Same character-to-track table as drawMainMenu.
						switch (JediKnight.Gioco.gameScene.characterIndex) {
							case 0:
								SoundEffect.music = new SoundEffect("/res/StarWarsMusic.mid");
								break;
							case 1:
								SoundEffect.music = new SoundEffect("/res/GeneralKotaBattle.mid");
								break;
							case 2:
								SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
								break;
							case 3:
								SoundEffect.music = new SoundEffect("/res/ForceUnleashed.mid");
								break;
							case 4:
								SoundEffect.music = new SoundEffect("/res/SithBattle02.mid");
								break;
							case 5:
								SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
								break;
						}

						SoundEffect.restart(SoundEffect.music);
					}
					JediKnight.Gioco.gameScene.weaponSprites[5] = null;

					switch (LightsaberCanvas.savedCharacter) {
						case 0:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character1wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
						case 1:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character2wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 109;
							JediKnight.Gioco.bladeY = 25;
							break;
						case 2:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character3wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
						case 3:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character4wep.png", 70, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 19;
							break;
						case 4:
							JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character5wep.png", 33, 120);
							JediKnight.Gioco.bladeX = 108;
							JediKnight.Gioco.bladeY = 35;
							break;
					}

					LightsaberCanvas.state = 40;
				} else {
					// Back leaves for state 140 with the first icon highlighted next time.
					LightsaberCanvas.state = 140;
					selectedIndex = 0;
				}
			}

			if (skip) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/specials.png");
			// The slot may hold info.png from the main menu. The confirm there nulled it, so
			// back.png loads here.
			if (backIcon == null) backIcon = Image.createImage("/res/back.png");
			g.setColor(255, 255, 255);

			g.drawImage(specialsIcon, 3, 3, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 3, 3, Graphics.LEFT | Graphics.TOP);

			g.setColor(200, 200, 200); // line color
			// A divider above the text window, which runs from y 40 to 289.
			g.drawLine(0, 39, 240, 39);

			// Shows 250 rows of the text image, starting at scrollY, at y 40. The band ends
			// at y 290, just above the divider at y 293.
			g.drawRegion(scrollImage, 0, 0 + JediKnight.Gioco.gameScene.scrollY, JediKnight.Gioco.canvasWidth, 250, Sprite.TRANS_NONE, 0, 40,  Graphics.LEFT | Graphics.TOP);

			g.drawLine(0, 293, 240, 293);
			switch (selectedIndex) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 3, 3, 255, 0, 0, specialsIcon.getWidth() + 1, specialsIcon.getHeight() + 1);
					g.drawString(JediKnight.Gioco.texts[16], 120, 295, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 3, 3, 255, 0, 0, backIcon.getWidth() + 1, backIcon.getHeight() + 1);
					g.drawString(JediKnight.Gioco.texts[25], 120, 295, Graphics.HCENTER | Graphics.TOP);
					break;
			}
			// The up arrow shows only when one up step is possible (scrollY of at least 20).
			if (JediKnight.Gioco.gameScene.scrollY >= 20) {
				// The arrow is loaded and dropped every frame instead of being kept in a slot.
				Image i = Image.createImage("/res/arrowyel.png");

				g.drawImage(i, JediKnight.Gioco.canvasWidth - 2 - i.getWidth(), 41,  Graphics.LEFT | Graphics.TOP);
				System.gc();
			}
			// The down arrow shows exactly when another down press would be accepted:
			// scrollY+20+265 must not pass the height. At 400 rows it shows at scrollY 100 (365 ≤
			// 380) and hides at 120.
			if (JediKnight.Gioco.gameScene.scrollY + 265 <= scrollImage.getHeight() - 20) {
				Image i = Image.createImage("/res/arrowyel.png");

				// TRANS_MIRROR_ROT180 flips the same arrow picture vertically so that it points
				// down. It is placed 32 pixels above the bottom edge.
				g.drawRegion(i, 0, 0, i.getWidth(), i.getHeight(), Sprite.TRANS_MIRROR_ROT180, JediKnight.Gioco.canvasWidth - 2 - i.getWidth(), JediKnight.Gioco.canvasHeight - i.getHeight() - 32,  Graphics.LEFT | Graphics.TOP);
				System.gc();
			}

			g.setColor(255, 255, 255);

			switch (JediKnight.Gioco.gameScene.characterIndex) {
				case 0:
					g.drawString(JediKnight.Gioco.texts[11], 120, 10, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					g.drawString(JediKnight.Gioco.texts[19], 120, 10, Graphics.HCENTER | Graphics.TOP);
					break;
				case 2:
					g.drawString(JediKnight.Gioco.texts[13], 120, 10, Graphics.HCENTER | Graphics.TOP);
					break;
				case 3:
					g.drawString(JediKnight.Gioco.texts[14], 120, 10, Graphics.HCENTER | Graphics.TOP);
					break;
				case 4:
					g.drawString(JediKnight.Gioco.texts[15], 120, 10, Graphics.HCENTER | Graphics.TOP);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders the settings menu and handles its interactions.
	 */
	public final void drawSettingsMenu(Graphics g) {
		// Five tiles, with left and right cycling 0..4. A confirm leaves for one state per tile.
		try {

			boolean skip = false;

			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;

				optionIndex--;
				if (optionIndex < 0) optionIndex = 4;

			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;

				optionIndex++;
				if (optionIndex > 4) optionIndex = 0;

			} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				// Tiles 0 to 3 go to states 130, 95, 100 and 105. Tile 4 saves the game and then
				// goes to 140.
				switch (optionIndex) {
					case 0:
						LightsaberCanvas.state = 130;
						break;
					case 1:
						LightsaberCanvas.state = 95;
						break;

					case 2:
						LightsaberCanvas.state = 100;
						break;
					case 3:
						LightsaberCanvas.state = 105;
						break;
					case 4:
						JediKnight.Gioco.saveGame();
						LightsaberCanvas.state = 140;
						break;
				}
				// The settings screen reopens on its first tile.
				optionIndex = 0;
			}

			if (skip) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			// Character 5 is drawn at (30, 5) and savedCharacter at (160, 120), inside the boxes
			// for tiles 0 and 3.
			JediKnight.Gioco.gameScene.drawCharacter(g, 5, 30, 5);
			// The current bladeImage is scaled to 10x80 once per visit, so it needs a loaded
			// blade. It is drawn at x 65, centred on the 80-wide white square at x 30: 30 + (80 -
			// 10) / 2 = 65.
			if (specialsIcon == null) specialsIcon = LightsaberCanvas.scaleImage(JediKnight.Gioco.gameScene.bladeImage, 10, 80);

			g.setColor(255, 255, 255);
			g.fillRect(30, 120, 80, 80);
			g.drawImage(specialsIcon, 65, 120, Graphics.LEFT | Graphics.TOP);
			JediKnight.Gioco.gameScene.drawCharacter(g, LightsaberCanvas.savedCharacter, 160, 120);

			// The info tile sits at (140, 5), matching tile 1's box.
			if (backIcon == null) backIcon = Image.createImage("/res/info_icon2.png");
			g.drawImage(backIcon, 140, 5, Graphics.LEFT | Graphics.TOP);

			// The arrow button at (30, 210) is tile 4.
			if (secondaryIcon == null) secondaryIcon = Image.createImage("/res/specialArrowButton.png");
			g.drawImage(secondaryIcon, 30, 210, Graphics.LEFT | Graphics.TOP);

			g.setColor(255, 255, 255);
			g.drawString(LightsaberCanvas.playerName, 145, 90, Graphics.LEFT | Graphics.TOP);
			g.setColor(255, 0, 0);

			// Red label and box for the highlighted tile. Tile 3's box is 91x121, to fit around
			// the character figure.
			switch (optionIndex) {
				case 0:
					g.drawString(JediKnight.Gioco.texts[26], 120, 295, Graphics.HCENTER | Graphics.TOP);
					OptionsMenu.drawSelectionBox(g, 30, 5, 255, 0, 0, 81, 81);
					break;
				case 1:
					g.drawString(JediKnight.Gioco.texts[42], 120, 295, Graphics.HCENTER | Graphics.TOP);
					OptionsMenu.drawSelectionBox(g, 140, 5, 255, 0, 0, 81, 81);
					break;
				case 2:
					g.drawString(JediKnight.Gioco.texts[28], 120, 295, Graphics.HCENTER | Graphics.TOP);
					OptionsMenu.drawSelectionBox(g, 30, 120, 255, 0, 0, 81, 81);
					break;
				case 3:
					g.drawString(JediKnight.Gioco.texts[29], 120, 295, Graphics.HCENTER | Graphics.TOP);
					OptionsMenu.drawSelectionBox(g, 140, 120, 255, 0, 0, 91, 121);
					break;
				case 4:
					g.drawString(JediKnight.Gioco.texts[25], 120, 295, Graphics.HCENTER | Graphics.TOP);
					OptionsMenu.drawSelectionBox(g, 30, 210, 255, 0, 0, 81, 81);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders the laser selection submenu.
	 */
	public final void drawLaserMenu(Graphics g) {
		// A true result means a laser was confirmed and the state changed, so this frame draws
		// nothing.
		try {
			if (handleLaserInput()) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			// The four laser pictures go into the shared slots, drawn 40 pixels apart from x 50.
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/laser1.png");
			if (backIcon == null) backIcon = Image.createImage("/res/laser2.png");
			if (secondaryIcon == null) secondaryIcon = Image.createImage("/res/laser3.png");
			if (portrait == null) portrait = Image.createImage("/res/laser4.png");
			g.drawImage(specialsIcon, 50, 80, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, 90, 80, Graphics.LEFT | Graphics.TOP);
			g.drawImage(secondaryIcon, 130, 80, Graphics.LEFT | Graphics.TOP);
			g.drawImage(portrait, 170, 80, Graphics.LEFT | Graphics.TOP);

			g.setColor(255, 0, 0);
			g.drawString(JediKnight.Gioco.texts[30], 120, 300, Graphics.HCENTER | Graphics.TOP);

			// The box x is 40 + 40 × laserIndex: 10 pixels left of the picture and 10 above it (y
			// 70 against 80), 40 by 190. For example, index 2 gives x 120 around the picture at x
			// 130.
			switch (JediKnight.Gioco.gameScene.laserIndex) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 40, 70, 255, 0, 0, 40, 190);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, 80, 70, 255, 0, 0, 40, 190);
					break;
				case 2:
					OptionsMenu.drawSelectionBox(g, 120, 70, 255, 0, 0, 40, 190);
					break;
				case 3:
					OptionsMenu.drawSelectionBox(g, 160, 70, 255, 0, 0, 40, 190);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles laser-screen keys. Returns true only when a confirm has rebuilt the blade images and
	 * changed state.
	 */
	private boolean handleLaserInput() {
		if (LightsaberCanvas.leftPressed) {
			LightsaberCanvas.leftPressed = false;
			// laserIndex wraps over 0..3 in both directions.
			JediKnight.Gioco.gameScene.laserIndex--;
			if (JediKnight.Gioco.gameScene.laserIndex < 0) JediKnight.Gioco.gameScene.laserIndex = 3;

		} else if (LightsaberCanvas.rightPressed) {
			LightsaberCanvas.rightPressed = false;
			JediKnight.Gioco.gameScene.laserIndex++;
			if (JediKnight.Gioco.gameScene.laserIndex > 3) JediKnight.Gioco.gameScene.laserIndex = 0;

		} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
			LightsaberCanvas.selectPressed = false;
			LightsaberCanvas.firePressed = false;
			portrait = null;
			specialsIcon = null;
			backIcon = null;
			secondaryIcon = null;
			JediKnight.Gioco.cameraImage = null;
			System.gc();
			// The choice is stored in savedProgress before the image work, so it is kept even if a
			// load throws.
			LightsaberCanvas.savedProgress = JediKnight.Gioco.gameScene.laserIndex;

			try {
				// Colours and files per laser match updateLaserSelection's slot-5 table: red and
				// laser1, green and laser2, pink and laser3, blue and laser4.
				switch (JediKnight.Gioco.gameScene.laserIndex) {
					case 0:
						JediKnight.Gioco.gameScene.bladeImage = null;
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						Graphics og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(255, 0, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser1.png");
						break;
					case 1:
						JediKnight.Gioco.gameScene.bladeImage = null;
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(0, 255, 0);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser2.png");
						break;
					case 2:
						JediKnight.Gioco.gameScene.bladeImage = null;
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(254, 122, 253);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser3.png");
						break;
					case 3:
						JediKnight.Gioco.gameScene.bladeImage = null;
						JediKnight.Gioco.gameScene.fullScreenBlade = null;
						System.gc();
						JediKnight.Gioco.gameScene.fullScreenBlade = Image.createImage(240, 320);
						og = JediKnight.Gioco.gameScene.fullScreenBlade.getGraphics();
						og.setColor(0, 0, 255);
						og.fillRect(0, 0, 90, 320);
						og.fillRect(150, 0, 90, 320);
						og.setColor(255, 255, 255);
						JediKnight.Gioco.gameScene.bladeImage = Image.createImage("/res/laser4.png");
						break;
				}
			} catch (Exception e) {
				// A failed load is only printed. State 90 is still set and true is returned, even
				// when bladeImage is null.
				e.printStackTrace();
			}

			LightsaberCanvas.state = 90;
			return true;
		}
		return false;
	}

	/**
	 * Cycles savedCharacter over 0..4. On a confirm it loads that character's weapon sprite and
	 * blade offsets, moves to state 90 and returns true. It draws nothing, and returns false while
	 * only navigating.
	 */
	public final boolean handleCharacterInput() {
		if (LightsaberCanvas.leftPressed) {
			LightsaberCanvas.leftPressed = false;
			// Left wraps from 0 to 4, and right wraps from 4 to 0.
			LightsaberCanvas.savedCharacter--;
			if (LightsaberCanvas.savedCharacter < 0) LightsaberCanvas.savedCharacter = 4;
		} else if (LightsaberCanvas.rightPressed) {
			LightsaberCanvas.rightPressed = false;
			LightsaberCanvas.savedCharacter++;
			if (LightsaberCanvas.savedCharacter > 4) LightsaberCanvas.savedCharacter = 0;
		} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
			LightsaberCanvas.selectPressed = false;
			LightsaberCanvas.firePressed = false;
			portrait = null;
			specialsIcon = null;
			backIcon = null;
			secondaryIcon = null;
			JediKnight.Gioco.cameraImage = null;
			System.gc();

			// The old sprite is dropped before the new one loads.
			JediKnight.Gioco.gameScene.weaponSprites[5] = null;

			switch (LightsaberCanvas.savedCharacter) {
				case 0:
					JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character1wep.png", 33, 120);
					JediKnight.Gioco.bladeX = 108;
					JediKnight.Gioco.bladeY = 35;
					break;
				case 1:
					JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character2wep.png", 33, 120);
					JediKnight.Gioco.bladeX = 109;
					JediKnight.Gioco.bladeY = 25;
					break;
				case 2:
					JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character3wep.png", 33, 120);
					JediKnight.Gioco.bladeX = 108;
					JediKnight.Gioco.bladeY = 35;
					break;
				case 3:
					JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character4wep.png", 70, 120);
					JediKnight.Gioco.bladeX = 108;
					JediKnight.Gioco.bladeY = 19;
					break;
				case 4:
					JediKnight.Gioco.gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character5wep.png", 33, 120);
					JediKnight.Gioco.bladeX = 108;
					JediKnight.Gioco.bladeY = 35;
					break;
			}
			LightsaberCanvas.state = 90;
			return true;
		}
		return false;
	}

	/**
	 * Renders the confirmation menu overlay.
	 */
	public final void drawConfirmMenu(Graphics g) {
		// A two-choice dialog. The soft keys act at once: left does what option 0 does, and right
		// does what option 1 does, whatever the cursor shows.
		try {

			boolean skip = false;

			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;

				cursor--;
				if (cursor < 0) cursor = 1;

			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;

				cursor++;
				if (cursor > 1) cursor = 0;

			} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();


				// Option 0 leaves for state 110.
				if (cursor == 0) {
					LightsaberCanvas.state = 110;
				} else {
					// The sensor is switched back on only if overlay or flipped mode is set.
					// updateLaserSelection clears both flags.
					if (LightsaberCanvas.showOverlay || LightsaberCanvas.flipped) {
						LightsaberCanvas.sensorEnabled = true;
					}

					LightsaberCanvas.state = 40;
				}

			} else if (LightsaberCanvas.leftSoftPressed) {
				// Same effect as confirming option 0.
				LightsaberCanvas.leftSoftPressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				LightsaberCanvas.state = 110;
				skip = true;
			} else if (LightsaberCanvas.rightSoftPressed) {
				// Same effect as confirming option 1.
				LightsaberCanvas.rightSoftPressed = false;

				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				if (LightsaberCanvas.showOverlay || LightsaberCanvas.flipped) {
					LightsaberCanvas.sensorEnabled = true;
				}

				LightsaberCanvas.state = 40;
				skip = true;
			}

			if (skip) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/specials.png");
			if (backIcon == null) backIcon = Image.createImage("/res/back.png");

			// The two icons sit in the bottom corners with a 5-pixel margin. The 31x31 selection
			// boxes use the same corners.
			g.drawImage(specialsIcon, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);

			g.setColor(255, 255, 255);
			g.drawString(JediKnight.Gioco.texts[31], 120, 120, Graphics.HCENTER | Graphics.TOP);

			g.setColor(255, 0, 0);
			switch (cursor) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[32], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[33], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders the links menu.
	 */
	public final void drawLinksMenu(Graphics g) {
		// Works like the confirm dialog. Option 0, or the left soft key, prepares a platform
		// request and frees sounds; option 1, or the right soft key, returns to state 40.
		try {

			boolean skip = false;

			if (LightsaberCanvas.leftPressed) {
				LightsaberCanvas.leftPressed = false;

				menuSelection--;
				if (menuSelection < 0) menuSelection = 1;

			} else if (LightsaberCanvas.rightPressed) {
				LightsaberCanvas.rightPressed = false;

				menuSelection++;
				if (menuSelection > 1) menuSelection = 0;

			} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();


				if (menuSelection == 0) {
					// The flag and tempplatformrequest are set before the state changes to 110.
					JediKnight.isplatformrequest = true;
					// languageIndex 0..4 picks the GameUrl property for that language. Any other
					// value leaves tempplatformrequest unchanged. A missing property gives null,
					// which unescapeUnicode turns into an empty string.
					switch (LightsaberCanvas.languageIndex) {
						case 0:
							JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-en"));
							break;
						case 1:
							JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-fr"));
							break;
						case 2:
							JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-it"));
							break;
						case 3:
							JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-de"));
							break;
						case 4:
							JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-es"));
							break;
					}
					// All five sound objects are released before leaving for state 110.
					SoundEffect.release(SoundEffect.swingSound);
					SoundEffect.release(SoundEffect.strikeOne);
					SoundEffect.release(SoundEffect.strikeTwo);
					SoundEffect.release(SoundEffect.music);
					SoundEffect.release(SoundEffect.onSound);

					LightsaberCanvas.state = 110;
				} else {
					if (LightsaberCanvas.showOverlay || LightsaberCanvas.flipped) {
						LightsaberCanvas.sensorEnabled = true;
					}

					LightsaberCanvas.state = 40;
				}

			} else if (LightsaberCanvas.leftSoftPressed) {
				// Same as confirming option 0, whatever menuSelection is.
				LightsaberCanvas.leftSoftPressed = false;
				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				JediKnight.isplatformrequest = true;
				switch (LightsaberCanvas.languageIndex) {
					case 0:
						JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-en"));
						break;
					case 1:
						JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-fr"));
						break;
					case 2:
						JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-it"));
						break;
					case 3:
						JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-de"));
						break;
					case 4:
						JediKnight.tempplatformrequest = unescapeUnicode(JediKnight.midlet.getAppProperty("GameUrl-es"));
						break;
				}
				SoundEffect.release(SoundEffect.swingSound);
				SoundEffect.release(SoundEffect.strikeOne);
				SoundEffect.release(SoundEffect.strikeTwo);
				SoundEffect.release(SoundEffect.music);
				SoundEffect.release(SoundEffect.onSound);

				LightsaberCanvas.state = 110;
				skip = true;
			} else if (LightsaberCanvas.rightSoftPressed) {
				// Same as confirming option 1.
				LightsaberCanvas.rightSoftPressed = false;

				portrait = null;
				specialsIcon = null;
				backIcon = null;
				secondaryIcon = null;
				JediKnight.Gioco.cameraImage = null;
				System.gc();

				if (LightsaberCanvas.showOverlay || LightsaberCanvas.flipped) {
					LightsaberCanvas.sensorEnabled = true;
				}

				LightsaberCanvas.state = 40;
				skip = true;
			}

			if (skip) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/specials.png");
			if (backIcon == null) backIcon = Image.createImage("/res/back.png");

			g.drawImage(specialsIcon, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);

			g.setColor(255, 255, 255);

			// Four text lines, 30 pixels apart, from y 90.
			g.drawString(JediKnight.Gioco.texts[34], 120, 90, Graphics.HCENTER | Graphics.TOP);
			g.drawString(JediKnight.Gioco.texts[35], 120, 120, Graphics.HCENTER | Graphics.TOP);
			g.drawString(JediKnight.Gioco.texts[36], 120, 150, Graphics.HCENTER | Graphics.TOP);
			g.drawString(JediKnight.Gioco.texts[50], 120, 180, Graphics.HCENTER | Graphics.TOP);

			g.setColor(255, 0, 0);
			switch (menuSelection) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[37], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[25], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String unescapeUnicode(final String s) {
		StringBuffer ret = new StringBuffer();
		String sub = null;
		ret.setLength(0);
		if (s != null) {
			// i marks the current escape and j the previous one. A j of -2 means no escape has
			// been seen yet.
			int i = s.indexOf("\\u");
			int j = -2;
			while (i < s.length() && i >= 0) {
				// Copies the text from the end of the previous escape (j+6), or from 0, up to this
				// escape. An escape at index 0 has nothing before it.
				if (i > 0) ret.append(s.substring(j >= 0 ? j + 6 : 0, i));
				char ch = 0;
				// The four characters after the backslash-u are parsed as a signed 16-bit hex
				// value, so only 0000..7FFF parse. Larger values, or fewer than four characters
				// left, throw to the caller's catch.
				sub = s.substring(i + 2, i + 6);
				sub = sub.trim();
				ch = (char) Short.parseShort(sub, 16);

				ret.append(String.valueOf(ch));
				j = i;
				// The search resumes one past this escape's start.
				i = s.indexOf("\\u", i + 1);
			}
			// Appends the tail after the last escape, or the whole input when none was found.
			if (j >= 0) ret.append(s.substring(j + 6));
			else if (j == -2) ret.append(s);
		}
		return ret.toString();
	}

	/**
	 * Renders the screenshot preview menu.
	 */
	public final void drawPictureMenu(Graphics g) {
		// A true result from handleExitInput means the choice was acted on, so nothing is drawn.
		try {
			if (handleExitInput()) return;
			JediKnight.Gioco.gameScene.drawStar(g);
			if (specialsIcon == null) specialsIcon = Image.createImage("/res/specials.png");
			if (backIcon == null) backIcon = Image.createImage("/res/back.png");

			g.drawImage(specialsIcon, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backIcon, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, Graphics.LEFT | Graphics.TOP);

			g.setColor(255, 255, 255);

			// The snapshot is scaled to 240x280 once per visit, cached in secondaryIcon and drawn
			// from the top-left corner.
			if (secondaryIcon == null) secondaryIcon = LightsaberCanvas.scaleImage(JediKnight.Gioco.capturedSnapshot, 240, 280);
			g.drawImage(secondaryIcon, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.setColor(255, 0, 0);
			// Red box and label for the highlighted choice.
			switch (pageSelection) {
				case 0:
					OptionsMenu.drawSelectionBox(g, 5, JediKnight.Gioco.canvasHeight - specialsIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[38], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
				case 1:
					OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - backIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - backIcon.getHeight() - 5, 255, 0, 0, 31, 31);
					g.drawString(JediKnight.Gioco.texts[39], 120, 300, Graphics.HCENTER | Graphics.TOP);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles picture-screen keys and returns true once a choice has been acted on.
	 */
	private boolean handleExitInput() {
		if (LightsaberCanvas.leftPressed) {
			LightsaberCanvas.leftPressed = false;
			pageSelection--;
			// Left and right wrap pageSelection between 0 and 1.
			if (pageSelection < 0) pageSelection = 1;

		} else if (LightsaberCanvas.rightPressed) {
			LightsaberCanvas.rightPressed = false;
			pageSelection++;
			if (pageSelection > 1) pageSelection = 0;

		} else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
			LightsaberCanvas.selectPressed = false;
			LightsaberCanvas.firePressed = false;
			portrait = null;
			specialsIcon = null;
			backIcon = null;
			secondaryIcon = null;
			JediKnight.Gioco.cameraImage = null;
			System.gc();

			// On success, option 0 hands the snapshot to processCameraImage and returns at once,
			// without clearing the snapshot or setting the state. An IOException falls through to
			// the discard path.
			if (pageSelection == 0) {
				try {
					JediKnight.Gioco.processCameraImage(JediKnight.Gioco.capturedSnapshot);
					return true;
				} catch (IOException e) {
				}
			}
			// The snapshot is discarded and the screen leaves for state 130, the same state as
			// settings tile 0.
			JediKnight.Gioco.capturedSnapshot = null;
			System.gc();
			LightsaberCanvas.state = 130;
			return true;
		}
		return false;
	}

	/**
	 * Renders the character intro preview screen.
	 */
	public final void drawCharacterPreview(Graphics g) {
		try {

			boolean skip = false;
			// Only select or fire is handled here. Other keys are ignored.
			if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed) {
				skip = true;
				LightsaberCanvas.selectPressed = false;
				LightsaberCanvas.firePressed = false;
				characterPreview = null;
				System.gc();

				// New swing and strike sounds are created, with nextChannel reset to 0 to match.
				SoundEffect.swingSound = new SoundEffect("/res/swing0.wav");
				SoundEffect.strikeOne = new SoundEffect("/res/strike0.wav");
				SoundEffect.nextChannel = 0;
				// The sensor is switched back on only in overlay or flipped mode.
				if (LightsaberCanvas.showOverlay || LightsaberCanvas.flipped) {
					LightsaberCanvas.sensorEnabled = true;
				}
				// Prints the current state to standard output.
				System.out.println(LightsaberCanvas.state);

				// Music starts only when sound is enabled and previousState is below 85. Same
				// character-to-track table as drawMainMenu.
				if (SoundEffect.soundEnabled && LightsaberCanvas.previousState < 85) {
					switch (JediKnight.Gioco.gameScene.characterIndex) {
						case 0:
							SoundEffect.music = new SoundEffect("/res/StarWarsMusic.mid");
							break;
						case 1:
							SoundEffect.music = new SoundEffect("/res/GeneralKotaBattle.mid");
							break;
						case 2:
							SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
							break;
						case 3:
							SoundEffect.music = new SoundEffect("/res/ForceUnleashed.mid");
							break;
						case 4:
							SoundEffect.music = new SoundEffect("/res/SithBattle02.mid");
							break;
						case 5:
							SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
							break;
					}

					SoundEffect.restart(SoundEffect.music);
				}
				// Returns to the state stored in previousState.
				LightsaberCanvas.state = LightsaberCanvas.previousState;
			}
			if (skip) return;

			JediKnight.Gioco.gameScene.drawStar(g);
			g.setColor(255, 255, 255);

			g.drawString(JediKnight.Gioco.texts[40], 120, 5, Graphics.HCENTER | Graphics.TOP);
			g.drawString(JediKnight.Gioco.texts[41], 120, 290, Graphics.HCENTER | Graphics.TOP);

			// The image loads only while characterPreview is null, so the picture chosen on the
			// first frame stays until a confirm clears it, even though pendingInput keeps
			// changing.
			switch (LightsaberCanvas.pendingInput) {
				case 0:
					if (characterPreview == null) {
						characterPreview = Image.createImage("/res/character1a.png");
					}
					break;
				case 1:
					if (characterPreview == null) {
						characterPreview = Image.createImage("/res/character2a.png");
					}
					break;
				case 2:
					if (characterPreview == null) {
						characterPreview = Image.createImage("/res/character3a.png");
					}
					break;
				case 3:
					if (characterPreview == null) {
						characterPreview = Image.createImage("/res/character4a.png");
					}
					break;
				case 4:
					if (characterPreview == null) {
						characterPreview = Image.createImage("/res/character5a.png");
					}
					break;
			}

			// Centred on the canvas. For example, a 100-wide image on a 240-wide canvas is drawn
			// at x (240 - 100) / 2 = 70.
			g.drawImage(characterPreview, (JediKnight.Gioco.canvasWidth - characterPreview.getWidth()) / 2, (JediKnight.Gioco.canvasHeight - characterPreview.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

			// pendingInput advances every frame and wraps from 4 back to 0.
			if (++LightsaberCanvas.pendingInput > 4) LightsaberCanvas.pendingInput = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
