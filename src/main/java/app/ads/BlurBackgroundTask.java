/*
 * Builds the background drawable for an ad overlay. It takes a bitmap from zzu, blurs it with
 * RenderScript when the overlay options allow it, and falls back to the plain bitmap otherwise.
 * The drawable is then posted to zzt.zza wrapped in a zzj task that holds this task. The overlay
 * passed in must already hold its e and d fields, because zza reads them directly.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzj;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzu;

public final class BlurBackgroundTask extends zzb
{
    public final zzm overlay;

    public BlurBackgroundTask(zzm adOverlay)
    {
        overlay = adOverlay;
    }

    public final void zza()
    {
        // When no bitmap comes back, zza returns at once and nothing is posted.
        Bitmap bitmap = zzu.zzu().zza(overlay.e.zzo.zzf);
        if (bitmap == null)
            return;
        zzu.zzp();
        zzk options = overlay.e.zzo;
        boolean blurEnabled = options.zzd;
        float radius = options.zze;
        Context context = overlay.d;
        BitmapDrawable drawable;
        // Blur only when enabled and the radius lies in (0, 25]
        if (blurEnabled && !(radius <= 0.0F) && !(radius > 25F))
        {
            RenderScript renderscript = null;
            try
            {
                // The scaled bitmap keeps the original width and height, so it is a same-size copy
                // used as the blur input; blurred starts as a copy of it and receives the output.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                Bitmap blurred = Bitmap.createBitmap(scaled);
                renderscript = RenderScript.create(context);
                ScriptIntrinsicBlur scriptintrinsicblur = ScriptIntrinsicBlur.create(renderscript, Element.U8_4(renderscript));
                Allocation allocation = Allocation.createFromBitmap(renderscript, scaled);
                Allocation allocation1 = Allocation.createFromBitmap(renderscript, blurred);
                // The radius already passed the (0, 25] check above, which is the range
                // ScriptIntrinsicBlur accepts.
                scriptintrinsicblur.setRadius(radius);
                scriptintrinsicblur.setInput(allocation);
                scriptintrinsicblur.forEach(allocation1);
                allocation1.copyTo(blurred);
                drawable = new BitmapDrawable(context.getResources(), blurred);
            }
            catch (RuntimeException runtimeexception)
            {
                // Any RuntimeException during the blur falls back to the unblurred bitmap, so a
                // drawable is still posted.
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
            finally
            {
                // Runs on both the success and the failure path; renderscript stays null if the
                // failure came before RenderScript.create.
                if (renderscript != null)
                    renderscript.destroy();
            }
        } else
        {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        // Both branches reach this post with a non-null drawable.
        zzt.zza.post(new zzj(this, drawable));
    }
}
