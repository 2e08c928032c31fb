package l4;

/**
 * androidx.profileinstaller ProfileInstaller.DiagnosticsCallback: d() is the diagnostic call,
 * g(code, data) the result call.
 */
public interface ProfileDiagnosticsCallback {

    void d();

    void g(int code, Object data);
}
