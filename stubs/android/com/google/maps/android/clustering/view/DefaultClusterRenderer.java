package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DefaultClusterRenderer of the Google Maps utility library (no map renderer here).
 * The hooks the app overrides, under the library's names. Every item is drawn as a marker of its
 * own: a new item's marker goes through onBeforeClusterItemRendered, an item already drawn through
 * onClusterItemUpdated, and markers of items no longer managed are removed. Nearby items are not
 * grouped, so the cluster hooks are never reached.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final List<T> drawnItems = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    public T getClusterItem(Marker marker) {
        int index = markers.indexOf(marker);
        return index == -1 ? null : drawnItems.get(index);
    }

    public void render(List<T> items) {
        for (int i = drawnItems.size() - 1; i >= 0; i--) {
            if (!items.contains(drawnItems.get(i))) {
                markers.remove(i).remove();
                drawnItems.remove(i);
            }
        }
        for (T item : items) {
            int index = drawnItems.indexOf(item);
            if (index == -1) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                drawnItems.add(item);
                markers.add(map.addMarker(options));
            } else {
                drawnItems.set(index, item);
                onClusterItemUpdated(item, markers.get(index));
            }
        }
    }

    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        drawnItems.clear();
    }
}
