/*
 * Shows a contar123 view built with this activity as its whole screen and makes the hardware
 * volume keys adjust the music stream.
 */
package net.elrerio.edu;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

public class Carol123Activity extends Activity {
	
	contar123 costumSurfaceView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contar123 costumSurfaceView = new contar123(this);
		setContentView(costumSurfaceView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
	}

}
