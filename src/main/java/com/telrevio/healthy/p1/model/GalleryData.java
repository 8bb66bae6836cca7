/*
 * Keeps three lists that grow side by side: integers, day strings and calorie integers. The add
 * methods append to them and clear empties all three at once. Nothing here keeps the three lengths
 * equal.
 */
package com.telrevio.healthy.p1.model;

import java.util.ArrayList;
import java.util.List;

public class GalleryData {

    private List<Integer> galleryInt;
    private List<String> galleryDay;
    private List<Integer> galleryCal;

    public GalleryData() {
        this.galleryInt = new ArrayList<>();
        this.galleryDay = new ArrayList<>();
        this.galleryCal = new ArrayList<>();
    }

    public void addGalleryInt(int number) {
        galleryInt.add(number);
    }

    public void addGalleryDay(String day) {
        galleryDay.add(day);
    }

    public void addGalleryCal(int cal) {
        galleryCal.add(cal);
    }

    public List<Integer> getGalleryCal() {
        return galleryCal;
    }

    /**
     * Setters replace the list itself, so later add and clear calls act on the caller's list.
     * Getters return the live lists, not copies.
     */
    public void setGalleryCal(List<Integer> galleryCal) {
        this.galleryCal = galleryCal;
    }

    public List<Integer> getGalleryInt() {
        return galleryInt;
    }

    public void setGalleryInt(List<Integer> galleryInt) {
        this.galleryInt = galleryInt;
    }

    public List<String> getGalleryDay() {
        return galleryDay;
    }

    public void setGalleryDay(List<String> galleryDay) {
        this.galleryDay = galleryDay;
    }

    public void clear() {
        galleryInt.clear();
        galleryDay.clear();
        galleryCal.clear();
    }
}
