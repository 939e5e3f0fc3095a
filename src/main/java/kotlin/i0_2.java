/*
 * An annotation type whose five elements have no defaults, so each use must give all of them.
 */
package kotlin;

/**
 * Metadata carried by the SDK's classes.
 */
public @interface i0_2 {
    String d1();

    String[] d2();

    int k();

    int[] mv();

    int xi();
}
