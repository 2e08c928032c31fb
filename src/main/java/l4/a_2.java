package l4;

/**
 * androidx.profileinstaller ProfileInstaller.DiagnosticsCallback: d() is the diagnostic call,
 * g(code, data) the result call.
 */
public interface a_2 {

    void d();

    void g(int code, Object data);
}
