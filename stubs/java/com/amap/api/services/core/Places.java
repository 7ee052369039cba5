// Stand-in helper, not part of AMap: the place list that takes the place of AMap's search servers.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The places PoiSearch and GeocodeSearch search, read from the class path file amap-places.tsv
 * (name, address, province, city, district, latitude, longitude; lines starting with # skipped).
 */
public class Places {

    /**
     * Every place, as new items.
     */
    public static List<PoiItem> all() {
        List<PoiItem> places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("/amap-places.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                places.add(new PoiItem(f[0], f[1], new LatLonPoint(Double.parseDouble(f[5]),
                        Double.parseDouble(f[6])), f[2], f[3], f[4]));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places;
    }

    /**
     * The places within radius metres of the centre, nearest first, each with its distance set.
     */
    public static List<PoiItem> near(LatLonPoint center, double radius) {
        List<PoiItem> near = new ArrayList<>();
        for (PoiItem place : all()) {
            int distance = distance(center, place.getLatLonPoint());
            if (distance <= radius) {
                place.setDistance(distance);
                near.add(place);
            }
        }
        near.sort(Comparator.comparingInt(PoiItem::getDistance));
        return near;
    }

    /**
     * Great-circle distance in metres.
     */
    private static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
