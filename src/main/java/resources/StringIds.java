/*
 * Maps readable names to Android string resource ids, meant for the platform's resource lookup
 * calls. The fields are static but not final, so any code can reassign them at run time. The
 * declaration order does not follow the numeric order of the values.
 */
package resources;

public abstract class StringIds {
    public static int cancelLabel = 2132017364;
    public static int closeLabel = 2132017360;
    public static int confirmLabel = 2132017363;
    public static int description = 2132017351;
    public static int emptyLabel = 2132017362;
    public static int errorMessage = 2132017358;
    public static int loadingLabel = 2132017361;
    public static int retryLabel = 2132017359;
    public static int shareLabel = 2132017352;
    public static int subtitle = 2132017350;
    public static int title = 2132017349;
    public static int backLabel = 2132017353;
    public static int selectOtherLabel = 2132017354;
    public static int videoLabel = 2132017355;
    public static int autoplayLabel = 2132017356;
}
