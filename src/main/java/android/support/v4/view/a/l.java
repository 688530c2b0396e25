package android.support.v4.view.a;

/**
 * API 19 and later: the same provider as API 16.
 */
final class l extends j {
}
