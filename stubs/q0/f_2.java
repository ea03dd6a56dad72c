// Stand-in for the runtime's global handles (graphics, input, files, GL); the start sets them.
package q0;

public class f_2 {
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static GL h;
}
