/*
 * One adapter class serves many unrelated callback interfaces by holding a single target object
 * and a kind tag, both fixed at construction. Each callback method casts target to the type it
 * expects and forwards to it or acts on it. A wrapper is therefore only usable through the
 * interfaces that match its target, and calling any other callback throws ClassCastException. The
 * work covers several areas: clearing desktop tiles after an uninstall, storing an icon colour,
 * logging profile-install results, handing out incrementing ids from WorkDatabase, decoding
 * WebView messages, and forwarding ad events.
 */
package app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzcci;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzfsl;
import com.google.android.gms.internal.ads.zzfwr;
import com.google.android.gms.internal.ads.zzfws;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.ui.ActionMenuWindowHost;
import app.ui.WebMessagePortImpl;

import h0.InsetsControllerImpl20;
import h0.InsetsControllerImpl30;

import app.ime.CellLayoutParams;
import app.ime.TileGridLayout;
import app.ime.TileView;
import app.desktop.FolderView;
import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.PanelType;
import app.grid.IconPaddingListener;
import iconpack2.MenuClickListener;
import iconpack2.IconPackFragment;
import types.ItemTypes;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

/**
 * Callers pick the wrapper built for the right target, because the class itself does not check
 * which role it was created for.
 */
public class TaggedWrapper implements MenuPresenter.Callback, h0.d_2, a0.p_2, f1.FontStyleExtractor, WebMessageListenerBoundaryInterface, zzfws, zzfsl, zzgfp, com.google.android.gms.common.internal.b_2, p3.a_2, androidx.activity.result.ActivityResultCallback, l4.ProfileDiagnosticsCallback, l4.d_2, n4.a_2, IconPaddingListener, q6.e_2, h5.a_2, colorpicker.ColorPickerListener, app.iconsettings.TransparencyChangeListener {
    /**
     * Constructors set 4 for a z.o_2 target, 8 for insets controllers, 21 for a TileView and 18
     * for a toggle group; the callbacks here choose behaviour by casting target, not by reading
     * kind.
     */
    public int kind;
    /**
     * Its type depends on the constructor and caller, and every method trusts that it matches.
     */
    public final Object target;

    // After an uninstall result, removes the package's tiles and folder entries from the grid
    @Override
    public final void onActivityResult(Object result) {
        // The target is the Launcher that started the uninstall and recorded the tile in
        // pendingUninstallPackage.
        Launcher launcher = (Launcher) this.target;
        // -1 is Activity.RESULT_OK; any other code only clears pendingUninstallPackage at the end.
        if (((ActivityResult) result).getResultCode() == -1) {
            AppTile appTile = launcher.pendingUninstallPackage;
            if (appTile != null) {
                PanelType panelType = appTile.owner;
                if (panelType != null) {
                    PanelType panelType2 = PanelType.Desktop;
                    // A tile owned by the desktop is first removed from the cell at its own x,y,
                    // before the sweep over every desktop tile below.
                    if (panelType.equals(panelType2)) {
                        Launcher launcher2 = (Launcher) this.target;
                        Launcher launcher3 = (Launcher) this.target;
                        TileGridLayout tileGridLayout = launcher2.desktopGrid;
                        AppTile appTile2 = launcher3.pendingUninstallPackage;
                        View findViewAtCell = tileGridLayout.findViewAtCell(appTile2.x, appTile2.y);
                        Launcher launcher4 = (Launcher) this.target;
                        launcher4.desktopGrid.removeTile(findViewAtCell, launcher4.pendingUninstallPackage);
                    }
                    String str = launcher.pendingUninstallPackage.component;
                    FolderView folderView = Launcher.instance.folderView;
                    if (folderView.animating) {
                        folderView.animateOpen();
                    }
                    // Matching tiles are collected first and changed afterwards, so views are not
                    // removed from desktopGrid while it is walked by index.
                    ArrayList arrayList = new ArrayList();
                    int childCount = launcher.desktopGrid.getChildCount();
                    arrayList.clear();
                    for (int i = 0; i < childCount; i++) {
                        if (launcher.desktopGrid.getChildAt(i) instanceof TileView) {
                            TileView tileView = (TileView) launcher.desktopGrid.getChildAt(i);
                            AppTile appTile3 = tileView.getItem();
                            // Type 2 tiles match on their own component, and type 3 tiles are
                            // searched through their children list.
                            if (ItemTypes.matches(appTile3.type, 2)) {
                                if (str.equals(appTile3.component)) {
                                    arrayList.add(tileView);
                                }
                            } else if (ItemTypes.matches(appTile3.type, 3)) {
                                for (int i2 = 0; i2 < appTile3.children.size(); i2++) {
                                    if (str.equals(appTile3.children.get(i2).component)) {
                                        // The children list is rebuilt without every entry for the
                                        // package, so one pass cleans all duplicates and the loop
                                        // can break after the first hit.
                                        ArrayList arrayList2 = new ArrayList();
                                        for (AppTile appTile4 : appTile3.children) {
                                            if (!str.equals(appTile4.component)) {
                                                arrayList2.add(appTile4);
                                            }
                                        }
                                        appTile3.children = arrayList2;
                                        tileView.setItem(appTile3);
                                        arrayList.add(tileView);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        TileView tileView2 = (TileView) it.next();
                        if (ItemTypes.matches(tileView2.getItem().type, 2)) {
                            Launcher launcher5 = (Launcher) this.target;
                            launcher5.desktopGrid.markCells(false, (CellLayoutParams) tileView2.getLayoutParams());
                            launcher.desktopGrid.removeView(tileView2);
                        } else if (ItemTypes.matches(tileView2.getItem().type, 3)) {
                            // The child count left in a type 3 tile decides its fate: above 1 it
                            // redraws its icons, at exactly 1 it is replaced, and at 0 it is
                            // removed.
                            if (tileView2.getItem().children.size() > 1) {
                                tileView2.updateIcons();
                            } else if (tileView2.getItem().children.size() == 1) {
                                // For example, a tile with children [A, B] where A is uninstalled
                                // keeps [B], so a plain tile for B owned by Desktop takes over the
                                // same x,y.
                                AppTile appTile5 = tileView2.getItem().children.get(0);
                                AppTile create = AppTile.create(appTile5.component, appTile5.title, appTile5.label);
                                create.owner = panelType2;
                                create.x = tileView2.getItem().x;
                                create.y = tileView2.getItem().y;
                                // Cells are unmarked before the view is removed so the new tile or
                                // later drops can occupy them.
                                launcher.desktopGrid.markCells(false, (CellLayoutParams) tileView2.getLayoutParams());
                                launcher.desktopGrid.removeView(tileView2);
                                launcher.desktopGrid.addTile(0, create);
                            } else if (tileView2.getItem().children.size() == 0) {
                                Launcher launcher6 = (Launcher) this.target;
                                launcher6.desktopGrid.markCells(false, (CellLayoutParams) tileView2.getLayoutParams());
                                launcher.desktopGrid.removeView(tileView2);
                            }
                        }
                    }
                    // Saved once, after all removals and replacements, so the stored desktop
                    // matches the grid.
                    AppUtils.saveDesktopState();
                    return;
                }
                return;
            }
            return;
        }
        launcher.pendingUninstallPackage = null;
    }

    @Override
	public final void b() {
        Launcher.instance.refreshAdView();
    }

    @Override
	public final void c(int i) {
        MenuClickListener menuClickListener = (MenuClickListener) this.target;
        // Masking with 0xFFFFFF drops the alpha byte: 0xFF112233 formats to "#112233", and
        // substring(1) stores "112233".
        String format = String.format("#%06X", Integer.valueOf(i & 16777215));
        menuClickListener.host.prefs.putString(R.string.pref_key__white_icon_color, format.substring(1));
        // The icon pack is applied again so icons pick up the new colour, and the ad view is
        // refreshed afterwards.
        IconPackFragment.applyIconPack(menuClickListener.host, null, null);
        Launcher.instance.refreshAdView();
    }

    @Override
	public final void d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
	public final int e(Object obj) {
        return ((z.FontInfo) obj).b;
    }

    @Override
	public final boolean f(Object obj) {
        return ((z.FontInfo) obj).c;
    }

    /**
     * The result code is mapped to a log label; 9 and any unknown code give an empty label.
     */
    @Override
    public final void g(int i, Object obj) {
        String str;
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS";
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED";
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE";
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION";
        } else if (i == 8) {
            str = "RESULT_PARSE_EXCEPTION";
        } else if (i == 10) {
            str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (i == 11) {
            str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        } else {
            str = "";
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so for these codes obj
        // must be a Throwable or null.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

	/**
	 * These feature names are reported to the WebView support library, which gates listener and
	 * array-buffer messages on them.
	 */
	@Override
	public final String[] getSupportedFeatures() {
		return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
	}

    // Returns the stored id for the key and saves the following one, wrapping to 0
    public final int nextId(String key) {
        ((WorkDatabase) this.target).c();
        // The read and write run between c() and h(), and f() sits in finally so it also runs when
        // either throws.
        try {
            Long b = ((WorkDatabase) this.target).j().getLongValue(key);
            int i = 0;
            if (b != null) {
                i = b.intValue();
            }
            // A stored 41 returns 41 and stores 42; no entry returns 0 and stores 1;
            // Integer.MAX_VALUE returns MAX_VALUE and stores 0 instead of overflowing.
            int next = i != Integer.MAX_VALUE ? i + 1 : 0;
            ((WorkDatabase) this.target).j().insertPreference(new f2.WorkPreference(key, next));
            ((WorkDatabase) this.target).h();
            return i;
        } finally {
            ((WorkDatabase) this.target).f();
        }
    }

    /**
     * Kind 23, the drawer's A-Z bar: scrolls the app list of the AppDrawer target to a section.
     */
    public final void onAlphabetSelected(int sectionIndex) {
        ((app.drawer.AppDrawer) this.target).scrollToSection(sectionIndex);
    }

    /**
     * dispatchDismiss(0) on the target runs whether or not the view was attached.
     */
    public final void hideView(View view) {
        // A detached view keeps its visibility. Only an attached one is set to GONE.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((snackbar.NavigationTarget) this.target).dispatchDismiss(0);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((ActionMenuWindowHost) this.target).checkCloseActionMenu(menu);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((w2.PlayServicesConnection) this.target).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((w2.PlayServicesConnection) this.target).onConnectionSuspended(i);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        // The submenu opening is reported to the window callback with feature id 108, and this is
        // skipped when no callback is set.
        Window.Callback callback = ((ActionMenuWindowHost) this.target).o.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, subMenu);
        }
        // Returning true tells the menu framework that the submenu request was handled.
        return true;
    }

    /**
     * Raw boundary handlers are adapted into compat objects: each port is wrapped, the payload is
     * decoded, and the reply proxy is converted before the message reaches the target listener.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        u1.WebMessageCompat webMessage;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) p6.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        WebMessagePortImpl[] messagePorts = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; i++) {
            messagePorts[i] = new WebMessagePortImpl(ports[i]);
        }
        // With array-buffer support, payload type 0 becomes a string message, type 1 becomes a
        // byte message, and any other type yields null. Without that support, the legacy string
        // data is used.
        if (v1.WebMessageArrayBufferFeature.a.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) p6.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 0:
                    webMessage = new u1.WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString());
                    break;
                case 1:
                    webMessage = new u1.WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                    break;
                default:
                    webMessage = null;
                    break;
            }
        } else {
            webMessage = new u1.WebMessageCompat(webMessageBoundaryInterface.getData());
        }
        // Messages with an unrecognised payload type are dropped without notifying the listener.
        if (webMessage != null) {
            // getOrCreatePeer attaches the JavaScriptReplyProxyImpl to the boundary proxy object,
            // and the factory builds it only when none is attached yet.
            IsomorphicObjectBoundaryInterface jsReplyProxy = (JsReplyProxyBoundaryInterface) p6.BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ((u1.WebMessageListener) this.target).onPostMessage(webView, webMessage, uri, z, (v1.JavaScriptReplyProxyImpl) jsReplyProxy.getOrCreatePeer(new v1.ReplyProxyPeerFactory(jsReplyProxy, 0)));
        }
    }

    /**
     * j is a start time in epoch milliseconds, so the elapsed time since then is what gets
     * forwarded.
     */
    @Override
	public final void zza(int i, long j) {
        ((zzj) this.target).k.zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void zzb(int i, long j, String str) {
        ((zzj) this.target).k.zze(i, System.currentTimeMillis() - j, str);
    }

    /**
     * General form used when the caller supplies both the target and its kind tag.
     */
    public TaggedWrapper(Object obj, int i) {
    	this.kind = i;
        this.target = obj;
    }

	public TaggedWrapper(z.o_2 o_2Var) {
		this.kind = 4;
		this.target = o_2Var;
	}

	public TaggedWrapper(View view) {
		this.kind = 8;
		// From API 30 on, the InsetsControllerImpl30 variant is used and keeps the view. Older levels
		// get InsetsControllerImpl20.
		if (Build.VERSION.SDK_INT >= 30) {
			InsetsControllerImpl30 insetsController = new InsetsControllerImpl30(view);
			// The view is passed to the constructor and also assigned to r afterwards.
			insetsController.r = view;
			this.target = insetsController;
		} else {
			this.target = new InsetsControllerImpl20(view);
		}
	}

	@Override
	public final void zza(zzfwr zzfwr) {
		zzx zzx = (zzx) this.target;
        zzx.getClass();
        // The string from zzfwr replaces zzx.a only when it is non-empty and the zzlx flag reads
        // false.
        if (!TextUtils.isEmpty(zzfwr.zzb()) && !((Boolean) zzba.zzc().zza(zzbep.zzlx)).booleanValue()) {
            zzx.a = zzfwr.zzb();
        }
        // Codes 8152, 8153 and 8155 post opened, clicked and close events with empty parameter
        // maps on the zzcci.zze executor. Code 8157 resets zzx.a, zzx.b and zzx.e, and any other
        // code only goes through the string update above.
        switch (zzfwr.zza()) {
            case 8152:
                HashMap hashMap = new HashMap();
                zzcci.zze.execute(new zzv(zzx, "onLMDOverlayOpened", hashMap));
                break;
            case 8153:
                HashMap hashMap2 = new HashMap();
                zzcci.zze.execute(new zzv(zzx, "onLMDOverlayClicked", hashMap2));
                break;
            case 8155:
                HashMap hashMap3 = new HashMap();
                zzcci.zze.execute(new zzv(zzx, "onLMDOverlayClose", hashMap3));
                break;
            case 8157:
                zzx.a = null;
                zzx.b = null;
                zzx.e = false;
                break;
            case 8160:
            case 8161:
            case 8162:
            	// For 8160 to 8162 the code itself is sent as the "error" parameter, so 8161 posts
            	// {"error": "8161"}.
            	HashMap hashMap4 = new HashMap();
                hashMap4.put("error", String.valueOf(zzfwr.zza()));
                zzcci.zze.execute(new zzv(zzx, "onLMDOverlayFailedToOpen", hashMap4));
                break;
        }

	}

	@Override
	public final void zzb(Object obj) {
		((zzdhx) this.target).zza((zzax) obj);
	}

	/**
	 * Kind 8 again, but no view is passed, and the controller is handed directly to the insets
	 * wrapper's s field.
	 */
	public TaggedWrapper(WindowInsetsController windowInsetsController) {
		this.kind = 8;
		InsetsControllerImpl30 insetsController = new InsetsControllerImpl30(null);
		insetsController.s = windowInsetsController;
		this.target = insetsController;
	}

	public TaggedWrapper(Context context, AppTile appTile, boolean z) {
		// The TileView is built here from the tile, so the wrapper owns a new view rather than an
		// existing one.
		this.kind = 21;
		this.target = new TileView(context, appTile);
	}

	public TaggedWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Delegates to the general constructor with kind 18.
        this(materialButtonToggleGroup, 18);
    }

    /**
     * Only the message is forwarded, which may be null when the Throwable carries none.
     */
    @Override
	public final void zza(Throwable th) {
        ((zzdhx) this.target).zzb(th.getMessage());
    }
}
