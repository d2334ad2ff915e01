package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Marker of the Google Maps SDK (no map renderer here): a marker the app put on a
 * GoogleMap, kept in that map's marker list until removed. Only the members the app calls, under
 * the library's names.
 */
public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
