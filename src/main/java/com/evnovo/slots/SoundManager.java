/*
 * Wraps a SoundPool that plays short effects by small integer ids. init() must run before load()
 * or either play method, since it creates the pool, the id map and the audio manager. load() maps
 * a caller's id to the id the pool returns, and play() and playEffect() look it up. Playback is
 * skipped while the manager is disabled.
 */
package com.evnovo.slots;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager{
	
	private SoundPool soundPool;
	private HashMap<Integer, Integer> sounds;
	private AudioManager audioManager;
	private Context context;
	
	private boolean enabled;
	
	public final void play(int index) {
		if(this.enabled) {
			int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Plays once at normal rate with priority 1, using the music stream's current volume
			// for both channels.
			soundPool.play(sounds.get(index), streamVolume, streamVolume, 1, 0, 1f);
		}
	}
	
	public final void load(int index, int soundID) {
		// Loading the same caller id again replaces its earlier mapping.
		sounds.put(index, soundPool.load(context, soundID, 1));
	}
	
	public final void init(Context context) {
		this.context = context;
		// At most 5 sounds play at once, on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		sounds = new HashMap<Integer, Integer>();
		audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public final void playEffect(int index) {
		if(this.enabled) {
			int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(sounds.get(index), streamVolume, streamVolume, 1, 0, 1f);
		}
	}

}
