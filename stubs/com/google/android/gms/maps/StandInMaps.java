package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map renderer of Google Play services, which can't run here. install() hands the
 * real play-services-maps classes (MapView, GoogleMap, Marker, CameraUpdateFactory,
 * BitmapDescriptorFactory) a plain map: a camera with its position and its visible bounds (Web
 * Mercator over the view's size), markers that are added, moved and removed, marker clicks, and the
 * camera's move-started, move and idle callbacks. The map view (or a SupportMapFragment's view) draws the markers' icons.
 * Google's internal interfaces are implemented by proxies that answer the calls named below;
 * every other call does nothing.
 */
public final class StandInMaps {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Map current;

    private StandInMaps() {
    }

    /** Points play-services-maps at the stand-in; a MapView created afterwards gets a working map. */
    public static void install() {
        try {
            Field creator = Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc");
            creator.setAccessible(true);
            creator.set(null, proxy("com.google.android.gms.maps.internal.zzf", (name, args) -> {
                switch (name) {
                    case "zze": return proxy("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate",
                            (n, a) -> ObjectWrapper.wrap(new Object[]{n, a}));
                    case "zzj": return proxy("com.google.android.gms.internal.maps.zzi",
                            (n, a) -> ObjectWrapper.wrap(n.equals("zzg") ? a[0] : null));
                    case "zzg": return new Map((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0])).viewDelegate;
                    case "zzf": return new Map((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0])).fragmentDelegate;
                    default: return null;
                }
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("play-services-maps changed: " + e, e);
        }
    }

    /** The map the last created MapView shows, or null. */
    public static Map current() {
        return current;
    }

    private interface Handling {
        Object handle(String name, Object[] args) throws Exception;
    }

    private static Object proxy(String interfaceName, Handling handling) {
        try {
            Class<?> type = Class.forName(interfaceName);
            InvocationHandler handler = (Object self, Method method, Object[] args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return self == args[0];
                        case "hashCode": return System.identityHashCode(self);
                        default: return interfaceName + "@" + Integer.toHexString(System.identityHashCode(self));
                    }
                }
                Object result = handling.handle(method.getName(), args == null ? new Object[0] : args);
                Class<?> returns = method.getReturnType();
                if (result == null && returns.isPrimitive() && returns != void.class) {
                    if (returns == boolean.class) return false;
                    if (returns == float.class) return 0f;
                    if (returns == double.class) return 0d;
                    if (returns == long.class) return 0L;
                    return 0;
                }
                return result;
            };
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Object listener, Object... args) {
        if (listener == null) return;
        for (Method method : listener.getClass().getMethods()) {
            if (method.getName().equals("zzb") && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
                return;
            }
        }
    }

    /** One marker on the map. */
    public static final class StandInMarker {
        public LatLng position;
        public String title;
        public String snippet;
        public Bitmap icon;
        public boolean visible;
        public Object tag;
        private final Map map;
        Object delegate;

        StandInMarker(Map map, MarkerOptions options) {
            this.map = map;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            visible = options.isVisible();
            icon = options.getIcon() == null ? null : (Bitmap) ObjectWrapper.unwrap(options.getIcon().zza());
            delegate = proxy("com.google.android.gms.internal.maps.zzx", (name, a) -> {
                switch (name) {
                    case "zzi": return position;
                    case "zzu": position = (LatLng) a[0]; break;
                    case "zzl": return title;
                    case "zzy": title = (String) a[0]; break;
                    case "zzk": return snippet;
                    case "zzw": snippet = (String) a[0]; break;
                    case "zzs": icon = (Bitmap) ObjectWrapper.unwrap((IObjectWrapper) a[0]); break;
                    case "zzG": return visible;
                    case "zzz": visible = (Boolean) a[0]; break;
                    case "zzh": return ObjectWrapper.wrap(tag);
                    case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); break;
                    case "zzj": return "m" + System.identityHashCode(this);
                    case "zzg": return System.identityHashCode(this);
                    case "zzC": return a[0] == this.delegate;
                    case "zzd": return 1f;
                    case "zzn": map.markers.remove(this); break;
                    default: break;
                }
                map.view.invalidate();
                return null;
            });
        }

        /** Taps the marker: the app's marker click listener gets it. */
        public void click() {
            map.clickMarker(this);
        }
    }

    /** The map: camera, markers and the listeners the app set. */
    public static final class Map {
        public final List<StandInMarker> markers = new ArrayList<>();
        public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
        public int mapType = GoogleMap.MAP_TYPE_NORMAL;
        private Object markerClick, cameraIdle, cameraMoveStarted, cameraMove, mapClick, mapLoaded;
        final Object googleMapDelegate;
        final Object viewDelegate;
        final Object fragmentDelegate;
        final View view;

        Map(Context context) {
            view = new View(context) {
                private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                @Override
                protected void onDraw(Canvas canvas) {
                    canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE4));
                    for (StandInMarker marker : new ArrayList<>(markers)) {
                        if (!marker.visible || marker.position == null) continue;
                        Point point = toScreen(marker.position);
                        if (marker.icon != null) {
                            canvas.drawBitmap(marker.icon, point.x - marker.icon.getWidth() / 2f, point.y - marker.icon.getHeight(), paint);
                        } else {
                            paint.setColor(Color.RED);
                            canvas.drawCircle(point.x, point.y, 12f, paint);
                        }
                    }
                }
            };
            googleMapDelegate = proxy("com.google.android.gms.maps.internal.IGoogleMapDelegate", this::onMapCall);
            Handling delegate = (name, a) -> {
                switch (name) {
                    case "getView": case "onCreateView": return ObjectWrapper.wrap(view);
                    case "getMap": return googleMapDelegate;
                    case "getMapAsync":
                        MAIN.post(() -> {
                            call(a[0], googleMapDelegate);
                            call(mapLoaded);
                            call(cameraIdle);
                        });
                        return null;
                    default: return null;
                }
            };
            viewDelegate = proxy("com.google.android.gms.maps.internal.IMapViewDelegate", delegate);
            fragmentDelegate = proxy("com.google.android.gms.maps.internal.IMapFragmentDelegate", delegate);
            current = this;
        }

        private Object onMapCall(String name, Object[] a) {
            switch (name) {
                case "getCameraPosition": return camera;
                case "getMapType": return mapType;
                case "setMapType": mapType = (Integer) a[0]; view.invalidate(); return null;
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "addMarker": {
                    StandInMarker marker = new StandInMarker(this, (MarkerOptions) a[0]);
                    markers.add(marker);
                    view.invalidate();
                    return marker.delegate;
                }
                case "clear": markers.clear(); view.invalidate(); return null;
                case "moveCamera": moveTo(a[0], null, false); return null;
                case "animateCamera": moveTo(a[0], null, true); return null;
                case "animateCameraWithCallback": moveTo(a[0], a[1], true); return null;
                case "animateCameraWithDurationAndCallback": moveTo(a[0], a[2], true); return null;
                case "setOnMarkerClickListener": markerClick = a[0]; return null;
                case "setOnCameraIdleListener": cameraIdle = a[0]; return null;
                case "setOnCameraMoveStartedListener": cameraMoveStarted = a[0]; return null;
                case "setOnCameraMoveListener": cameraMove = a[0]; return null;
                case "setOnMapClickListener": mapClick = a[0]; return null;
                case "setOnMapLoadedCallback": mapLoaded = a[0]; return null;
                case "getProjection": return proxy("com.google.android.gms.maps.internal.IProjectionDelegate", (n, args) -> {
                    switch (n) {
                        case "toScreenLocation": return ObjectWrapper.wrap(toScreen((LatLng) args[0]));
                        case "fromScreenLocation": {
                            Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                            return fromScreen(point.x, point.y);
                        }
                        case "getVisibleRegion": return visibleRegion();
                        default: return null;
                    }
                });
                case "getUiSettings": return proxy("com.google.android.gms.maps.internal.IUiSettingsDelegate", (n, args) -> null);
                default: return null;
            }
        }

        /** Taps a marker: the app's click listener first; unhandled, the camera centres on it. */
        void clickMarker(StandInMarker marker) {
            if (markerClick != null) {
                for (Method method : markerClick.getClass().getMethods()) {
                    if (method.getName().equals("zzb") && method.getParameterCount() == 1) {
                        try {
                            method.setAccessible(true);
                            if ((Boolean) method.invoke(markerClick, marker.delegate)) return;
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e.getCause());
                        }
                    }
                }
            }
            moveTo(ObjectWrapper.wrap(new Object[]{"newLatLng", new Object[]{marker.position}}), null, true);
        }

        /** Taps the map away from the markers. */
        public void clickMap(LatLng latLng) {
            call(mapClick, latLng);
        }

        /** The user drags or zooms the map to this camera. */
        public void gesture(CameraPosition position) {
            call(cameraMoveStarted, GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
            camera = position;
            settle(null);
        }

        private void moveTo(Object update, Object callback, boolean animated) {
            Object[] change = (Object[]) ObjectWrapper.unwrap((IObjectWrapper) update);
            String kind = (String) change[0];
            Object[] a = (Object[]) change[1];
            LatLng target = camera.target;
            float zoom = camera.zoom;
            switch (kind) {
                case "newCameraPosition": camera = (CameraPosition) a[0]; break;
                case "newLatLng": camera = new CameraPosition((LatLng) a[0], zoom, 0f, 0f); break;
                case "newLatLngZoom": camera = new CameraPosition((LatLng) a[0], (Float) a[1], 0f, 0f); break;
                case "zoomIn": camera = new CameraPosition(target, zoom + 1, 0f, 0f); break;
                case "zoomOut": camera = new CameraPosition(target, zoom - 1, 0f, 0f); break;
                case "zoomTo": camera = new CameraPosition(target, (Float) a[0], 0f, 0f); break;
                case "zoomBy": case "zoomByWithFocus": camera = new CameraPosition(target, zoom + (Float) a[0], 0f, 0f); break;
                case "newLatLngBounds": case "newLatLngBoundsWithSize": camera = fit((LatLngBounds) a[0]); break;
                default: break;
            }
            call(cameraMoveStarted, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            settle(callback);
        }

        private void settle(Object callback) {
            call(cameraMove);
            view.invalidate();
            MAIN.post(() -> {
                call(callback);
                call(cameraIdle);
            });
        }

        private int width() {
            return view.getWidth() > 0 ? view.getWidth() : 1080;
        }

        private int height() {
            return view.getHeight() > 0 ? view.getHeight() : 1920;
        }

        private double worldSize(float zoom) {
            return 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
        }

        private static double x(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double y(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        Point toScreen(LatLng latLng) {
            double size = worldSize(camera.zoom);
            return new Point((int) Math.round((x(latLng.longitude) - x(camera.target.longitude)) * size + width() / 2.0),
                    (int) Math.round((y(latLng.latitude) - y(camera.target.latitude)) * size + height() / 2.0));
        }

        LatLng fromScreen(int px, int py) {
            double size = worldSize(camera.zoom);
            double x = x(camera.target.longitude) + (px - width() / 2.0) / size;
            double y = y(camera.target.latitude) + (py - height() / 2.0) / size;
            double latitude = 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
            return new LatLng(latitude, x * 360 - 180);
        }

        /** The visible region: the corners of the view. */
        public VisibleRegion visibleRegion() {
            LatLng nearLeft = fromScreen(0, height()), nearRight = fromScreen(width(), height());
            LatLng farLeft = fromScreen(0, 0), farRight = fromScreen(width(), 0);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        private CameraPosition fit(LatLngBounds bounds) {
            double size = worldSize(0);
            double spanX = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude)) * size;
            double spanY = Math.abs(y(bounds.southwest.latitude) - y(bounds.northeast.latitude)) * size;
            double zoom = Math.min(Math.log(width() / Math.max(spanX, 1e-9)), Math.log(height() / Math.max(spanY, 1e-9))) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)), 0f, 0f);
        }
    }
}
