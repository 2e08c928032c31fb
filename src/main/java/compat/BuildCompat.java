/*
 * Reports whether the device runs Android S or later, counting S previews on API 30, and probes
 * SDK extension versions once at class load.
 */
package compat;

import android.os.Build;

import compat.Extensions30Impl;

import java.util.Locale;

public abstract class BuildCompat {
   static {
      // Runs once when the class first loads, and every lookup is skipped below API 30.
      int sdkInt = Build.VERSION.SDK_INT;
      Extensions30Impl lookup = Extensions30Impl.a;
      // The looked-up values are not kept.
      if (sdkInt >= 30) {
         lookup.getExtensionVersion(30);
      }
      if (sdkInt >= 30) {
         lookup.getExtensionVersion(31);
      }
      if (sdkInt >= 30) {
         lookup.getExtensionVersion(33);
      }
      if (sdkInt >= 30) {
         lookup.getExtensionVersion(1000000);
      }
   }

   public static final boolean isAtLeastS() {
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt < 31) {
         // On API 30 a preview codename of "S" or later also counts.
         if (sdkInt >= 30) {
            String codename = Build.VERSION.CODENAME;
            if (!"REL".equals(codename)) {
               Locale locale = Locale.ROOT;
               String upperCodename = codename.toUpperCase(locale);
               String upperS = "S".toUpperCase(locale);
               // Root-locale strings compare lexically: codename "S" gives 0 and passes, "T"
               // passes, and "R" fails.
               if (upperCodename.compareTo(upperS) >= 0) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }
}
