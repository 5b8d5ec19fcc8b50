/*
 * Checks the older tracing view outside any manifest activity: it is set as the content of a bare
 * activity, drawn, and driven with synthetic touches, with sounds read from its manager's pool and
 * digit size from counts of yellow pixels.
 */
package net.elrerio.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The older tracing view, which no activity shows, at 800x480: bananas 48 wide from x 72, the
 * slider from x 639 at the bottom, the next monkey from x 692.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class CopyOfcontar123Test {
	private CopyOfcontar123 game;
	private ShadowSoundPool sounds;
	private Bitmap frame;

	@Before
	public void start() throws Exception {
		// No activity shows this view, so a plain one hosts it, and idling the looper lets layout
		// run before drawing.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		game = new CopyOfcontar123(activity);
		activity.setContentView(game);
		shadowOf(Looper.getMainLooper()).idle();
		sounds = Host.sounds(game.mSoundManager);
		frame = Host.frame(game);
	}

	@Test
	public void tracingTheDigitBringsTheMonkeyUpAndANewNumberNeedsItsOwnTrace() {
		int x = 0;
		while (frame.getPixel(x, 200) != Color.YELLOW) x++;
		// A downward stroke 2 pixels inside the digit's left edge, on the yellow itself, is enough
		// here for the monkey to arrive.
		Host.touch(game, MotionEvent.ACTION_DOWN, x + 2, 150);
		for (int y = 150; y < 195; y++) {
			Host.touch(game, MotionEvent.ACTION_MOVE, x + 2, y);
		}
		assertTrue(game.chegou);
		assertTrue(sounds.wasResourcePlayed(R.raw.chegou));
		// Bananas from x 72 are 48 wide, so x 192 is in the third one, which picks 3; the
		// next-monkey tap then keeps 3.
		Host.tap(game, 192, 24);
		assertEquals(3, game.numero);
		Host.tap(game, 780, 200);
		assertEquals(3, game.numero);
	}

	@Test
	public void theSliderAtItsLeftEdgeGivesTheSmallestDigit() {
		int yellow = Host.count(frame, Color.YELLOW, 0, 73, 700, 416);
		frame = Host.tap(game, 639.5f, 470);
		assertTrue(Host.count(frame, Color.YELLOW, 0, 73, 700, 416) < yellow);
	}
}
