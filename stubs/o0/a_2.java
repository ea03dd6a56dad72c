// Stand-in for the runtime's texture data: keeps the file it is read from.
package o0;

import q0.FileHandle;
import u0.j_2;

public class a_2 {
    public final FileHandle file;

    public a_2(FileHandle file, j_2 pixmap, j_2.c_2 format, boolean mipmaps, int number) {
        this.file = file;
    }
}
