// Stand-in for the runtime's texture: keeps its data or size, and its filters.
package u0;

public class l_2 {
    public enum a_2 { Linear, Nearest }

    public o0.a_2 data;
    public int width;
    public int height;
    public j_2.c_2 format;
    public a_2 minFilter = a_2.Nearest;
    public a_2 magFilter = a_2.Nearest;

    public l_2(o0.a_2 data) {
        this.data = data;
    }

    public l_2(int width, int height, j_2.c_2 format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** Keeps the filters. */
    public void c(a_2 minFilter, a_2 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
}
