package appsetid;

/**
 * The app set ID result of app.appset.AppSetIdProvider (GMS appset AppSetIdInfo). Nothing reads
 * its contents.
 */
public final class AppSetIdInfo {
}
