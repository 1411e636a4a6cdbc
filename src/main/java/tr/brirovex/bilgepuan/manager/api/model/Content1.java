package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One calendar row: the day and two marks.
 */
public class Content1 {
    private String day;
    private String m1;
    private String m2;

    public void setDay(String day) {
        this.day = day;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }
}
