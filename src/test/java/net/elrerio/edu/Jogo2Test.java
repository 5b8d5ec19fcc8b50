/*
 * Tests the drawing board: drags leave dots in the current colour, the top row's swatches set that
 * colour for later dots, and the bottom row's buttons clear the dots and choose a number drawn in
 * white. Pixel checks read the frame returned after the last touch.
 */
package net.elrerio.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The board at 800x480: its buttons are scaled to 66 pixels, the top and bottom rows in slots of 66. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Jogo2Test {
	private static final int BOARD = 0xFF006400;
	private quadro board;

	@Before
	public void start() throws Exception {
		board = (quadro) Host.screen(Host.start(new Intent("net.elrerio.edu.JOGO2")));
		// Draws once before any touch, as a screen would have done.
		Host.frame(board);
	}

	/** Drags along a row of the board and returns the last frame. */
	private Bitmap drag(int y) {
		// Down at x 300, moves every 10 pixels up to 400, then up at 400, whose frame is returned.
		Host.touch(board, MotionEvent.ACTION_DOWN, 300, y);
		for (int x = 300; x <= 400; x += 10) {
			Host.touch(board, MotionEvent.ACTION_MOVE, x, y);
		}
		return Host.touch(board, MotionEvent.ACTION_UP, 400, y);
	}

	/** White pixels in the middle of the board, where a number shows. */
	private static int whitePixels(Bitmap frame) {
		return Host.count(frame, Color.WHITE, 250, 100, 550, 400);
	}

	@Test
	public void dragLeavesBlueDots() {
		Bitmap frame = drag(200);
		assertEquals(Color.BLUE, frame.getPixel(350, 200));
		// Dots stay on the dragged row; 30 pixels below is still board colour.
		assertEquals(BOARD, frame.getPixel(350, 230));
	}

	@Test
	public void swatchesColourLaterDotsOnly() {
		drag(150);
		// Centres of the top row's slots 3, 4, 5, 6 and 2, counting from 0 at 66 pixels each,
		// matched by index to the colours below.
		int[] swatches = {231, 297, 363, 429, 165};
		int[] colours = {Color.MAGENTA, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE};
		for (int i = 0; i < swatches.length; i++) {
			Host.tap(board, swatches[i], 33);
			Bitmap frame = drag(200 + 30 * i);
			assertEquals(colours[i], frame.getPixel(350, 200 + 30 * i));
			// Dots drawn before a colour change keep their blue.
			assertEquals(Color.BLUE, frame.getPixel(350, 150));
		}
	}

	@Test
	public void numberButtonsClearTheDotsAndShowTheirNumber() {
		drag(200);
		// Slot 1 of the bottom row sets numero 0 and leaves the dots; slot 2 sets 1, clears them
		// and draws the number.
		Bitmap frame = Host.tap(board, 66 * 1.5f, 447);
		assertEquals(0, board.numero);
		assertEquals(Color.BLUE, frame.getPixel(350, 200));
		frame = Host.tap(board, 66 * 2.5f, 447);
		assertEquals(1, board.numero);
		assertEquals(BOARD, frame.getPixel(350, 200));
		assertTrue(whitePixels(frame) > 1000);
		// Slot 11 gives 10.
		Host.tap(board, 66 * 11.5f, 447);
		assertEquals(10, board.numero);
	}

	@Test
	public void eraseClearsDotsAndNumber() {
		Host.tap(board, 66 * 5.5f, 447);
		Bitmap frame = drag(200);
		assertEquals(Color.BLUE, frame.getPixel(350, 200));
		// Slot 0, at x 33, clears both the dots and the number.
		frame = Host.tap(board, 33, 447);
		assertEquals(BOARD, frame.getPixel(350, 200));
		assertEquals(0, whitePixels(frame));
	}
}
