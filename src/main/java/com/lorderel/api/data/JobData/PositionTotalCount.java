package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class PositionTotalCount extends ExtensionData implements Serializable {
    private String area;
    private String position1;
    private String position2;
    private String position3;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPosition1() {
        return position1;
    }

    public void setPosition1(String position1) {
        this.position1 = position1;
    }

    public String getPosition2() {
        return position2;
    }

    public void setPosition2(String position2) {
        this.position2 = position2;
    }

    public String getPosition3() {
        return position3;
    }

    public void setPosition3(String position3) {
        this.position3 = position3;
    }
}
