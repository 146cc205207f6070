package com.ellator.game.maniagost.cdata;

import com.ellator.game.maniagost.lib.ClbSound;

/**
 * The game's sounds by index: effects and voices on their channels, music looping on channel 16,
 * and a line of voices played one after another on one channel.
 */
public class Sound {
	/**
	 * Starts empty, so SoundControl plays nothing before the first queue.
	 */
	static int[] bufEf = new int[0];
	static int bufEfIndex;
	static int bufEfChannel;

	/** soundNum is the number of sound indexes; with no sound files only the channels are reset. */
	public static void init(int soundNum) {
		// soundNum is not read.
		stopAllChannel();
	}

	public static void play(int index, int startPoint, boolean loop, int channel) {
		ClbSound.play(index, startPoint, loop, channel);
	}

	public static void SetSound(int index, int startPoint, boolean loop, int channel) {
		play(index, startPoint, loop, channel);
	}

	public static void SetEf(int index) {
		SetEf(index, 0);
	}

	public static void SetEf(int index, int channel) {
		play(index, 0, false, channel);
	}

	/** Queues the first count voices to play in turn on channel. */
	public static void SetBufEf_array(int[] voices, int count, int channel) {
		// copyOf pads with 0 when count is above voices.length and throws on a negative count.
		bufEf = java.util.Arrays.copyOf(voices, count);
		// Replaces any line still queued; the voice already sounding is not stopped.
		bufEfIndex = 0;
		bufEfChannel = channel;
	}

	/** Once a frame: starts the next queued voice when its channel is free. */
	public static void SoundControl() {
		// At most one voice starts per frame, and only once the channel has gone quiet.
		if (bufEfIndex < bufEf.length && ClbSound.getPlayState(bufEfChannel) == 0)
			SetEf(bufEf[bufEfIndex++], bufEfChannel);
	}

	public static void stop(int channel) {
		ClbSound.stop(channel);
	}

	public static void stopAllChannel() {
		// Marks the queue done, so SoundControl starts none of its voices again.
		bufEfIndex = bufEf.length;
		for (int i = 0; i < ClbSound.CHANNEL_MAXNUM; i++)
			stop(i);
	}

	public static int getCurPlayingIndex(int channel) {
		return ClbSound.getCurPlayingIndex(channel);
	}

	public static int getVibration() {
		return ClbSound.getVibration();
	}

	public static void VibrationSet(int level, int time) {
		ClbSound.VibrationSet(level, time);
	}
}
