package com.ellator.game.maniagost.lib;

/**
 * The animation packs the containers are built from. None ships with the game: every container
 * plays its placeholder (AniContainer), so there is nothing to load.
 */
public class AniListPackManage {
	public AniListPackManage() {
	}

	/**
	 * Empty: a container is built from its id alone and needs no pack.
	 */
	public void LoadAniPackManage() {
	}
}
