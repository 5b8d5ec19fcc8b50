/*
 * Fills the screen with a splashGraf view built from this activity and makes the volume keys
 * adjust the music stream.
 */
package net.elrerio.edu;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

public class Splash extends Activity {

	quadro costumSurfaceView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashGraf costumSurfaceView = new splashGraf(this);
		setContentView(costumSurfaceView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
	}
	

}
