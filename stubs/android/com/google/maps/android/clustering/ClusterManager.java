package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ClusterManager of the Google Maps utility library (no map renderer here). Only the
 * members the app calls, under the library's names. It keeps the items the app adds; cluster()
 * has the renderer put one marker per item on the map (no grouping of nearby items). Like the
 * library, it takes the map's marker clicks, and a click on an item's marker reaches the
 * OnClusterItemClickListener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
        map.setOnMarkerClickListener(this);
    }

    public void setAnimation(boolean animate) {
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.removeMarkers();
        this.renderer = renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public boolean addItem(T item) {
        synchronized (items) {
            return items.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void cluster() {
        List<T> snapshot;
        synchronized (items) {
            snapshot = new ArrayList<>(items);
        }
        renderer.render(snapshot);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }
}
