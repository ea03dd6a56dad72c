// Stand-in for the runtime's application listener.
package q0;

public interface b_2 {
    void k();

    void i(int width, int height);

    void q();

    void n();

    void j();

    void a();
}
