// Stand-in for the runtime's application listener base.
package q0;

public abstract class i_2 implements b_2 {
}
