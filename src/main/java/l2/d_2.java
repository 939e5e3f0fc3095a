package l2;

/**
 * Marks a field, return value or parameter of the SDK's classes.
 */
public @interface d_2 {
}
