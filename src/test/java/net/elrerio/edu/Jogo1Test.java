/*
 * Tests the counting screen through its layout: clicks go through performClick, the number is read
 * from textView1 and the spoken clip from the sound manager's pool. The de locale qualifier makes
 * the game start in German with that flag highlighted.
 */
package net.elrerio.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-w800dp-h480dp-land-mdpi")
public class Jogo1Test {
	/**
	 * Flag views in one order; the chosen one is drawn at alpha 255 and the rest at 70.
	 */
	private static final int[] FLAGS = {R.id.pt, R.id.fr, R.id.sp, R.id.ch, R.id.ge, R.id.uk};
	private static final int[] GERMAN = {R.raw.de1, R.raw.de2, R.raw.de3, R.raw.de4, R.raw.de5,
			R.raw.de6, R.raw.de7, R.raw.de8, R.raw.de9, R.raw.de10};
	private jogo1 game;
	private ShadowSoundPool sounds;

	@Before
	public void start() throws Exception {
		game = (jogo1) Host.start(new Intent("net.elrerio.edu.JOGO1"));
		sounds = Host.sounds(game.mSoundManager);
	}

	/** Clicks a view of the layout; the number shown and the clip said must follow. */
	private void click(int view, String shown, int clip) {
		// Only this click's clip should count.
		sounds.clearPlayed();
		game.findViewById(view).performClick();
		assertEquals(shown, ((TextView) game.findViewById(R.id.textView1)).getText().toString());
		assertTrue(sounds.wasResourcePlayed(clip));
	}

	private void assertHighlighted(int flag) {
		for (int id : FLAGS) {
			assertEquals(id == flag ? 255 : 70, ((ImageView) game.findViewById(id)).getImageAlpha());
		}
	}

	@Test
	public void startsAtOneInTheSystemLanguage() {
		assertEquals("1", ((TextView) game.findViewById(R.id.textView1)).getText().toString());
		assertTrue(sounds.wasResourcePlayed(R.raw.de1));
		assertHighlighted(R.id.ge);
	}

	@Test
	public void nextWrapsAtTenPreviousStopsAtOneRepeatKeeps() {
		// Previous at 1 stays at 1 but speaks the number again.
		click(R.id.imageButton1, "1", R.raw.de1);
		for (int n = 2; n <= 10; n++) {
			click(R.id.imageButton2, "" + n, GERMAN[n - 1]);
		}
		// Next after 10 wraps round to 1.
		click(R.id.imageButton2, "1", R.raw.de1);
		click(R.id.imageButton2, "2", R.raw.de2);
		// The third button repeats the current number.
		click(R.id.imageButton3, "2", R.raw.de2);
		click(R.id.imageButton1, "1", R.raw.de1);
	}

	@Test
	public void flagSwitchesTheVoice() {
		click(R.id.imageButton2, "2", R.raw.de2);
		// A flag keeps the number and says it in the new voice.
		click(R.id.pt, "2", R.raw.pt2);
		assertHighlighted(R.id.pt);
		click(R.id.imageButton2, "3", R.raw.pt3);
	}

	@Test
	public void backFinishes() {
		// The fourth button finishes the activity.
		game.findViewById(R.id.imageButton4).performClick();
		assertTrue(game.isFinishing());
	}
}
