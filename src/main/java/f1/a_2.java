/*
 * The id is R.drawable.a itself, the same drawable that AppActivityTest compares the launch image
 * with.
 */
package f1;

import com.cocos.game.R;

/**
 * Resource ids that AppActivity reads; a_3.a is the launch image, the drawable named a.
 */
public final class a_2 {
    public static final class a_3 {
        public static final int a = R.drawable.a;
    }
}
