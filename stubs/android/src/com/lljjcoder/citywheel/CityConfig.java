// Stands in for lljjcoder city picker's CityConfig: row layout, visible rows and whether HK/Macau/Taiwan show.
package com.lljjcoder.citywheel;

public class CityConfig {
    private final int itemLayout, itemTextViewId, visibleItems;
    private final boolean showGAT;

    private CityConfig(Builder b) {
        itemLayout = b.itemLayout;
        itemTextViewId = b.itemTextViewId;
        visibleItems = b.visibleItems;
        showGAT = b.showGAT;
    }

    public int getCustomItemLayout() {
        return itemLayout;
    }

    public int getCustomItemTextViewId() {
        return itemTextViewId;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    /**
     * This builder has only four options; the library's builder also sets the title, colours and
     * default province, city and district.
     */
    public static class Builder {
        private int itemLayout, itemTextViewId, visibleItems = 5;
        private boolean showGAT;

        public Builder setCustomItemLayout(int layout) {
            itemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(int id) {
            itemTextViewId = id;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
