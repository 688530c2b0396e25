package android.support.v4.view.a;

/**
 * Makes the platform object that h wraps, for one range of API levels.
 */
interface i {
    Object a(h compat);
}
