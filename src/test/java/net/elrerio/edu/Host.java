package net.elrerio.edu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/** Drives the app as a device would: starts activities through the manifest, touches and draws. */
final class Host {
	private Host() {
	}

	/** Resolves the intent through the manifest, as the system does, and starts that activity. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The custom view that an activity shows as its whole screen. */
	static View screen(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws one frame of the view at its laid out size. */
	static Bitmap frame(View view) {
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(frame));
		return frame;
	}

	/** How many pixels of the frame's area, right and bottom edges left out, are exactly this colour. */
	static int count(Bitmap frame, int colour, int left, int top, int right, int bottom) {
		int found = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				if (frame.getPixel(x, y) == colour) found++;
			}
		}
		return found;
	}

	/** Sends one touch event; where the view asks for it, draws and returns the next frame. */
	static Bitmap touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		return view.isDirty() ? frame(view) : null;
	}

	static Bitmap tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		return touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** What the sound manager's pool has played. */
	static ShadowSoundPool sounds(soundManager manager) throws ReflectiveOperationException {
		Field pool = soundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(manager));
	}
}
