package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class AniListPackManage {
    public AniListPackManage() { }
    public void LoadAniPackManage() {}
}
