package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class AniContainer extends com.ellator.game.maniagost.lib.myViewRes {
    public byte curWrapIndex;
    public int[] res_id_List;
    public int tick;
    public Object wrapList_mid2;
    public static int Update(com.ellator.game.maniagost.lib.AniContainer p0) { return 0; }
}
