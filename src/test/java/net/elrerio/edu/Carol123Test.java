/*
 * Drives the tracing game as a device would: each test starts it through its manifest action,
 * draws a frame into a bitmap, sends synthetic touches, then checks the game's fields, the clips
 * its sound pool played and pixel colours. The frame field holds the latest drawing and changes
 * only when a touch leaves the view asking to redraw.
 */
package net.elrerio.edu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The tracing game at 800x480: bananas 50 wide on top, flags 90x60 from x 40 (rows at y 330 and
 * 400), the blue pen at x 490 and the pink one at 575 from y 413, the slider at x 665 to 740.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Carol123Test {
	private Activity activity;
	private contar123 game;
	private ShadowSoundPool sounds;
	private Bitmap frame;

	@Before
	public void start() throws Exception {
		activity = Host.start(new Intent("net.elrerio.edu.CAROL123ACTIVITY"));
		game = (contar123) Host.screen(activity);
		sounds = Host.sounds(game.mSoundManager);
		frame = Host.frame(game);
	}

	/** Yellow pixels in the play band, between the bananas and the pens, left of the palm. */
	private int yellowPixels(int left, int right) {
		// Counts rows 51 to 412 and columns left to right minus one, since Host.count leaves out
		// the bottom and right bounds, so the pens' first row at 413 is not counted.
		return Host.count(frame, Color.YELLOW, left, 51, right, 413);
	}

	/** Drags over the digit's band in rows 16 pixels apart, never on the yellow digit, until the monkey arrives. */
	private void trace() {
		// Narrows in from columns 0 and 700 to the first and last columns holding yellow, so the
		// sweep spans the digit plus 30 pixels on each side; it needs yellow somewhere in the
		// band.
		int left = 0, right = 700;
		while (yellowPixels(left, left + 1) == 0) left++;
		while (yellowPixels(right - 1, right) == 0) right--;
		Host.touch(game, MotionEvent.ACTION_DOWN, left - 30, 52);
		// Rows 52, 68 and on up to 404, stopping once chegou turns true so no moves land after the
		// monkey arrives.
		for (int y = 52; y < 412 && !game.chegou; y += 16) {
			for (int x = left - 30; x < right + 30 && !game.chegou; x += 16) {
				// Checking the latest frame keeps every move off the digit, which
				// strokeOnTheDigitIsAMiss shows is an error.
				if (frame.getPixel(x, y) != Color.YELLOW) frame = Host.touch(game, MotionEvent.ACTION_MOVE, x, y);
			}
		}
		Host.touch(game, MotionEvent.ACTION_UP, left - 30, 52);
	}

	private void tap(float x, float y) {
		// Clearing first means wasResourcePlayed sees only clips from this tap.
		sounds.clearPlayed();
		Bitmap next = Host.tap(game, x, y);
		if (next != null) frame = next;
	}

	@Test
	public void firstFrameShowsTheDigitAndSaysTheLanguage() {
		assertTrue(sounds.wasResourcePlayed(R.raw.passauk));
		assertTrue(yellowPixels(0, 700) > 1000);
	}

	@Test
	public void fullTraceBringsTheMonkeyUpAndTheNextMonkeyGoesOn() {
		trace();
		assertTrue(sounds.wasResourcePlayed(R.raw.chegou));
		assertEquals(1, game.listaNumero[0]);
		tap(750, 200);
		assertEquals(2, game.numero);
		assertTrue(sounds.wasResourcePlayed(R.raw.uk2));
	}

	@Test
	public void aNumberPickedAfterTheMonkeyArrivesNeedsItsOwnTrace() {
		trace();
		// Bananas are 50 wide, so x 125 falls in the third slot, which picks 2; with 2 untraced,
		// the next-monkey tap leaves numero at 2.
		tap(125, 25);
		tap(750, 200);
		assertEquals(2, game.numero);
	}

	@Test
	public void strokeOnTheDigitIsAMiss() {
		int x = 0;
		while (frame.getPixel(x, 200) != Color.YELLOW) x++;
		Host.touch(game, MotionEvent.ACTION_DOWN, 250, 200);
		Host.touch(game, MotionEvent.ACTION_MOVE, 250, 200);
		sounds.clearPlayed();
		// Robolectric's clock moves only when advanced, so an unchanged uptime shows the miss was
		// handled without sleeping.
		long before = SystemClock.uptimeMillis();
		frame = Host.touch(game, MotionEvent.ACTION_MOVE, x + 2, 200);
		assertEquals(before, SystemClock.uptimeMillis());
		assertTrue(game.points.isEmpty());
		assertTrue(sounds.wasResourcePlayed(R.raw.erromacaco));
		assertFalse(sounds.wasResourcePlayed(R.raw.errouk));
		assertEquals(0xFFFF4500, frame.getPixel(760, 440));
		// The errouk clip plays only once the main looper has run a second on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(sounds.wasResourcePlayed(R.raw.errouk));
	}

	@Test
	public void bananasPickANumberAndTheFirstSlotStepsBack() {
		// From x 50 each banana picks its slot number, so x 275 in slot 5 picks 5; the first slot,
		// x 0 to 50, steps back by one, and at 1 stays put and says nothing.
		tap(275, 25);
		assertEquals(5, game.numero);
		assertTrue(sounds.wasResourcePlayed(R.raw.uk5));
		tap(25, 25);
		assertEquals(4, game.numero);
		assertTrue(sounds.wasResourcePlayed(R.raw.uk4));
		tap(75, 25);
		tap(25, 25);
		assertEquals(1, game.numero);
		assertFalse(sounds.wasResourcePlayed(R.raw.uk1));
	}

	@Test
	public void flagSaysItsLanguageAndReloadsTheVoices() {
		// x 195 is the second flag of the upper row; choosing it also swaps the number clips, as
		// the fr3 check shows.
		tap(195, 360);
		assertTrue(sounds.wasResourcePlayed(R.raw.passafr));
		tap(175, 25);
		assertTrue(sounds.wasResourcePlayed(R.raw.fr3));
		tap(305, 430);
		assertTrue(sounds.wasResourcePlayed(R.raw.passauk));
	}

	@Test
	public void pensColourTheStrokeAndTheSliderSizesTheDigit() {
		tap(512, 450);
		Host.touch(game, MotionEvent.ACTION_DOWN, 250, 200);
		assertEquals(Color.BLUE, Host.touch(game, MotionEvent.ACTION_MOVE, 250, 200).getPixel(250, 200));
		tap(597, 450);
		assertEquals(Color.MAGENTA, Host.touch(game, MotionEvent.ACTION_MOVE, 250, 200).getPixel(250, 200));
		int yellow = yellowPixels(0, 700);
		// x 680 is near the slider's left end, so the digit shrinks; dragging to 735 grows it
		// again.
		tap(680, 460);
		int smaller = yellowPixels(0, 700);
		assertTrue(smaller < yellow);
		Host.touch(game, MotionEvent.ACTION_DOWN, 680, 460);
		frame = Host.touch(game, MotionEvent.ACTION_MOVE, 735, 460);
		assertTrue(yellowPixels(0, 700) > smaller);
		tap(665.5f, 460);
		assertTrue(yellowPixels(0, 700) < smaller);
	}

	@Test
	public void endScreenAgainHomeAndDonate() {
		// Marks digits 2 to 10 as done, so tracing 1 completes the list and ends the game.
		for (int i = 1; i < 10; i++) game.listaNumero[i] = 1;
		trace();
		assertTrue(game.jogoFim);
		assertEquals(0xFF008000, frame.getPixel(400, 120));
		tap(720, 400);
		assertEquals("http://www.counting-game.example", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(400, 400);
		assertFalse(game.jogoFim);
		assertEquals(1, game.numero);
		assertArrayEquals(new int[10], game.listaNumero);
		// Restarting cleared jogoFim, so it is set again to reach the left button, which finishes
		// the activity.
		game.jogoFim = true;
		tap(80, 400);
		assertTrue(activity.isFinishing());
	}
}
