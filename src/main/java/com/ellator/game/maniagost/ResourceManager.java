package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class ResourceManager {
    public static java.util.Hashtable<Integer, com.ellator.game.maniagost.lib.myViewRes> imgResHashTable = new java.util.Hashtable<>();
    public static void init_viewRes(int p0) {}
}
