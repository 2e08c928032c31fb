/*
 * Wraps a zzau built from the activity and the first string, giving it the other two strings, and
 * lets it see touch events before this layout's children do, unless touchBlocked is set.
 */
package app.ads;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class AdOverlayLayout extends RelativeLayout
{
    public final zzau adView;
    public boolean touchBlocked;

    public AdOverlayLayout(Activity activity, String s, String s1, String s2)
    {
        super(activity);
        adView = new zzau(activity, s);
        adView.zzo(s1);
        adView.zzn(s2);
    }

    /**
     * Both branches return false, so children always receive the touch; touchBlocked only decides
     * whether adView sees it first.
     */
    public final boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        if (!touchBlocked)
        {
            adView.zzm(motionevent);
            return false;
        } else
        {
            return false;
        }
    }
}
