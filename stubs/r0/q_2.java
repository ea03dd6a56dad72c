// Stand-in for the runtime's wallpaper listener.
package r0;

public interface q_2 {
    void c(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void h(boolean preview);

    void f(int x, int y);
}
