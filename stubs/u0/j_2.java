// Stand-in for the runtime's pixmap: only its format enum is used.
package u0;

public class j_2 {
    public enum c_2 { RGBA8888 }
}
