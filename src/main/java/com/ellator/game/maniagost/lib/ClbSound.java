package com.ellator.game.maniagost.lib;

import java.util.Arrays;

import android.content.Context;
import android.os.Vibrator;

import com.ellator.game.maniagost.Applet;

/**
 * Sound channels, volumes and vibration. The game ships no sound files, so nothing is heard: a
 * channel keeps what it plays, a looping sound plays until stopped and any other ends at once.
 */
public class ClbSound {
	public static final int CHANNEL_MAXNUM = 20;

	/**
	 * curSound holds only looping sounds. lastSound keeps every sound played. init must run before
	 * any call, and channel must lie in 0..CHANNEL_MAXNUM - 1.
	 */
	static int[] curSound;
	static int[] lastSound;
	static int volume, volumeBgm, volumeVoice, vibration;

	public static void init() {
		curSound = new int[CHANNEL_MAXNUM];
		lastSound = new int[CHANNEL_MAXNUM];
		Arrays.fill(curSound, -1);
		Arrays.fill(lastSound, -1);
	}

	/**
	 * A sound that does not loop is recorded in lastSound but leaves the channel idle, so
	 * getPlayState gives 0 right after.
	 */
	public static void play(int index, int startPoint, boolean loop, int channel) {
		lastSound[channel] = index;
		curSound[channel] = loop ? index : -1;
	}

	public static void stop(int channel) {
		curSound[channel] = -1;
	}

	/** 1 while a sound plays on the channel, else 0. */
	public static int getPlayState(int channel) {
		return curSound[channel] >= 0 ? 1 : 0;
	}

	/** The sound playing on the channel, -1 when none. */
	public static int getCurPlayingIndex(int channel) {
		return curSound[channel];
	}

	/** The sound last played on the channel, even when stopped since; -1 when none. */
	public static int getLastSoundIndex(int channel) {
		return lastSound[channel];
	}

	public static int getVolume() {
		return volume;
	}

	public static void setVolume(int value) {
		volume = value;
	}

	public static int getVolumeBgm() {
		return volumeBgm;
	}

	public static void setVolumeBgm(int value) {
		volumeBgm = value;
	}

	public static void setVolumeVoice(int value) {
		volumeVoice = value;
	}

	public static int getVibration() {
		return vibration;
	}

	/** 1 vibration on, 0 off. */
	public static void setVibration(int on) {
		// Any value other than 0 turns it on, since VibrationSet tests != 0.
		vibration = on;
	}

	/** Vibrates for time ms when vibration is on; level (0..100) is the strength asked for. */
	public static void VibrationSet(int level, int time) {
		// level is not used; only time reaches the vibrator.
		if (vibration != 0)
			((Vibrator) Applet.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
	}
}
