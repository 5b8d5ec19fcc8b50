/*
 * Shows a full-screen quadro view created with this activity and makes the volume keys control the
 * music stream.
 */
package net.elrerio.edu;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

public class jogo2 extends Activity {
	
	quadro costumSurfaceView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		quadro costumSurfaceView = new quadro (this);
		setContentView(costumSurfaceView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
	}

}
