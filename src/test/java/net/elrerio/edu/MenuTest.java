/*
 * Tests the launcher menu: it is started through the launch intent, tapped at each game button's
 * row and at the corner, and checked by the intent it starts, its pixel colours and the clips
 * handed to MediaPlayer. A media info provider installed before launch records every data source.
 */
package net.elrerio.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final List<DataSource> clips = new ArrayList<>();
	private Activity menu;
	private View screen;

	@Before
	public void launch() throws Exception {
		// Each clip gets a 1000 ms duration; without media info Robolectric's MediaPlayer cannot
		// prepare the clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(source);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		menu = Host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		screen = Host.screen(menu);
	}

	private DataSource clip(int id) {
		// The resource URI form under which a raw clip's source is recorded.
		return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id);
	}

	@Test
	public void launcherDrawsTheMenuAndPlaysXylo() {
		assertTrue(menu instanceof Splash);
		assertEquals(AudioManager.STREAM_MUSIC, menu.getVolumeControlStream());
		assertEquals(0xFF008000, Host.frame(screen).getPixel(40, 80));
		assertTrue(clips.contains(clip(R.raw.xylo)));
	}

	@Test
	public void eachGameButtonStartsItsGame() throws Exception {
		String[] actions = {"net.elrerio.edu.JOGO1", "net.elrerio.edu.JOGO2", "net.elrerio.edu.CAROL123ACTIVITY"};
		Class<?>[] games = {jogo1.class, jogo2.class, Carol123Activity.class};
		// Buttons sit at x 40 with rows centred at y 80, 240 and 400.
		for (int row = 0; row < 3; row++) {
			Host.frame(screen);
			// Clearing first ties the sombt2 clip to this tap.
			clips.clear();
			Host.tap(screen, 40, 160 * row + 80);
			assertTrue(clips.contains(clip(R.raw.sombt2)));
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(actions[row], started.getAction());
			// Resolving the started intent through the manifest shows which class it reaches, and
			// drawing it checks that it renders.
			Activity game = Host.start(started);
			assertEquals(games[row], game.getClass());
			Host.frame(game.getWindow().getDecorView());
		}
	}

	@Test
	public void eachClipIsReleasedOnceItHasPlayed() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Collects the shadow of every player created from here on.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Host.frame(screen);
		Host.tap(screen, 40, 80);
		// One second outlasts the 1000 ms clips, so their completion runs; each player in END
		// state has been released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(players.isEmpty());
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void donateCornerOpensTheSite() {
		Host.frame(screen);
		// Bottom-right corner of the 800x480 screen.
		Host.tap(screen, 790, 470);
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://www.site.example", started.getDataString());
	}

	@Test
	public void tapOutsideTheButtonsStartsNothing() {
		Host.frame(screen);
		// Middle of the screen, away from the buttons.
		Host.tap(screen, 500, 240);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
