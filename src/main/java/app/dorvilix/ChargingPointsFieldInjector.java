/*
 * Static setters that each store one dependency into a field of an InchargeMapFragment: selection
 * view model, favourites, marker renderer, cluster marker factory, charging point monitor,
 * analytics tracker and remote config. Each assigns directly with no null check, so calling a
 * setter again replaces the earlier value.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import app.charging.ChargingPointMonitor;
import app.charging.ChargingSelectionViewModel;
import app.charging.FavoriteChargingPoints;
import app.charging.MapMarkerRenderer;

import app.ui.ClusterMarkerFactory;

import app.config.RemoteConfig;

import dagger.MembersInjector;

/**
 * Abstract with only static methods, so callers use the setters without creating an instance.
 */
public abstract class ChargingPointsFieldInjector implements MembersInjector {
  public static void injectChargingLocationPointController(InchargeMapFragment fragment, ChargingSelectionViewModel chargingLocationPointController) {
    fragment.chargingLocationPointController = chargingLocationPointController;
  }

  public static void injectFavoritesController(InchargeMapFragment fragment, FavoriteChargingPoints favoritesController) {
    fragment.favoritesController = favoritesController;
  }

  public static void injectMapMarkersManager(InchargeMapFragment fragment, MapMarkerRenderer mapMarkersManager) {
    fragment.mapMarkersManager = mapMarkersManager;
  }

  public static void injectMarkersBitmapProvider(InchargeMapFragment fragment, ClusterMarkerFactory markersBitmapProvider) {
    fragment.markersBitmapProvider = markersBitmapProvider;
  }

  public static void injectMonitoredChargingPointsController(InchargeMapFragment fragment, ChargingPointMonitor monitoredChargingPointsController) {
    fragment.monitoredChargingPointsController = monitoredChargingPointsController;
  }

  public static void injectAnalyticsTracker(InchargeMapFragment fragment, AnalyticsTracker analyticsTracker) {
    // The tracker goes into the field named analyticsTracker here, while other setters in this
    // package store the same type into fields named analytics or nuonAnalytics.
    fragment.analyticsTracker = analyticsTracker;
  }

  public static void injectRemoteConfig(InchargeMapFragment fragment, RemoteConfig remoteConfig) {
    fragment.remoteConfig = remoteConfig;
  }
}
