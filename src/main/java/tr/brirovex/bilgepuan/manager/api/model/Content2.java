/*
 * Holds five string values, including a current date, a selected date, a day of week and a
 * meetings control value, with plain getters and setters. Nothing here parses or checks the dates.
 * It implements Serializable so instances can go through Java object serialization, which means
 * every field must stay serializable.
 */
package tr.brirovex.bilgepuan.manager.api.model;

import java.io.Serializable;

public class Content2 implements Serializable {
    private String mI;
    private String mCurrentDate;
    private String mMeetingsControl;
    private String mDayOfWeek;
    private String mSelectedDate;

    public String getI() {
        return mI;
    }

    public void setI(String mI) {
        this.mI = mI;
    }

    public String getCurrentDate() {
        return mCurrentDate;
    }

    public void setCurrentDate(String mCurrentDate) {
        this.mCurrentDate = mCurrentDate;
    }

    public String getMeetingsControl() {
        return mMeetingsControl;
    }

    public void setMeetingsControl(String mMeetingsControl) {
        this.mMeetingsControl = mMeetingsControl;
    }

    public String getDayOfWeek() {
        return mDayOfWeek;
    }

    public void setDayOfWeek(String mDayOfWeek) {
        this.mDayOfWeek = mDayOfWeek;
    }

    public String getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(String mSelectedDate) {
        this.mSelectedDate = mSelectedDate;
    }

}
