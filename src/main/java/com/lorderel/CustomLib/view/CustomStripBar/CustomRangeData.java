package com.lorderel.CustomLib.view.CustomStripBar;

/**
 * One range of a strip bar: its name, its value (a share in percent unless another unit is set)
 * and whether it is the user's own position.
 */
public class CustomRangeData {
    private final String name;
    private final int value;
    private final boolean position;
    private String unit = "%";

    public CustomRangeData(String name, int value, boolean position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isPosition() {
        return position;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
