/*
 * Views implement it to keep an area code that a click listener reads back with getClickArea.
 */
package unnamed;

/**
 * A view that knows which area of the ad it is (3 action, 4 icon/bar, 5 video, 9 gesture), so a
 * click listener can tell where the ad was clicked.
 */
public interface ClickAreaView {

    void setClickArea(int area);

    int getClickArea();
}
