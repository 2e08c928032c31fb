/*
 * Sorts the children of the launcher's desktop grid into typed lists, so other code can reach
 * tiles, the drawer and each kind of widget directly. A shared INSTANCE holds the lists.
 * collectWidgets empties every list and rebuilds them in one pass over the grid, so it must run
 * after the grid has its children and before anything reads the lists. refreshWidgets then sends a
 * weather update to each collected weather listener.
 */
package app.launcher;

import android.view.ViewGroup;

import com.torribex.wintileslauncher.Launcher;

import controller.WidgetController;
import app.drawer.AppDrawer;
import app.tiles.Tile;
import app.ime.TileView;
import app.view.WidgetView;
import listeners.AnalogFaceListener;
import app.listener.BatteryListener;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.listeners.MemoryListener;
import app.listeners.MusicListener;
import listeners.NetworkListener;
import app.listener.WeatherListener;

import java.util.ArrayList;

/**
 * The constructor is public, so besides INSTANCE other collectors can exist, each with its own
 * lists.
 */
public final class WidgetCollector {
  public static final WidgetCollector INSTANCE = new WidgetCollector();
  public ArrayList clockListeners;
  public ArrayList analogFaceListeners;
  public ArrayList calendarListeners;
  public ArrayList batteryListeners;
  public ArrayList weatherListeners;
  public ArrayList memoryListeners;
  public ArrayList tileViews;
  public ArrayList musicListeners;
  public ArrayList networkListeners;
  public WidgetController controller;
  /**
   * Set by collectWidgets to the AppDrawer child found on the grid. It is not reset at the start
   * of a scan, so when no drawer is found it keeps the previous one.
   */
  public Tile drawerTile;
  /** The app drawer; it registers itself here when it is built. */
  public AppDrawer appDrawer;

  /**
   * The lists under the names their readers use, by listener type. Each is the same list object
   * as the one collectWidgets fills, which clears the lists in place and never replaces them.
   */
  public final ArrayList<Tile> appIcons;
  public final ArrayList weatherWidgets;

  public WidgetCollector() {
    appIcons = tileViews = new ArrayList<>();
    clockListeners = new ArrayList<>();
    analogFaceListeners = new ArrayList<>();
    calendarListeners = new ArrayList<>();
    memoryListeners = new ArrayList<>();
    batteryListeners = new ArrayList<>();
    weatherWidgets = weatherListeners = new ArrayList<>();
    networkListeners = new ArrayList<>();
    musicListeners = new ArrayList<>();
  }

  /**
   * Works in two phases: every list is emptied first, then the grid's children are classified in
   * index order, so each list follows the grid's child order.
   */
  public final void collectWidgets() {
    ArrayList tileList = this.tileViews;
    // A new list is made only when the field has been set to null. The final appIcons and
    // weatherWidgets fields would then keep pointing at the old lists.
    if(tileList == null) {
      this.tileViews = new ArrayList<>();
    }
    else {
      tileList.clear();
    }
    ArrayList clockList = this.clockListeners;
    if(clockList == null) {
      this.clockListeners = new ArrayList<>();
    }
    else {
      clockList.clear();
    }
    ArrayList analogFaceList = this.analogFaceListeners;
    if(analogFaceList == null) {
      this.analogFaceListeners = new ArrayList<>();
    }
    else {
      analogFaceList.clear();
    }
    ArrayList batteryList = this.batteryListeners;
    if(batteryList == null) {
      this.batteryListeners = new ArrayList<>();
    }
    else {
      batteryList.clear();
    }
    ArrayList weatherList = this.weatherListeners;
    if(weatherList == null) {
      this.weatherListeners = new ArrayList<>();
    }
    else {
      weatherList.clear();
    }
    ArrayList memoryList = this.memoryListeners;
    if(memoryList == null) {
      this.memoryListeners = new ArrayList<>();
    }
    else {
      memoryList.clear();
    }
    ArrayList calendarList = this.calendarListeners;
    if(calendarList == null) {
      this.calendarListeners = new ArrayList<>();
    }
    else {
      calendarList.clear();
    }
    ArrayList musicList = this.musicListeners;
    if(musicList == null) {
      this.musicListeners = new ArrayList<>();
    }
    else {
      musicList.clear();
    }
    ArrayList networkList = this.networkListeners;
    if(networkList == null) {
      this.networkListeners = new ArrayList<>();
    }
    else {
      networkList.clear();
    }
    // Launcher.instance and its desktopGrid must both exist, or this throws NullPointerException.
    ViewGroup homeLayout = Launcher.instance.desktopGrid;
    int len = homeLayout.getChildCount();
    for(int i1 = 0; i1 < len; i1++) {
      // TileView is tested first, so a child that is also an AppDrawer or WidgetView is collected
      // only as a tile.
      if(homeLayout.getChildAt(i1) instanceof TileView) {
        this.tileViews.add((TileView)homeLayout.getChildAt(i1));
      }
      else if((Object) homeLayout.getChildAt(i1) instanceof AppDrawer) {
        // The cast requires the drawer view to be a Tile as well. With several drawers, the last
        // one wins.
        this.drawerTile = (Tile)homeLayout.getChildAt(i1);
      }
      else if(homeLayout.getChildAt(i1) instanceof WidgetView) {
        // sorts the widget by the ordinal of its type
        int ind = ((WidgetView)homeLayout.getChildAt(i1)).getWidgetType().ordinal();
        // The routing depends on the widget type's declaration order. Ordinal 0 is clock, 1 analog
        // face, 2 battery, 3 weather, 4 calendar, 5 memory, 7 network and 9 music. Ordinals 6, 8
        // and any others are not collected. Each cast requires the view to implement the matching
        // listener.
        if(ind != 0) {
          if(ind == 1) {
            this.analogFaceListeners.add((AnalogFaceListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 2) {
            this.batteryListeners.add((BatteryListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 3) {
            this.weatherListeners.add((WeatherListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 4) {
            this.calendarListeners.add((CalendarListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 5) {
            this.memoryListeners.add((MemoryListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 7) {
            this.networkListeners.add((NetworkListener)homeLayout.getChildAt(i1));
          }
          else if(ind == 9) {
            this.musicListeners.add((MusicListener)homeLayout.getChildAt(i1));
          }
        }
        else {
          this.clockListeners.add((ClockListener)homeLayout.getChildAt(i1));
        }
      }
    }
  }

  /**
   * Notifies only weather listeners, in collection order, and skips null entries. Before the first
   * collectWidgets the list is empty, so nothing is notified.
   */
  public final void refreshWidgets() {
    ArrayList weatherList = this.weatherListeners;
    if(weatherList != null) {
      for(WeatherListener listener : (ArrayList<WeatherListener>)weatherList) {
        if(listener != null) {
          listener.onWeatherChanged();
        }
      }
    }
  }
}
