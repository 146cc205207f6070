/*
 * Keeps at most one wake lock: acquire releases any held lock before creating and acquiring a new
 * one, and release frees it and clears the field.
 */
package com.ellator.game.maniagost;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocker {
   private static PowerManager.WakeLock wakeLock;

   public static void acquire(Context context) {
      if (wakeLock != null) {
         wakeLock.release();
      }

      PowerManager pm = (PowerManager)context.getSystemService("power");
      wakeLock = pm.newWakeLock(805306394, "WakeLock:");
      wakeLock.acquire();
   }

   public static void release() {
      if (wakeLock != null) {
         wakeLock.release();
      }

      wakeLock = null;
   }
}
