package com.eltetix.laadpalen.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.charging.ChargingFilterController;
import app.charging.MapElementsController;
import app.map.camera.MapCameraParams;

import com.drarorio.domain.model.RemoteMapElements;
import com.norratia.core.model.charginggroup.ChargingGroupV2;
import com.norratia.core.model.cluster.ChargingPointsCluster;
import com.norratia.core.model.filter.ChargingFilterParams;
import com.norratia.core.model.location.Coordinates;

import dagger.hilt.internal.GeneratedComponentManager;
import io.reactivex.observers.TestObserver;

import java.util.Collections;

import com.eltetix.laadpalen.BackendStandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map asks the backend stand-in for the points inside the camera's bounds, as the filters say. */
@RunWith(RobolectricTestRunner.class)
public class MapPointsTest extends BackendStandInTest {

    @Test
    public void clustersAndGroupsForTheBoundsNarrowedByTheFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
        MapElementsController map = (MapElementsController) singleton(component, "getMapElementsController");
        ChargingFilterController filters = (ChargingFilterController) singleton(component, "getChargingFilterController");

        // The Netherlands: Amsterdam's two points and Utrecht's two, not Berlin's or Stockholm's.
        MapCameraParams netherlands = new MapCameraParams(8f, new Coordinates(53.5, 3.5), new Coordinates(50.8, 7.2));
        RemoteMapElements elements = load(map, netherlands);
        int points = 0, available = 0;
        for (ChargingPointsCluster cluster : elements.getClusters()) {
            points += cluster.getChargingPointsCount();
            available += cluster.getAvailableChargingPointsCount();
        }
        assertEquals(4, points);
        assertEquals(2, available);

        // Zoomed in on Amsterdam the map gets the location's group of points.
        MapCameraParams amsterdam = new MapCameraParams(17f, new Coordinates(52.38, 4.88), new Coordinates(52.36, 4.90));
        ChargingGroupV2 group = load(map, amsterdam).getChargingLocations().iterator().next();
        assertEquals(2, group.getChargingPointUUIDS().size());

        filters.setFilterParams(new ChargingFilterParams(true, false, false, 0, Integer.MAX_VALUE, Collections.emptySet()));
        assertEquals(1, load(map, amsterdam).getChargingLocations().iterator().next().getChargingPointUUIDS().size());
        points = 0;
        for (ChargingPointsCluster cluster : load(map, netherlands).getClusters()) points += cluster.getChargingPointsCount();
        assertEquals(2, points);
    }

    private static Object singleton(Object component, String getter) throws Exception {
        java.lang.reflect.Method method = component.getClass().getMethod(getter);
        method.setAccessible(true);
        return method.invoke(component);
    }

    /** Refreshes for the camera and waits for the elements that refresh delivers on the main thread. */
    private static RemoteMapElements load(MapElementsController map, MapCameraParams camera) throws Exception {
        TestObserver<RemoteMapElements> observer = map.getMapElements().test();
        int before = observer.valueCount();
        map.refreshMapElements(camera, false);
        for (int i = 0; i < 500 && observer.valueCount() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, observer.valueCount());
        return observer.values().get(before);
    }
}
