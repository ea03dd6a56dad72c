// Stand-in for the runtime's texture region: a rectangle of a texture.
package v0;

import u0.l_2;

public class a_2 {
    public final l_2 texture;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public a_2(l_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
