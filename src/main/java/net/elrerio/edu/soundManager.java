/*
 * Wraps a single-stream SoundPool that plays on the music stream. initSounds must be called first,
 * because it creates the pool, the index map and the AudioManager that the other methods read.
 * addSound maps a caller-chosen index to a loaded sample, and both play methods look that index up
 * and set the volume to the current music level.
 */
package net.elrerio.edu;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class soundManager {
	
	
		private SoundPool mSoundPool;
		soundManager mSoundManager;
		private HashMap<Integer, Integer> mSoundPoolMap = new HashMap<Integer, Integer>();
		private AudioManager  mAudioManager;
		private Context mContext;


		public void initSounds(Context theContext) { 
			mContext=theContext;
			 // A max of one stream means starting a new sound takes the place of one already
			 // playing.
			 mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			 mSoundPoolMap = new HashMap<Integer, Integer>();
			 mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		         }

		// Load sound to memory
		public void addSound(int Index,int SoundID)
		   
		   {mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
		    }
		
		// Play sound once using its index (playLoopedSound loops it forever)
		public void playSound(int index) { 
			// SoundPool expects a volume between 0 and 1
			float streamVolume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);	
			// The index must have been registered with addSound; a missing index gives null, which
			// cannot be unboxed to the int sample ID.
			mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
			
				}

		public void playLoopedSound(int index) { 
			// For example, music volume 5 of a max of 15 gives 0.333 on both channels.
			float streamVolume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);			
			// A loop count of -1 repeats the sample until the stream is stopped.
			mSoundPool.play(mSoundPoolMap.get(index),streamVolume, streamVolume, 1,-1, 1f);
			    				           }


}
