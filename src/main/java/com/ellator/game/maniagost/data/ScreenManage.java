package com.ellator.game.maniagost.data;

// SKELETON: generated from the callers; to be written.
public class ScreenManage {
    public int backPlace_kind;
    public int fade_tick;
    public ScreenManage() { }
    public void DrawBg(com.ellator.game.maniagost.lib.CameraView p0) {}
    public void DrawScreenFadeInOut() {}
    public void DrawSky(com.ellator.game.maniagost.lib.CameraView p0) {}
    public void DrawSkyEffect(com.ellator.game.maniagost.lib.CameraView p0) {}
    public void DrawSpeechDone(int p0) {}
    public void FreeAll() {}
    public void SetBackObjAdd(int p0, int p1, int p2, int p3) {}
    public void SetBackObjDelete(int p0) {}
    public void SetBackObjDeleteAll() {}
    public void SetBackPlace(int p0, int p1, int p2, int p3) {}
    public void SetCloud_2(int p0, int p1, int p2, int p3) {}
    public void SetSceneFade(int p0, int p1, int p2) {}
    public void SetSky(int p0, int p1, int p2, int p3, int p4) {}
    public void SetSkyEffect(int p0, int p1) {}
    public void UpdateSceneFadeInOut() {}
}
